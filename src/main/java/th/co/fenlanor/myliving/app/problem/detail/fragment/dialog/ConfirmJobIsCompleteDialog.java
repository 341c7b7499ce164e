/*
 * Shows a full-screen, untitled dialog with a close button plus confirm and decline buttons, and
 * reports which of the two the user picked. The caller builds it with newInstance, registers a
 * callback with setListener and shows it. onCreateDialog builds the Dialog, sets its content and
 * binds the views, then widens the window. onViewClicked routes all three taps. The confirm and
 * decline taps act only when a listener is set.
 */
package th.co.fenlanor.myliving.app.problem.detail.fragment.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.base.BaseDialogFragment;

public class ConfirmJobIsCompleteDialog extends BaseDialogFragment {

	public static final String TAG = ConfirmJobIsCompleteDialog.class.getSimpleName();

	@BindView(R.id.btnCloseAll)
	AppCompatImageView btnCloseAll;
	@BindView(R.id.tvDialogPositive)
	LinearLayout tvDialogPositive;
	@BindView(R.id.tvDialogNegative)
	LinearLayout tvDialogNegative;

	/**
	 * Receives the confirm or decline choice; null until setListener is called, and a null value
	 * makes both choice buttons inert.
	 */
	private ConfirmJobIsCompleteDialogListener listener;

	public interface ConfirmJobIsCompleteDialogListener {
		void onBtnConfrimClicked();
		void onBtnUnConfrimClicked();
	}

	/**
	 * Back presses and outside touches cannot close the dialog, so the three buttons are the only
	 * way out.
	 */
	public static ConfirmJobIsCompleteDialog newInstance() {
		ConfirmJobIsCompleteDialog fragment = new ConfirmJobIsCompleteDialog();
		fragment.setCancelable(false);
		return fragment;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Content is set and views are bound before the window is resized, so the bound fields
		// exist as soon as the Dialog is returned.
		Dialog mDialog = new Dialog(getContext());
		initInstance(mDialog);
		setLayoutParams(mDialog);
		return mDialog;
	}

	private void initInstance(Dialog mDialog) {
		// Window features must be requested before any content is added, so this has to come
		// before setContentView.
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.dialog_confirm_job_is_complete);
		// Binding runs after setContentView because the bound views only exist once the layout is
		// inflated.
		ButterKnife.bind(this, mDialog);
	}

	private void setLayoutParams(Dialog mDialog) {
		Window window = mDialog.getWindow();
		if (window == null) return;
		WindowManager.LayoutParams params = window.getAttributes();
		// With a transparent window background, only the layout's own drawing shows around the
		// dialog's content.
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

	public ConfirmJobIsCompleteDialog setListener(ConfirmJobIsCompleteDialogListener listener) {
		this.listener = listener;
		return this;
	}


	@OnClick({R.id.btnCloseAll, R.id.tvDialogPositive, R.id.tvDialogNegative})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btnCloseAll:
				dismiss();
				break;
			case R.id.tvDialogPositive:
				// The dialog is dismissed before the callback runs. With no listener the tap is
				// ignored and the dialog stays open.
				if (listener != null) {
					dismiss();
					listener.onBtnConfrimClicked();
				}
				break;
			case R.id.tvDialogNegative:
				if (listener != null) {
					dismiss();
					listener.onBtnUnConfrimClicked();
				}
				break;
		}
	}
}
