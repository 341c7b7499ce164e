/*
 * Bottom-anchored dialog in which the user picks a number from a horizontal, snapping picker and
 * can type a remark. Callers create it with newInstance, supply the items and title through
 * setServiceAdapter, add a listener and optional settings, then show it; onCreateDialog binds the
 * layout and builds the picker from the items. The picked number lives in value, which is set when
 * scrolling stops on an item and by a one-based preselected position. The confirm button passes
 * value and the remark text to the listener. The item list is saved as JSON so the picker can be
 * rebuilt after restoration.
 */
package th.co.elvebex.myservice.component.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.component.PickerAdapter;

import travel.ithaka.android.horizontalpickerlib.PickerLayoutManager;

public class ChooseServiceNumberDialog extends BaseDialogFragment {
    public static final String TAG = ChooseServiceNumberDialog.class.getSimpleName();

    @BindView(R.id.tv_popup_service_title)
    TextView titleDialog;

    @BindView(R.id.btnConfirmNumber)
    Button btnConfirmNumber;

    @BindView(R.id.tv_action_service_negative)
    Button btnNagative;

    @BindView(R.id.numberPicker)
    RecyclerView horizontalPicker;

    @BindView(R.id.layCustomerRemark)
    LinearLayout layCustomerRemark;

    @BindView(R.id.edtCustomerRemark)
    EditText edtCustomerRemark;

    private PickerAdapter pickerAdapter;
    private PickerLayoutManager pickerLayoutManager;

    private OnClickListener onClickListener;

    private List<String> serviceItemList;

    /**
     * Text shown as the dialog title, read only when the dialog is created.
     */
    private String mAmount;

    /**
     * Number handed to the listener on confirm; it stays 0 if nothing is selected or scrolled to.
     */
    private int value = 0;
    private boolean isShowRemark = false;
    private String remark = "";
    /**
     * When true, confirm closes the dialog before notifying the listener; when false, the dialog
     * stays open and the caller must dismiss it.
     */
    private boolean isDismissLoadingIntermediate = true;
    /**
     * One-based position of the item to preselect, where 0 means none. setupAdapter applies it, or
     * selectItem does once an adapter exists.
     */
    private int selectPosition = 0;

    public ChooseServiceNumberDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * Read only in initInstance, so this setter and setRemarkText take effect only if called
     * before the dialog is created.
     */
    public void setShowRemark(boolean showRemark) {
        isShowRemark = showRemark;
    }

    public void setRemarkText(String remark) {
        this.remark = remark;
    }

    public void isDismissLoadingIntermediate(boolean isDismissLoadingIntermediate) {
        this.isDismissLoadingIntermediate = isDismissLoadingIntermediate;
    }

    public static ChooseServiceNumberDialog newInstance() {
        return new ChooseServiceNumberDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        initInstance(dialog);
        setLayoutParams(dialog);
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The list is stored under the key "count", which onViewStateRestored reads back.
        Gson gson = new Gson();
        String count = gson.toJson(serviceItemList);
        if (!count.isEmpty()) {
            outState.putString("count", count);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            Gson gson = new Gson();
            //Restore the fragment's state here
            String fromjson = savedInstanceState.getString("count");
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            serviceItemList = gson.fromJson(fromjson, listType);
            // Skips the rebuild when initInstance already set an adapter, so the picker is not
            // configured twice.
            if (serviceItemList != null && serviceItemList.size() != 0
                    && horizontalPicker.getAdapter() == null) {
                setupAdapter(serviceItemList);
            }
        }
    }

