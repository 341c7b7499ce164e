/*
 * Shows a bill to be paid either by saved card or by QR code, switched by a two-tab menu. On view
 * creation it reads the bill from the host intent and asks the presenter to check the bill's
 * status and to fetch a QR image. It fills both panels with the bill name, month and due date, and
 * adds a 3% service charge row to the detail list. Results come back through the view methods
 * here: setQRPayment loads the QR image, validateBillDetail warns about an already paid bill, and
 * the card path runs from the card list dialog through a password dialog to chargeBill. The QR
 * panel can be saved to the public album or shared as a JPEG, each behind a storage permission
 * check in the dispatcher.
 */
package th.co.fenlanor.myliving.app.chat.bill.selectpayment.fragment.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.bill.selectpayment.fragment.presenter.BillSelectPaymentMethodPresenter;
import th.co.fenlanor.myliving.app.chat.bill.selectpayment.fragment.presenter.BillSelectPaymentMethodPresenterImpl;
import th.co.fenlanor.myliving.app.chat.bill.success.activity.PaymentBillSuccessActivity;
import th.co.fenlanor.myliving.app.chat.room.fragment.adapter.BillDetailAdapter;
import th.co.fenlanor.myliving.app.profile.card.card.activity.CardActivity;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.base.Contextor;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.dialog.card.view.CardListDialog;
import th.co.fenlanor.myliving.components.dialog.password.view.SecurePasswordDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.pojo.dao.billDetail.InquiryBillDetail;
import th.co.fenlanor.myliving.pojo.dao.card.CardList;
import th.co.fenlanor.myliving.pojo.dao.chat.bill.BillData;
import th.co.fenlanor.myliving.pojo.dao.chat.bill.BillDetail;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.AppUtil;
import th.co.fenlanor.myliving.utilities.DateFormat;
import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myliving.utilities.NumberFormat;

/**
 * Implements CardListDialogListener so that a card choice or an add-card request from the dialog
 * this fragment opens comes back to onCardSelected or onAddNewCard.
 */
public class BillSelectPaymentMethodFragment extends BaseFragment implements BillSelectPaymentMethodView, CardListDialog.CardListDialogListener {

    public static final String TAG = BillSelectPaymentMethodFragment.class.getSimpleName();

    /**
     * Several bindings use the R class of th.co.fenlanor.myspace.app rather than this app's R.
     * Every id must still exist in the inflated layout, or ButterKnife.bind fails for a required
     * view.
     */
    @BindView(th.co.fenlanor.myspace.app.R.id.myActionBar)
    MyActionBar myActionBar;

    @BindView(th.co.fenlanor.myspace.app.R.id.layButton)
    LinearLayout layButton;

    @BindView(R.id.tabMenu)
    TabLayout tabMenu;

    @BindView(R.id.layVisaCard)
    NestedScrollView layVisaCard;

    @BindView(th.co.fenlanor.myspace.app.R.id.tvParcelId)
    AppCompatTextView tvParcelId;

    @BindView(R.id.tvVisaBillName)
    AppCompatTextView tvVisaBillName;

    @BindView(R.id.tvVisaBillDesc)
    AppCompatTextView tvVisaBillDesc;

    @BindView(R.id.tvVisaBillDue)
    TextView tvVisaBillDue;

    @BindView(R.id.tv_list_item_chat_bill_total)
    TextView tvTotal;

    @BindView(R.id.tvVisaPaymentDate)
    TextView tvVisaPaymentDate;

    @BindView(R.id.rvCreateVisitorSuccessSelectParcel)
    LinearLayout rvCreateVisitorSuccessSelectParcel;

    @BindView(R.id.rv_list_item_chat_bill_detail)
    RecyclerView rvBillDetailList;

    @BindView(R.id.layQrPayment)
    NestedScrollView layQrPayment;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @BindView(R.id.laySaveImage)
    LinearLayout laySaveImage;

    @BindView(R.id.tvQRBillName)
    AppCompatTextView tvQRBillName;

    @BindView(R.id.appCompatImageView3)
    AppCompatImageView appCompatImageView3;

    @BindView(R.id.tvQRReferentNo)
    AppCompatTextView tvQRReferentNo;

    @BindView(R.id.tvQRBillDesc)
    AppCompatTextView tvQRBillDesc;

