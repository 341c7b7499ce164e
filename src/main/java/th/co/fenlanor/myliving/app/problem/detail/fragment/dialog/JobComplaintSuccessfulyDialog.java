/*
 * Shows a full-screen, untitled message dialog whose only control is a close button, and reports
 * its closing to an optional listener. onCreateDialog builds the window, sets the content and
 * binds the close button. onViewClicked dismisses the dialog. onDismiss then notifies the
 * listener. Back and outside touches are turned off in newInstance, so the close button is
 * normally the path that reaches the callback.
 */
package th.co.fenlanor.myliving.app.problem.detail.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.base.BaseDialogFragment;

public class JobComplaintSuccessfulyDialog extends BaseDialogFragment {

	public static final String TAG = JobComplaintSuccessfulyDialog.class.getSimpleName();

	@BindView(R.id.btnCloseAll)
	AppCompatImageView btnCloseAll;

	/**
	 * Optional. When null, dismissal still happens but no one is told.
	 */
	private ConfirmJobIsCompleteDialogListener listener;

	public interface ConfirmJobIsCompleteDialogListener {
		void onCloseDialog();
	}

	public static JobComplaintSuccessfulyDialog newInstance() {
		JobComplaintSuccessfulyDialog fragment = new JobComplaintSuccessfulyDialog();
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
	 * This runs on dismissal whatever its cause, so the close button reaches the listener through
	 * dismiss() rather than by a direct call. The base class runs first, then the callback.
	 */
	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
		if (listener != null) {
			listener.onCloseDialog();
		}
	}

	/**
	 * Window features must be requested before the content is set, and binding needs the inflated
	 * content.
	 */
	private void initInstance(Dialog mDialog) {
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.dialog_job_complaint_successfuly_dialog);
		ButterKnife.bind(this, mDialog);
	}

	private void setLayoutParams(Dialog mDialog) {
		Window window = mDialog.getWindow();
		// With no window the dialog keeps its default size and background.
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

	public JobComplaintSuccessfulyDialog setListener(ConfirmJobIsCompleteDialogListener listener) {
		this.listener = listener;
		return this;
	}


	/**
	 * Only one id is routed here, so the switch has a single case.
	 */
	@OnClick(R.id.btnCloseAll)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btnCloseAll:
				dismiss();
				break;
		}
	}
}
