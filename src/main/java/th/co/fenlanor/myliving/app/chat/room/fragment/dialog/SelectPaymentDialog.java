/*
 * Shows a full-screen, non-cancelable dialog that lets the user pay one bill either by card or by
 * QR code, with a tab bar switching between the two panels. setData must supply the bill before
 * the dialog is created, because initInstance reads it at once to fill names, due dates, the item
 * list and both totals, and to ask the presenter for a QR code. setQRPayment, showCardListDialog,
 * showNoCardDialog and showError each start by dismissing the loading indicator, so whichever of
 * them runs ends the wait begun in initInstance. Picking a card opens a password dialog, and only
 * its success starts the card charge. Saving the QR image goes through the permission dispatcher
 * before callSaveImage runs.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.room.fragment.adapter.BillDetailAdapter;
import th.co.fenlanor.myliving.app.chat.room.fragment.dialog.presenter.SelectPaymentPresenterImpl;
import th.co.fenlanor.myliving.app.profile.card.card.activity.CardActivity;
import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.dialog.card.view.CardListDialog;
import th.co.fenlanor.myliving.components.dialog.password.view.SecurePasswordDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.pojo.dao.card.CardList;
import th.co.fenlanor.myliving.pojo.dao.chat.bill.BillData;
import th.co.fenlanor.myliving.pojo.dao.chat.bill.BillDetail;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.AppUtil;
import th.co.fenlanor.myliving.utilities.DateFormat;
import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myliving.utilities.NumberFormat;

/**
 * Implements CardListDialog.CardListDialogListener so that the card list this dialog opens reports
 * back through onAddNewCard and onCardSelected.
 */
public class SelectPaymentDialog extends BaseDialogFragment implements CardListDialog.CardListDialogListener {
    @BindView(R.id.appCompatImageView3)
    AppCompatImageView appCompatImageView3;

    public static final String TAG = SelectPaymentDialog.class.getSimpleName();

    @BindView(th.co.fenlanor.myspace.app.R.id.myActionBar)
    MyActionBar myActionBar;
    @BindView(R.id.tabMenu)
    TabLayout tabMenu;
    @BindView(R.id.layVisaCard)
    NestedScrollView layVisaCard;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(th.co.fenlanor.myspace.app.R.id.tvParcelId)
    AppCompatTextView tvParcelId;
    @BindView(R.id.rvCreateVisitorSuccessSelectParcel)
    LinearLayout rvCreateVisitorSuccessSelectParcel;
    @BindView(R.id.tvVisaBillName)
    AppCompatTextView tvVisaBillName;
    @BindView(R.id.tvVisaBillDesc)
    AppCompatTextView tvVisaBillDesc;
    @BindView(th.co.fenlanor.myspace.app.R.id.layButton)
    LinearLayout layButton;
    @BindView(R.id.layQrPayment)
    NestedScrollView layQrPayment;
    @BindView(R.id.frameLayoutQR)
    FrameLayout frameLayoutQR;
    @BindView(R.id.ivQrCodePayment)
    AppCompatImageView ivQrCodePayment;
    @BindView(R.id.tvQRReferentNo)
    AppCompatTextView tvQRReferentNo;
    @BindView(R.id.layQRBillDetail)
    LinearLayout layQRBillDetail;
    @BindView(R.id.tvQRBillName)
    AppCompatTextView tvQRBillName;
    @BindView(R.id.tvQRBillDesc)
    AppCompatTextView tvQRBillDesc;
    @BindView(R.id.btnSaveImage)
    AppCompatButton btnSaveImage;
    @BindView(R.id.rv_list_item_chat_bill_detail)
    RecyclerView rvBillDetailList;
    @BindView(R.id.tv_list_item_chat_bill_total)
    TextView tvTotal;
    @BindView(R.id.tvVisaBillDue)
    TextView tvVisaBillDue;
    @BindView(R.id.tvVisaPaymentDate)
    TextView tvVisaPaymentDate;
    @BindView(R.id.tvQRBillDue)
    TextView tvQRBillDue;
    @BindView(R.id.tvQRPaymentDate)
    TextView tvQRPaymentDate;
    @BindView(R.id.laySaveImage)
    LinearLayout laySaveImage;

    /**
     * Holds whatever view the base class returns from onCreateView.
     */
    private View rootView;
    private SelectPaymentDialogListener listener;
    /**
     * Bill to pay. It must be set through setData before the dialog is created, since initInstance
     * uses it with no null check.
     */
    private BillData billData;
    private SelectPaymentPresenterImpl presenter;