    private void initInstance(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_popup_choose_service_number);
        ButterKnife.bind(this, dialog);
        // Retaining the instance keeps fields such as the item list, listener and selection when
        // the host is recreated.
        setRetainInstance(true);
        titleDialog.setText(mAmount);
        // Without items the picker gets no adapter, and confirm then reports value 0.
        if (serviceItemList != null && serviceItemList.size() != 0) {
            setupAdapter(serviceItemList);
        }
        btnConfirmNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDismissLoadingIntermediate) {
                    dismiss();
                }
                onClickListener.onClickAmountListener(value,edtCustomerRemark.getText().toString());
            }
        });
        layCustomerRemark.setVisibility(isShowRemark ? View.VISIBLE : View.GONE);
        edtCustomerRemark.setText(remark);
    }

    /**
     * Builds a fresh adapter and picker layout manager, and attaches a snap helper so scrolling
     * settles with one item centred. It then applies any preselected position.
     */
    private void setupAdapter(List<String> dataSample) {
        pickerAdapter = new PickerAdapter(getActivity(), dataSample);
        pickerAdapter.setDataList(dataSample);
        pickerAdapter.notifyDataSetChanged();
        new LinearSnapHelper().attachToRecyclerView(horizontalPicker);
        pickerLayoutManager =
                new PickerLayoutManager(getActivity(), PickerLayoutManager.HORIZONTAL, false);

        pickerLayoutManager.setChangeAlpha(true);
        pickerLayoutManager.setScaleDownBy(0.99f);
        pickerLayoutManager.setScaleDownDistance(0.8f);
        /* set selected values */
        pickerLayoutManager.setOnScrollStopListener(new PickerLayoutManager.onScrollStopListener() {
            @Override
            public void selectedView(View view) {
                // The centred view's text is parsed as a number, so the items are expected to be
                // integer text; for an item "3", value becomes 3.
                String amount = ((TextView) view).getText().toString();
                value = Integer.valueOf(amount);
            }
        });

        horizontalPicker.setLayoutManager(pickerLayoutManager);
        horizontalPicker.setAdapter(pickerAdapter);

        try {
            // With 5 items, positions up to 5 are applied. Position 0 gives index -1; the
            // exception is caught, and value and scroll stay unchanged.
            if (selectPosition <= pickerAdapter.getItemCount()) {
                L.e("smoothScrollToPosition4 : " + selectPosition);
                L.e("Set Value : " + dataSample.get((selectPosition - 1)));
                value = Integer.parseInt(dataSample.get((selectPosition - 1)));
                horizontalPicker.smoothScrollToPosition((selectPosition - 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: with items "1" to "5", selectItem(3) reads index 2, sets value to 3 and scrolls
     * there. Before an adapter exists, only the position is stored, and setupAdapter applies it
     * later.
     */
    public void selectItem(int position) {
        L.e("selectItem : " + position);
        selectPosition = position;
        if (pickerAdapter != null) {
            L.e("pickerAdapter.getItemCount() : " + pickerAdapter.getItemCount());
            try {
                // Positions above the item count are skipped, and lookup or parse errors are
                // caught and logged, leaving value and the scroll as they were.
                if (selectPosition <= pickerAdapter.getItemCount()) {
                    L.e("smoothScrollToPosition5 : " + selectPosition);
                    L.e("Set Value : " + serviceItemList.get((selectPosition - 1)));
                    value = Integer.parseInt(serviceItemList.get((selectPosition - 1)));
                    horizontalPicker.smoothScrollToPosition((selectPosition - 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Makes the window background transparent, stretches the window to full width at the bottom of
     * the screen with content height, and sets its animation style.
     */
    private void setLayoutParams(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getAttributes().windowAnimations = R.style.BottomDialogAnimation;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    /**
     * Only stores the list and title, which are applied when the dialog is created, so call this
     * before show.
     */
    public ChooseServiceNumberDialog setServiceAdapter(List<String> serviceAdapter, String amount) {
        serviceItemList = serviceAdapter;
        mAmount = amount;
        return this;
    }


    @OnClick(R.id.tv_action_service_negative)
    void onCancelClicked() {
        dismiss();
    }

    public interface OnClickListener {
        void onClickAmountListener(int amount, String remark);
    }
}
