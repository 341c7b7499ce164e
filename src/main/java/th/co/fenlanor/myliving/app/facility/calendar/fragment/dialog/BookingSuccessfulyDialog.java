/*
 * Shows a full-screen confirmation dialog that the user can close only with its close button. Each
 * user dismissal calls the listener's onCloseDialog, if one was set through setListener. The
 * dialog keeps no data apart from the listener, so nothing is saved or restored across recreation.
 */
package th.co.fenlanor.myliving.app.facility.calendar.fragment.dialog;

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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.base.BaseDialogFragment;

public class BookingSuccessfulyDialog extends BaseDialogFragment {

  public final static String TAG = BookingSuccessfulyDialog.class.getSimpleName();


  /**
   * A plain field that is not saved, so after recreation it is null until setListener is called
   * again, and onDismiss then calls nothing.
   */
  private ConfirmJobIsCompleteDialogListener listener;
  @BindView(R.id.btnCloseAll) AppCompatImageView btnCloseAll;

  public static BookingSuccessfulyDialog newInstance() {
    BookingSuccessfulyDialog fragment = new BookingSuccessfulyDialog();
    // Back presses and outside touches are ignored, so btnCloseAll is the only way out.
    fragment.setCancelable(false);
    return fragment;
  }

  /**
   * Unlike BookingDialog, this ignores savedInstanceState, because there are no values to restore.
   */
  @NonNull @Override public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    final Dialog dialog = new Dialog(getContext());
    initInstance(dialog);
    setLayoutParams(dialog);
    return dialog;
  }

  /**
   * When a listener was set through setListener, onCloseDialog runs on every dismissal by the user.
   * A dialog torn down with its screen after the state was saved, as on rotation, is not closed, so
   * it tells nothing.
   */
  @Override public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    if (listener != null && !isStateSaved()) {
      listener.onCloseDialog();
    }
  }

  private void initInstance(Dialog dialog) {
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_booking_successfuly_dialog);
    // Binding must follow setContentView, because ButterKnife looks up btnCloseAll in the dialog's
    // content.
    ButterKnife.bind(this, dialog);
  }

  /**
   * Same full-screen, transparent-window setup as BookingDialog, so the layout draws the visible
   * card.
   */
  private void setLayoutParams(Dialog dialog) {
    Window window = dialog.getWindow();
    if (window != null) {
      WindowManager.LayoutParams param = window.getAttributes();
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      param.width = WindowManager.LayoutParams.MATCH_PARENT;
      param.height = WindowManager.LayoutParams.MATCH_PARENT;
      param.gravity = Gravity.CENTER;
      window.setAttributes(param);
    }
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /**
   * Returns this so the call can be chained with newInstance before the dialog is shown.
   */
  public BookingSuccessfulyDialog setListener(ConfirmJobIsCompleteDialogListener listener) {
    this.listener = listener;
    return this;
  }

  @OnClick(R.id.btnCloseAll)
  public void onViewClicked(View view) {
    // Only btnCloseAll is bound to this handler; any other id falls through and does nothing.
    switch (view.getId()) {
      case R.id.btnCloseAll:
        dismiss();
        return;
    }
  }

  /**
   * A separate interface from BookingDialog's, holding only the close callback.
   */
  public interface ConfirmJobIsCompleteDialogListener {
    void onCloseDialog();
  }

}