    // for QR Payment
    private double totalQRPayment;

    // for Visa Card
    private double totalVisaPayment;

    // for support RxJava2
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    // ======================================== Creator(s) ========================================
    public static SelectPaymentDialog newInstance() {
        // Non-cancelable, so a back press or an outside tap leaves it open. It closes through the
        // action bar's negative button or through code that calls dismiss.
        SelectPaymentDialog dialog = new SelectPaymentDialog();
        dialog.setCancelable(false);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built by hand here. Its content view and window size are both set before
        // it is returned.
        Dialog dialog = new Dialog(getContext());
        initInstance(dialog);
        setLayoutParams(dialog);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    // ====================================== Initiate Method(s) ======================================
    private void initInstance(Dialog dialog) {
        // The title feature must be requested before setContentView. ButterKnife can only bind
        // once the layout is in the dialog, so this order matters.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_payment);
        ButterKnife.bind(this, dialog);

        // The presenter gets this dialog so that it can act on it.
        presenter = new SelectPaymentPresenterImpl(this);

        myActionBar.setNegativeListener(new MyActionBar.OnNegativeListener() {
            @Override
            public void onNegative() {
                dismiss();
            }
        });

        // The loading indicator stays up until one of setQRPayment, showError, showCardListDialog
        // or showNoCardDialog dismisses it.
        showLoadingIntermediate();

        tvQRBillName.setText(billData.getBillName());
        tvVisaBillName.setText(billData.getBillName());
        // The due date, read with the yyyy-MM-dd pattern, feeds both the month line and the
        // pay-before line on each panel.
        Date dateDue = DateFormat.format("yyyy-MM-dd", billData.getBillDueDate());
        tvQRBillDesc.setText(String.format(getResources().getString(R.string.string_format_monthly_of), DateFormat.getDateInThaiLanguageWithoutBuddhistEra("MMMM yyyy",
                dateDue)));
        tvVisaBillDesc.setText(String.format(getResources().getString(R.string.string_format_monthly_of), DateFormat.getDateInThaiLanguageWithoutBuddhistEra("MMMM yyyy", dateDue)));

        tvQRBillDue.setText(String.format(getResources().getString(R.string.string_format_please_pay_before), DateFormat.getDateInThaiLanguageWithoutBuddhistEra("dd MMM yyyy",
                dateDue)));
        tvVisaBillDue.setText(String.format(getResources().getString(R.string.string_format_please_pay_before), DateFormat.getDateInThaiLanguageWithoutBuddhistEra("dd MMM yyyy",
                dateDue)));

        // The action time is taken once, when the dialog is built, and is not refreshed later.
        tvQRPaymentDate.setText(String.format(getResources().getString(R.string.string_format_action_date_time),
                DateFormat.getDateInThaiLanguageWithoutBuddhistEra("dd MMM yyyy HH:mm:ss", new Date())));
        tvVisaPaymentDate.setText(String.format(getResources().getString(R.string.string_format_action_date_time),
                DateFormat.getDateInThaiLanguageWithoutBuddhistEra("dd MMM yyyy HH:mm:ss", new Date())));

        BillDetailAdapter adapter = new BillDetailAdapter();
        rvBillDetailList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBillDetailList.setAdapter(adapter);

        // If the bill has no item list, both totals stay 0, no QR code is requested and the total
        // line shows 0.00.
        if (billData.getListBillDatail() != null) {
            double totalAmount = 0;
            for (BillDetail billDetail : billData.getListBillDatail()) {
                totalAmount += billDetail.getBillAmount();
            }
            List<BillDetail> listBillDetail = billData.getListBillDatail();

            // add convenient fee
            double fee = 0.03 * totalAmount;
            // Worked example: items summing to 1000 give a fee of 30, totalVisaPayment 1030 and
            // totalQRPayment 1010. Only the 3 percent fee appears as a row in the list.
            totalQRPayment = totalAmount + 0.01 * totalAmount;
            totalVisaPayment = totalAmount + fee;
            // The fee row is appended to the list object taken from billData, so the bill itself
            // now carries that row too.
            BillDetail billDetail = new BillDetail();
            billDetail.setBillDetail("\u0e04\u0e48\u0e32\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23");
            billDetail.setBillAmount(fee);
            listBillDetail.add(billDetail);
            L.e("listBillDetail size : " + listBillDetail.size());

            // get qr payment
            presenter.getQRPayment(String.valueOf(totalQRPayment), billData);

            adapter.setBillDetails(listBillDetail);
            adapter.notifyDataSetChanged();
        }
        // The total line always shows the card total, whichever tab is active; for example, 1030
        // is formatted as 1,030.00.
        tvTotal.setText(String.format(getResources().getString(R.string.string_format_bath),
                NumberFormat.numberFormat("#,##0.00", totalVisaPayment)));


        // tab listener
        tabMenu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                L.e("onTabSelected" + tab.getPosition());
                // Position 0 shows the card panel, 1 shows the QR panel, and any other position
                // hides both.
                switch (tab.getPosition()) {
                    case 0: // visa card
                        layVisaCard.setVisibility(View.VISIBLE);
                        layQrPayment.setVisibility(View.GONE);
                        break;
                    case 1: // qr card
                        layVisaCard.setVisibility(View.GONE);
                        layQrPayment.setVisibility(View.VISIBLE);
                        break;
                    default:
                        layVisaCard.setVisibility(View.GONE);
                        layQrPayment.setVisibility(View.GONE);
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /*=================================================================================
    *                                                                                *
    *                                              Permission(s)                                           *
    *                                                                                *
    *================================================================================*/

    public void callSaveImage() {
        // This is the target of the permission-checked save path, and its body only logs.
        L.e("callSaveImage");
    }

    // Renders the QR payment layout into a JPEG in the public album folder
    public File takeScreenshot() {
        // The timestamp becomes the file name, giving qr_<yyyy-MM-dd_HH-mm-ss>.jpg, so saves made
        // within the same second share one name.
        String now = DateFormat.format("yyyy-MM-dd_HH-mm-ss", new Date());
        try {
            File albumDir = AppUtil.getInstance().getPublicAlbumStorageDir("myliving");
            // mkdir creates only the last folder level. If it fails, the method falls through and
            // returns null.
            if (albumDir.exists() || albumDir.mkdir()) {
                String filePath = albumDir.getAbsolutePath() + "/qr_" + now + ".jpg";
                NestedScrollView layQrPayment = this.layQrPayment;
                // The bitmap takes the panel's current size. For a panel not yet laid out that
                // size is 0, createBitmap then throws, and the catch below turns this into a null
                // return.
                Bitmap bitmap = Bitmap.createBitmap(layQrPayment.getWidth(), layQrPayment.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Re-lays the panel at the origin so it draws into the bitmap from its top-left
                // corner.
                layQrPayment.layout(0, 0, layQrPayment.getWidth(), layQrPayment.getHeight());
                layQrPayment.draw(canvas);
                File file = new File(filePath);
                // Writes a JPEG at quality 100. Try-with-resources closes the stream even when
                // compress or flush throws.
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                }
                return file;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every result to the dispatcher, which acts only on its own request code.
        SelectPaymentDialogPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    // ========================================== Listener(s) =========================================

    @OnClick(th.co.fenlanor.myspace.app.R.id.layButton)
    void onButtonClick() {
        // Requests the card list and tells the listener right away, before any card is chosen or
        // charged. A missing listener is skipped.
        L.e("Clickkkkkk");
        presenter.getCardList();


        if (listener != null) listener.onBtnConfrimClicked();
    }


    // ========================================== Private Method(s) ===================================

    private void setLayoutParams(Dialog dialog) {
        // A transparent background and MATCH_PARENT size make the dialog fill the screen, with the
        // layout drawing its own background.
        Window window = dialog.getWindow();

        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
    }

    /*=================================================================================
     *                                                                                *
     *                                              Setter(s)                                           *
     *                                                                                *
     *================================================================================*/

    public SelectPaymentDialog setListener(SelectPaymentDialogListener listener) {
        // Setters return this so they chain after newInstance, e.g.
        // newInstance().setData(bill).setListener(l).
        this.listener = listener;
        return this;
    }

    public SelectPaymentDialog setData(BillData billData) {
        this.billData = billData;
        return this;
    }

    /*=================================================================================
    *                                                                                *
    *                                              QrPayment                                             *
    *                                                                                *
    *================================================================================*/
    public void setQRPayment(String s) {
        // The indicator is dismissed first, so the wait ends even when the response fails to
        // parse.
        dismissLoadingIntermediate();

        try {
            // Expects a JSON object with a "qrPath" string, which is relative to
            // base_url_qrpayment. On any parse error an error alert is shown, the save row gets
            // no click handler and the image keeps its current drawable.
            JSONObject jsonObject = new JSONObject(s);
            String qrPath = jsonObject.getString("qrPath");
            L.e("getQRPayment : path : " + (getContext().getString(R.string.base_url_qrpayment) + qrPath));

            // The save row becomes clickable only after a valid response. Each click goes through
            // the permission check before callSaveImage runs.
            laySaveImage.setOnClickListener(v -> SelectPaymentDialogPermissionsDispatcher.callSaveImageWithPermissionCheck(SelectPaymentDialog.this));

            // The image URL is the base_url_qrpayment string followed by qrPath. The bundled
            // placeholder shows while the image loads.
            Glide.with(getContext())
                    .load(getContext().getString(R.string.base_url_qrpayment) + qrPath)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.thai_qr_payments))

                    .into(ivQrCodePayment);

        } catch (Exception e) {
            showError(e.getMessage());
        }
    }

    public void hideSoftInputKeyboard() {
        // Uses the activity's focused view for its window token. With no activity, no focused view
        // or no input service, it does nothing.
        if (getActivity() != null) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    /*=================================================================================
    *                                                                                *
    *                                              Card Management                                          *
    *                                                                                *
    *================================================================================*/

    public void showCardListDialog(List<CardList> cardLists) {
        dismissLoadingIntermediate();
        // Each alert in this section is skipped when the fragment manager is null, as happens when
        // the dialog is not attached.
        if (getFragmentManager() != null)
            CardListDialog.newInstance()
                    .setCardList(cardLists)
                    .setListener(this)
                    .show(getFragmentManager(), CardListDialog.TAG);
    }

    public void showNoCardDialog() {
        dismissLoadingIntermediate();
        if (getFragmentManager() != null)
            MyAlertDialog.newInstance()
                    .setTitle(getString(R.string.fragment_service_bill_alert_dialog_title_no_card))
                    .setContent(getString(R.string.fragment_service_bill_alert_dialog_content_no_card))
                    .setPositiveListener(() -> navigateToCreateCardPage(100))
                    .setNegativeEnable(true)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
    }

    /**
     * The request code tells apart the no-card alert (100) from the add-card action in the card
     * list (102). The mode extra is 100 in both cases.
     */
    private void navigateToCreateCardPage(int requestCode) {
        Intent intent = new Intent(getContext(), CardActivity.class);
        intent.putExtra("mode", 100);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Ends the wait and shows the message in an alert titled Error. setQRPayment sends its parse
     * failures here.
     */
    public void showError(String message) {
        dismissLoadingIntermediate();
        if (getFragmentManager() != null)
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(message)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
    }


    /*=================================================================================
     *                                                                                *
     *                                              Listener(s)                                          *
     *                                                                                *
     *================================================================================*/

    public interface SelectPaymentDialogListener {
        /**
         * Fired from onButtonClick every time the pay button is tapped.
         */
        void onBtnConfrimClicked();
    }


    /*=================================================================================
     *                                                                                *
     *                                         Card List Dialog Listener                                          *
     *                                                                                *
     *================================================================================*/


    @Override
    public void onAddNewCard() {
        navigateToCreateCardPage(102);
    }

    @Override
    public void onCardSelected(CardList card) {

        // The chosen card is stored in the app session before the password is asked for.
        AppSession.getInstance().setPaymentCard(card);

        if (getFragmentManager() != null) {
            // The flag depends on whether the session already has a PIN code. Only a successful
            // entry starts the charge, which shows the loading indicator and passes the card
            // total, e.g. 1030.
            SecurePasswordDialog.newInstance()
                    .setFlag(AppSession.getInstance().hasPinCode() ? 109 : 100)
                    .setListener(new SecurePasswordDialog.SecurePasswordListener() {
                        @Override
                        public void onSuccess() {

                            showLoadingIntermediate();
                            presenter.chargeBill(1, billData, totalVisaPayment);
                        }

                        @Override
                        public void onDismiss() {
                            // When the password dialog closes, this hides the soft keyboard for
                            // whatever view holds focus.
                            hideSoftInputKeyboard();
                        }
                    })
                    .show(getFragmentManager(), SecurePasswordDialog.TAG);
            // The session flag is set right after show, while the password dialog is up.
            AppSession.getInstance().setShowPasswordDialog(true);
        }
    }
}