    @BindView(R.id.tvQRBillDue)
    TextView tvQRBillDue;

    @BindView(R.id.tvQRPaymentDate)
    TextView tvQRPaymentDate;

    @BindView(R.id.ivQrCodePayment)
    AppCompatImageView ivQrCodePayment;

    @BindView(R.id.frameLayoutQR)
    FrameLayout frameLayoutQR;

    @BindView(R.id.layQRBillDetail)
    LinearLayout layQRBillDetail;

    @BindView(R.id.btnSaveImage)
    AppCompatButton btnSaveImage;

    private BillSelectPaymentMethodPresenter presenter;

    private BillData billData;

    /**
     * Card total is the bill sum plus 3% and is not rounded. It stays 0.0 when the bill has no
     * detail list.
     */
    private double totalVisaPayment;

    /**
     * QR total is the bill sum plus 1%, rounded half-up to two places. It stays 0.0 when the bill
     * has no detail list.
     */
    private double totalQRPayment;

    /**
     * Holds the subscriptions made by callShareQrCode and callSaveImage.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The arguments bundle is left empty. The bill itself is read from the host intent in
     * initInstances.
     */
    public static BillSelectPaymentMethodFragment newInstance() {
        BillSelectPaymentMethodFragment fragment = new BillSelectPaymentMethodFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_bill_select_payment_method, container, false);
        initInstances(view);

