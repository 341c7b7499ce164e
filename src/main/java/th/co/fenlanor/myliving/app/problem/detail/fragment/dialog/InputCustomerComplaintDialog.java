/*
 * Collects a customer complaint in a full-screen dialog from two toggle images and a free-text
 * remark, then hands the combined text to a listener. The two toggles and the text watcher all
 * call checkStatusButton. That method enables the save button only when at least one of the three
 * inputs has content. Saving joins the chosen labels and the remark into one comma-separated
 * string. The dialog does not close itself after saving; only the close button dismisses it.
 */
package th.co.fenlanor.myliving.app.problem.detail.fragment.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.base.BaseDialogFragment;

public class InputCustomerComplaintDialog extends BaseDialogFragment {

	public static final String TAG = InputCustomerComplaintDialog.class.getSimpleName();

	@BindView(R.id.btnCloseAll)
	AppCompatImageView btnCloseAll;
	@BindView(R.id.btnSaveCustomerComplaint)
	TextView btnSaveCustomerComplaint;
	@BindView(R.id.imgCleaning)
	ImageView imgCleaning;
	@BindView(R.id.imgTools)
	ImageView imgTools;
	@BindView(R.id.edtCustomerRemark)
	EditText edtCustomerRemark;

	/**
	 * Gets the joined complaint text; while null, the save button does nothing.
	 */
	private ConfirmJobIsCompleteDialogListener listener;
	/**
	 * The two flags mirror the toggle images and start unchecked. Each tap on the matching image
	 * flips its flag.
	 */
	private boolean isUnCleaning = false;
	private boolean isToolsNetReady = false;

	public interface ConfirmJobIsCompleteDialogListener {
		void onSaveCustomerComplaintClicked(String complaintDetail);
	}

	public static InputCustomerComplaintDialog newInstance() {
		InputCustomerComplaintDialog fragment = new InputCustomerComplaintDialog();
		fragment.setCancelable(false);
		return fragment;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog mDialog = new Dialog(getContext());
		initInstance(mDialog);
		setLayoutParams(mDialog);
		return mDialog;
	}

	/**
	 * The click listeners and the text watcher are attached here rather than through
	 * onViewClicked, after bind has filled the view fields they use.
	 */
	private void initInstance(Dialog mDialog) {
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.dialog_input_customer_complaint);
		ButterKnife.bind(this, mDialog);

		imgCleaning.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isUnCleaning = !isUnCleaning;
				// The checkbox image is redrawn from the flag just flipped, so the picture and the
				// flag stay in step.
				imgCleaning.setImageDrawable(getResources().getDrawable(isUnCleaning ? R.drawable.checkbok_selected : R.drawable.checkbok_unselect));
				checkStatusButton();
			}
		});

		imgTools.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isToolsNetReady = !isToolsNetReady;
				imgTools.setImageDrawable(getResources().getDrawable(isToolsNetReady ? R.drawable.checkbok_selected : R.drawable.checkbok_unselect));
				checkStatusButton();
			}
		});

		// Only onTextChanged is used, so the save button state is recomputed after every edit,
		// including one that clears the field.
		edtCustomerRemark.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				checkStatusButton();
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	private void setLayoutParams(Dialog mDialog) {
		Window window = mDialog.getWindow();
		if (window == null) return;
		WindowManager.LayoutParams params = window.getAttributes();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;

		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	public InputCustomerComplaintDialog setListener(ConfirmJobIsCompleteDialogListener listener) {
		this.listener = listener;
		return this;
	}


	@OnClick({R.id.btnCloseAll, R.id.btnSaveCustomerComplaint})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btnCloseAll:
				dismiss();
				break;
			case R.id.btnSaveCustomerComplaint:
				if (listener != null) {
					// Items are added in fixed order: first toggle label, second toggle label,
					// then the remark. For example, both toggles on with the remark "noisy" gives
					// "label1, label2, noisy"; only the remark gives just "noisy".
					List<String> saveList = new ArrayList<>();
					if (isUnCleaning) saveList.add("ความสะอาด");
					if (isToolsNetReady) saveList.add("การทำงานของอุปกรณ์");
					// Only an exactly empty remark is skipped. A remark of spaces is non-empty and
					// is sent as typed.
					if (!edtCustomerRemark.getText().toString().equals("")) saveList.add(edtCustomerRemark.getText().toString());
					// If nothing was added the joined result is an empty string. The dialog stays
					// open after the callback.
					listener.onSaveCustomerComplaintClicked(String.join(", ", saveList));
				}
				break;
		}
	}

	/**
	 * The save button is disabled and gray only when both toggles are off and the remark is
	 * exactly empty. Typing one character enables it again in blue.
	 */
	private void checkStatusButton() {
		if (!isUnCleaning && !isToolsNetReady  && edtCustomerRemark.getText().toString().equals("")) {
			btnSaveCustomerComplaint.setEnabled(false);
			btnSaveCustomerComplaint.setBackgroundColor(getResources().getColor(R.color.gray));
		} else {
			btnSaveCustomerComplaint.setEnabled(true);
			btnSaveCustomerComplaint.setBackgroundColor(getResources().getColor(R.color.blue_ocean));
		}
	}
}
