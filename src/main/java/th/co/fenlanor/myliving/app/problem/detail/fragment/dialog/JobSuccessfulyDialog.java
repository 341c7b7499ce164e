/*
 * Shows a full-screen, untitled message dialog with a single close button, and calls an optional
 * listener whenever the dialog is dismissed. newInstance turns off back and outside cancelling.
 * onCreateDialog sets the content, binds the button and stretches the window. The close tap calls
 * dismiss(), and the overridden onDismiss reports the closing.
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

public class JobSuccessfulyDialog extends BaseDialogFragment {

	public static final String TAG = JobSuccessfulyDialog.class.getSimpleName();

	@BindView(R.id.btnCloseAll)
	AppCompatImageView btnCloseAll;

	/**
	 * Left null unless setListener is called; in that case closing is silent.
	 */
	private ConfirmJobIsCompleteDialogListener listener;

	public interface ConfirmJobIsCompleteDialogListener {
		void onCloseDialog();
	}

	public static JobSuccessfulyDialog newInstance() {
		JobSuccessfulyDialog fragment = new JobSuccessfulyDialog();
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
	 * The listener is told after the base class has handled the dismissal. Every route to
	 * dismiss() leads here, not just the close button.
	 */
	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
		if (listener != null) {
			listener.onCloseDialog();
		}
	}

	/**
	 * The title feature is dropped before content is added, as Android requires, and binding
	 * follows the inflation it depends on.
	 */
	private void initInstance(Dialog mDialog) {
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.dialog_job_successfuly_dialog);
		ButterKnife.bind(this, mDialog);
	}

	/**
	 * The window fills the screen with a transparent background, so only the layout's own content
	 * is visible.
	 */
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

	public JobSuccessfulyDialog setListener(ConfirmJobIsCompleteDialogListener listener) {
		this.listener = listener;
		return this;
	}


	/**
	 * Dismissing here is what leads on to onDismiss and the listener callback.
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