        return view;
    }

    /**
     * Order matters here. ButterKnife.bind must run before any bound field is touched, and the
     * presenter must exist before the inquiry and QR requests below.
     */
    private void initInstances(View view) {
        ButterKnife.bind(this, view);

        presenter = new BillSelectPaymentMethodPresenterImpl(this);

        myActionBar.setActivity(getActivity());

        // The host intent must carry the bill as JSON under "billData", because every step below
        // dereferences billData.
        billData = new Gson().fromJson(getIntent().getStringExtra("billData"), BillData.class);
        // The loading indicator shown here is dismissed by setQRPayment, showError and the other
        // result methods that call dismissLoadingIntermediate.
        showLoadingIntermediate();
        presenter.inquriyBillDetail(billData.getBillId());

        tvQRBillName.setText(billData.getBillName());
        tvVisaBillName.setText(billData.getBillName());

        // The due date is converted with pattern yyyy-MM-dd. That one Date feeds both the month
        // line and the pay-before line of both panels.
        Date billDate = DateFormat.format("yyyy-MM-dd", billData.getBillDueDate());

        tvQRBillDesc.setText(String.format(getResources().getString(R.string.string_format_monthly_of),
                DateFormat.getDateInThaiLanguageWithoutBuddhistEra("MMMM yyyy", billDate)));
        tvVisaBillDesc.setText(String.format(getResources().getString(R.string.string_format_monthly_of),
                DateFormat.getDateInThaiLanguageWithoutBuddhistEra("MMMM yyyy", billDate)));
        tvQRBillDue.setText(String.format(getResources().getString(R.string.string_format_please_pay_before),
                DateFormat.getDateInThaiLanguageWithoutBuddhistEra("dd MMM yyyy", billDate)));
        tvVisaBillDue.setText(String.format(getResources().getString(R.string.string_format_please_pay_before),
                DateFormat.getDateInThaiLanguageWithoutBuddhistEra("dd MMM yyyy", billDate)));

        // Both panels show the time at which the view was created. Nothing in this class refreshes
        // that time.
        tvQRPaymentDate.setText(String.format(getResources().getString(R.string.string_format_action_date_time),
                DateFormat.getDateInThaiLanguageWithoutBuddhistEra("dd MMM yyyy HH:mm:ss", new Date())));
        tvVisaPaymentDate.setText(String.format(getResources().getString(R.string.string_format_action_date_time),
                DateFormat.getDateInThaiLanguageWithoutBuddhistEra("dd MMM yyyy HH:mm:ss", new Date())));

        BillDetailAdapter billDetailAdapter = new BillDetailAdapter();
        rvBillDetailList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBillDetailList.setAdapter(billDetailAdapter);

        // With no detail list, no charge row is added and no QR is requested, and both totals stay
        // 0.0.
        if(billData.getListBillDatail() != null){

            double totalSumWithoutCharge = 0.0;

            // Sums the raw item amounts before any charge. For example, items of 600 and 400 give
            // 1000.
            for(BillDetail billDetail : billData.getListBillDatail()){
                totalSumWithoutCharge += billDetail.getBillAmount();
            }

            List<BillDetail> listBillDetail = billData.getListBillDatail();


            BillDetail billDetailInquriyChargeNule = new BillDetail();
            billDetailInquriyChargeNule.setBillDetail("ค่าบริการ");
            // The 3% card service charge. For a sum of 1000 it is 30.
            double visaCharge = totalSumWithoutCharge * 0.03;

            // This total uses a 1% charge instead of the 3% row shown in the list, and it is the
            // only total that is rounded.
            totalQRPayment = BigDecimal.valueOf(totalSumWithoutCharge + (totalSumWithoutCharge * 0.01))
                    .setScale(2, RoundingMode.HALF_UP).doubleValue();
            // Left unrounded: a sum of 333.33 gives a charge of 9.9999 and a total of about
            // 343.3299, which is the value chargeBill later receives.
            totalVisaPayment = totalSumWithoutCharge + visaCharge;
            // The charge row carries the card charge, so the displayed list adds up to
            // totalVisaPayment, not to the QR total.
            billDetailInquriyChargeNule.setBillAmount(visaCharge);
            // Appends to the list object returned by getListBillDatail, the same object that is
            // handed to the adapter below.
            listBillDetail.add(billDetailInquriyChargeNule);

            L.e("listBillDetail size : " + listBillDetail.size());

            // The reference text is the bill name followed directly by the month line, with no
            // separator. The card path builds the same string from the card panel's description.
            String textId = tvVisaBillName.getText().toString() + tvQRBillDesc.getText().toString();

            // The amount is rounded to two places and sent as String.valueOf of a double.
            // 1,000.00 becomes "1010.0", and 333.33 becomes "336.66".
            presenter.getQRPayment(String.valueOf(totalQRPayment), billData, textId);

            // The adapter was attached above with no data. Here it receives the list, including
            // the charge row.
            billDetailAdapter.setBillDetails(listBillDetail);
            billDetailAdapter.notifyDataSetChanged();
        }

        // The footer shows the card total, which is 0.0 when there is no detail list.
        tvTotal.setText(String.format(getResources().getString(R.string.string_format_bath),
                NumberFormat.numberFormat("#,##0.00", totalVisaPayment)));


        // Tab 0 shows the card panel, tab 1 the QR panel, and any other position hides both. Only
        // selection changes are handled, so reselecting a tab does nothing.
        tabMenu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                L.e("onTabSelected" + tab.getPosition());
                switch (tab.getPosition()){
                    case 0:
                        layVisaCard.setVisibility(View.VISIBLE);
                        layQrPayment.setVisibility(View.GONE);

                        break;
                    case 1:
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

    /**
     * Lets the dispatcher rerun the save or share action once the user grants the storage
     * permissions it asked for.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BillSelectPaymentMethodFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Captures the QR panel to a file and opens the system share chooser for it. A failed capture
     * only restores laySaveImage.
     */
    public void callShareQrCode() {

        // laySaveImage is hidden while the QR panel is drawn. It becomes visible again either on
        // failure or after the file is emitted.
        laySaveImage.setVisibility(View.GONE);

        File screenshot = takeScreenshot();
        if (screenshot == null) {
            laySaveImage.setVisibility(View.VISIBLE);
            return;
        }

        // The screenshot is drawn synchronously on the calling thread before the Observable is
        // built. The io scheduler only carries the finished file back to the main thread.
        Disposable disposable = Observable.just(screenshot)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {

                    laySaveImage.setVisibility(View.VISIBLE);

                    L.e("Fiele : " + String.valueOf(file));

                    shareQrCode(file);

                });

        compositeDisposable.add(disposable);
    }

    /**
     * The authority is the package name plus ".base.generic". It must match a FileProvider
     * declared for the app, or getUriForFile throws IllegalArgumentException. The image/jpeg type
     * matches the JPEG written by takeScreenshot.
     */
    public void shareQrCode(File file) {

        Uri uri = FileProvider.getUriForFile(Contextor.getInstance().getContext(), Contextor.getInstance().getContext().getPackageName() + ".base.generic", file);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/jpeg");
        startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.send_to)));
    }

    /**
     * Same capture flow as callShareQrCode, except that the file goes to openScreenshot to be
     * indexed and viewed instead of shared.
     */
    public void callSaveImage() {

        L.e("callSaveImage");

        laySaveImage.setVisibility(View.GONE);

        File screenshot = takeScreenshot();
        if (screenshot == null) {
            laySaveImage.setVisibility(View.VISIBLE);
            return;
        }

        Disposable disposable = Observable.just(screenshot)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {

                    laySaveImage.setVisibility(View.VISIBLE);

                    openScreenshot(file);
                });

        compositeDisposable.add(disposable);
    }

    /**
     * Asks the media scanner to index the saved file, then opens it in a viewer using the content
     * Uri the scan returns. Nothing happens if the path is not a regular file.
     */
    private void openScreenshot(File imageFile) {
        if(imageFile.isFile()){
            MediaScannerConnection.scanFile(getContext(),
                    new String[] { imageFile.getAbsolutePath() }, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("TAG", "Finished scanning " + path);
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setDataAndType(uri, "image/*");
                            startActivity(intent);
                        }
                    });
        }
    }

    /**
     * Draws layQrPayment into a JPEG at quality 100 in the "myliving" public album, named
     * qr_<yyyy-MM-dd_HH-mm-ss>.jpg. Two captures within the same second write the same file.
     * Returns null if the folder can't be created or anything throws.
     */
    public File takeScreenshot() {
        String time = android.text.format.DateFormat.format("yyyy-MM-dd_HH-mm-ss", new Date()).toString();
        try {
            File root = AppUtil.getInstance().getPublicAlbumStorageDir("myliving");

            boolean success = true;
            // mkdir creates only the last folder level. If the parent is missing it returns false,
            // and the method returns null.
            if (!root.exists()) {
                success = root.mkdir();
            }
            if (success) {

                String mPath = root.getAbsolutePath() + "/qr_" + time + ".jpg";
                // create bitmap screen capture
                View v1 = layQrPayment;
                // A view that has not been laid out has a width or height of 0. That makes
                // createBitmap throw, and the method then returns null.
                Bitmap bitmap = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap
                        .Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Places the view at the origin with its current size, so draw paints it from the
                // bitmap's top-left corner.
                v1.layout(0, 0, v1.getWidth(), v1.getHeight());
                v1.draw(canvas);
                File imageFile = new File(mPath);

                // try-with-resources closes the stream even if compress fails. Any exception then
                // reaches the outer catch.
                try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                    int quality = 100;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                    outputStream.flush();
                }
                return imageFile;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Expects a JSON string with a "qrPath" key, which is appended to the base_url_qrpayment
     * string resource to form the image URL. Bad JSON or a missing key shows the exception message
     * in an error dialog.
     */
    @Override
    public void setQRPayment(String path) {

        dismissLoadingIntermediate();

        try {
            JSONObject jsonObject = new JSONObject(path);
            String qrPath = jsonObject.getString("qrPath");

            L.e("getQRPayment : path : " + getContext().getString(R.string.base_url_qrpayment) + qrPath);

            // Disk and memory caching are both turned off, so each load fetches the image again.
            // The placeholder drawable shows until the image arrives.
            Glide.with(getContext())
                    .load(getContext().getString(R.string.base_url_qrpayment) + qrPath)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.thai_qr_payments)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)))
                    .into(ivQrCodePayment);


        }catch (Exception e){
            showError(e.getMessage());
        }

    }

    /**
     * Card panel button: asks the presenter for the saved cards. No loading indicator is shown at
     * this step.
     */
    @OnClick(R.id.layButton)
    void onButtonClick() {
        L.e("Clickkkkkk");
        presenter.getCardList();
    }

    /**
     * Goes through the dispatcher. It saves at once when the storage permissions are held;
     * otherwise it requests them and resumes from onRequestPermissionsResult.
     */
    @OnClick(R.id.btnSaveImage)
    void onSaveImageClick() {
        L.e("Clickkkkkk");
        BillSelectPaymentMethodFragmentPermissionsDispatcher.callSaveImageWithPermissionCheck(this);
    }

    /**
     * Tapping this image shares the QR panel, with the same permission check as saving.
     */
    @OnClick(R.id.appCompatImageView3)
    void onSharedImageClick() {
        L.e("Clickkkkkk");
        BillSelectPaymentMethodFragmentPermissionsDispatcher.callShareQrCodeWithPermissionCheck(this);
    }

    /**
     * Hides the keyboard using the focused view's window token. It does nothing when the fragment
     * has no activity or no view has focus.
     */
    @Override
    public void hideSoftInputKeyboard() {
        View view = null;

        if (getActivity() != null) {
            view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (mInputMethodManager != null) {
                    mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    @Override
    public void showCardListDialog(List<CardList> cardLists) {

        dismissLoadingIntermediate();

        if (getFragmentManager() != null) {
            CardListDialog.newInstance()
                    .setCardList(cardLists)
                    .setListener(BillSelectPaymentMethodFragment.this)
                    .show(getFragmentManager(), CardListDialog.TAG);
        }
    }

    @Override
    public void moveToSuccess() {
        dismissLoadingIntermediate();
        startActivity(new Intent(getActivity(), PaymentBillSuccessActivity.class));
        finishWithDefaultTransition();
    }

    @Override
    public void validateBillDetail(InquiryBillDetail InquiryBillDetail) {

        L.e("billDetail.getBillStatus() : " + InquiryBillDetail.getBillStatus());

        if(InquiryBillDetail.getBillStatus().equals(String.valueOf(9))){

            if (getFragmentManager() != null) {
                MyAlertDialog.newInstance()
                        .setTitle("คำเตือน")
                        .setContent("รายการบิลดังกล่าว ได้ถูกชำระเรียบร้อยแล้ว")
                        .setPositiveListener(new MyAlertDialog.OnPositiveListener() {
                            @Override
                            public void onPositive() {
                                getActivity().onBackPressed();
                            }
                        })
                        .setNegativeEnable(false)
                        .show(getFragmentManager(), MyAlertDialog.TAG);
            }
        }
    }

    /**
     * Also reached from setQRPayment's parse failure. The dialog is titled "Error" and shows msg
     * as given.
     */
    @Override
    public void showError(String msg) {
        dismissLoadingIntermediate();
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(msg)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    @Override
    public void showNoCardDialog() {

        dismissLoadingIntermediate();

        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle(getString(R.string.fragment_service_bill_alert_dialog_title_no_card))
                    .setContent(getString(R.string.fragment_service_bill_alert_dialog_content_no_card))
                    .setPositiveListener(() -> navigateToCreateCardPage(100))
                    .setNegativeEnable(true)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    /**
     * The "mode" extra is 100 whatever request code is passed.
     */
    private void navigateToCreateCardPage(int requestCode) {
        Intent intent = new Intent(getContext(), CardActivity.class);
        intent.putExtra("mode", 100);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onAddNewCard() {
        navigateToCreateCardPage(102);
    }

    @Override
    public void onCardSelected(CardList card) {
        AppSession.getInstance().setPaymentCard(card);

        if (getFragmentManager() != null) {
            SecurePasswordDialog
                    .newInstance()
                    .setFlag(AppSession.getInstance().hasPinCode() ? 109 : 100)
                    .setListener(new SecurePasswordDialog.SecurePasswordListener() {
                        @Override
                        public void onSuccess() {

                            showLoadingIntermediate();

                            // The card panel's name and description hold the same text as the QR
                            // panel's. This reference therefore equals the one sent with the QR
                            // request.
                            String textId = tvVisaBillName.getText().toString() + tvVisaBillDesc.getText().toString();

                            // The charge uses the unrounded card total and the chosen card's token
                            // customer id.
                            presenter.chargeBill(1, billData, totalVisaPayment, textId, card.getTokenCustomerId());
                        }

                        @Override
                        public void onDismiss() {
                            // Closing the password dialog hides any keyboard it left open.
                            hideSoftInputKeyboard();
                        }
                    })
                    .show(getFragmentManager(), SecurePasswordDialog.TAG);
            AppSession.getInstance().setShowPasswordDialog(true);
        }
    }

    /**
     * One-method callback for a confirm-button click.
     */
    public interface SelectPaymentDialogListener {
        public void onBtnConfrimClicked();
    }
}
