/*
 * Shows a full-screen dialog where the user picks a start and an end time for a booking, then
 * passes both to a listener. Before showing it, the caller picks a mode with setData, setEditData
 * or setCreateEvent. onCreateDialog then binds the views and fills the two time labels from the
 * default date, from the item's start of use, or from the existing booking's times. A text watcher
 * sets the end label to one hour after the start label whenever the start changes. Both time
 * pickers get the item's use window through setMinMaxTime. State survives recreation through the
 * Bundle, with ItemReserveDetail stored as Gson JSON.
 */
package th.co.fenlanor.myliving.app.facility.calendar.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.Calendar;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myliving.components.custom.CustomTimePickerDialog;
import th.co.fenlanor.myliving.pojo.dao.listitemreserve.ItemReserveDetail;
import th.co.fenlanor.myliving.utilities.DateFormat;

public class BookingDialog extends BaseDialogFragment {

  public static final int TYPE_TIME = 512;
  public final static String TAG = BookingDialog.class.getSimpleName();

  /**
   * Bundle keys written in onSaveInstanceState and read back in onCreateDialog.
   */
  private static final String KEY_IS_NEW = "is_new";
  private static final String KEY_ITEM_USE_ID = "item_use_id";
  private static final String KEY_USE_START_TIME = "use_start_time";
  private static final String KEY_USE_END_TIME = "use_end_time";
  private static final String KEY_DEFAULT_DATE = "default_date";
  private static final String KEY_ITEM_RESERVE_DETAIL = "item_reserve_detail";


  /**
   * A plain field that is not saved, so after recreation it stays null until setListener is called
   * again; onDismiss checks it for null.
   */
  private ConfirmJobIsCompleteDialogListener listener;
  @BindView(R.id.btnCloseAll) AppCompatImageView btnCloseAll;
  @BindView(R.id.tvTimeDetailStart) AppCompatTextView tvTimeDetailStart;
  @BindView(R.id.tvTimeDetailEnd) AppCompatTextView tvTimeDetailEnd;
  /**
   * True for a new booking (setData, setCreateEvent); setEditData switches the dialog to editing an
   * existing booking.
   */
  private boolean isNew = true;
  private String itemUseId;
  private String useStartTime;
  private String useEndTime;
  /**
   * Among the setters, only setCreateEvent sets this. When it is non-null, initInstance uses it to
   * fill the times ahead of isNew, so a later setData does not override it.
   */
  private String defaultDate = null;
  /**
   * Supplies the item's start and end of use: initInstance reads it in new mode without a
   * defaultDate, and showPickerTime reads it in every mode.
   */
  private ItemReserveDetail itemReserveDetail;

  public static BookingDialog newInstance() {
    BookingDialog fragment = new BookingDialog();
    // Back presses and outside touches do not dismiss this dialog, so it closes only through
    // btnCloseAll or btnBooking.
    fragment.setCancelable(false);
    return fragment;
  }

  @NonNull @Override public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    final Dialog dialog = new Dialog(getContext());
    // After recreation the setters' values come back from the saved state.
    if (savedInstanceState != null) {
      isNew = savedInstanceState.getBoolean(KEY_IS_NEW);
      itemUseId = savedInstanceState.getString(KEY_ITEM_USE_ID);
      useStartTime = savedInstanceState.getString(KEY_USE_START_TIME);
      useEndTime = savedInstanceState.getString(KEY_USE_END_TIME);
      defaultDate = savedInstanceState.getString(KEY_DEFAULT_DATE);
      itemReserveDetail = new Gson().fromJson(savedInstanceState.getString(KEY_ITEM_RESERVE_DETAIL), ItemReserveDetail.class);
    }
    // Must run after the fields are restored, because initInstance picks its branch from
    // defaultDate and isNew.
    initInstance(dialog);
    setLayoutParams(dialog);
    return dialog;
  }

  @Override public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean(KEY_IS_NEW, isNew);
    outState.putString(KEY_ITEM_USE_ID, itemUseId);
    outState.putString(KEY_USE_START_TIME, useStartTime);
    outState.putString(KEY_USE_END_TIME, useEndTime);
    outState.putString(KEY_DEFAULT_DATE, defaultDate);
    outState.putString(KEY_ITEM_RESERVE_DETAIL, new Gson().toJson(itemReserveDetail));
  }

  /**
   * When a listener was set through setListener, onCloseDialog runs on every dismissal by the
   * user, including after a booking. A dialog torn down with its screen after the state was saved,
   * as on rotation, is not closed, so it tells nothing.
   */
  @Override public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    if (listener != null && !isStateSaved()) {
      listener.onCloseDialog();
    }
  }

  private void initInstance(Dialog dialog) {
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_booking_dialog);
    ButterKnife.bind(this, dialog);

    // Each branch turns a string into a Date with DateFormat.format and prints it back with the
    // same pattern. For example, a start of 09:30:00 shows 09:30:00 and 10:30:00, and a start of
    // 23:30:00 rolls over to an end of 00:30:00, because only the time is shown.
    Calendar calendar = Calendar.getInstance();
    if (defaultDate != null) {
      calendar.setTime(DateFormat.format("HH:mm:00", defaultDate));
      tvTimeDetailStart.setText(DateFormat.format("HH:mm:00", calendar.getTime()));
      calendar.add(Calendar.HOUR_OF_DAY, 1);
      tvTimeDetailEnd.setText(DateFormat.format("HH:mm:00", calendar.getTime()));
    } else if (isNew) {
      calendar.setTime(DateFormat.format("HH:mm:00", itemReserveDetail.getItemStartUse()));
      tvTimeDetailStart.setText(DateFormat.format("HH:mm:00", calendar.getTime()));
      calendar.add(Calendar.HOUR_OF_DAY, 1);
      tvTimeDetailEnd.setText(DateFormat.format("HH:mm:00", calendar.getTime()));
    } else {
      calendar.setTime(DateFormat.format("HH:mm:00", useStartTime));
      tvTimeDetailStart.setText(DateFormat.format("HH:mm:00", calendar.getTime()));
      calendar.setTime(DateFormat.format("HH:mm:00", useEndTime));
      tvTimeDetailEnd.setText(DateFormat.format("HH:mm:00", calendar.getTime()));
    }

    // Keep the end time one hour after the chosen start time.
    tvTimeDetailStart.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateFormat.format("HH:mm:00", s.toString()));
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        tvTimeDetailEnd.setText(DateFormat.format("HH:mm:00", calendar.getTime()));
      }
    });
  }

  /**
   * Stretches the window to full screen with a transparent background, so the layout itself draws
   * the visible card.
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
   * Returns this so the call can be chained with newInstance and setData or setEditData.
   */
  public BookingDialog setListener(ConfirmJobIsCompleteDialogListener listener) {
    this.listener = listener;
    return this;
  }

  @OnClick(R.id.btnCloseAll)
  public void onViewClicked(View view) {
    dismiss();
  }

  /**
   * Passes the label texts as shown, such as 09:30:00. itemUseId is whatever setEditData stored,
   * or null if it was never called.
   */
  @OnClick(R.id.btnBooking)
  public void onBookingClick(View view) {
    dismiss();
    listener.onConfirmClick(tvTimeDetailStart.getText().toString(), tvTimeDetailEnd.getText().toString(), isNew, itemUseId);
  }

  @OnClick(R.id.relBookingStart)
  public void onRelBookingStartClick(View view) {
    showPickerTime(tvTimeDetailStart, tvTimeDetailStart.getText().toString());
  }

  @OnClick(R.id.relBookingEnd)
  public void onRelBookingEndClick(View view) {
    showPickerTime(tvTimeDetailEnd, tvTimeDetailEnd.getText().toString());
  }

  /**
   * Opens the picker at the label's hour, taken from its first two characters (14:30:00 gives 14),
   * with the minutes set to 0. The chosen time is written back to that label in HH:mm:00 form, and
   * picking a start time sets off the watcher that moves the end time.
   */
  private void showPickerTime(AppCompatTextView textView, String time) {
    String pickerTime = time.substring(0, 2);
    Typeface tfBtn = ResourcesCompat.getFont(getContext(), R.font.db_helvethaica_x_65_med);
    Calendar calendar = Calendar.getInstance();
    CustomTimePickerDialog mTimePicker = new CustomTimePickerDialog(getContext(), (view, hourOfDay, minute) -> {
      calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
      calendar.set(Calendar.MINUTE, minute);
      textView.setText(DateFormat.format("HH:mm:00", calendar.getTime()));
    }, Integer.valueOf(pickerTime), 0, true);
    mTimePicker.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    // Uses the picker itself as the click listener, so the positive button still sends the chosen
    // time to the callback above.
    mTimePicker.setButton(DialogInterface.BUTTON_POSITIVE, "เลือก", mTimePicker);
    mTimePicker.setMinMaxTime(itemReserveDetail.getItemStartUse(), itemReserveDetail.getItemEndUse());
    mTimePicker.show();
    // The buttons exist only after show(), so they are styled after it.
    mTimePicker.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getContext().getResources().getColor(R.color.warmPurple));
    mTimePicker.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(tfBtn);
    mTimePicker.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(tfBtn);
  }

  /**
   * onConfirmClick carries the chosen times, the mode and the booking id; onCloseDialog reports
   * dismissal.
   */
  public interface ConfirmJobIsCompleteDialogListener {
    void onConfirmClick(String start, String end, boolean isNew, String itemUseId);
    void onCloseDialog();
  }

  /**
   * Like the other setters, this must be called before the dialog is created, because
   * onCreateDialog reads the fields only then.
   */
  public BookingDialog setData(ItemReserveDetail itemReserveDetail) {
    this.isNew = true;
    this.itemReserveDetail = itemReserveDetail;
    return this;
  }


  /**
   * Switches to edit mode, so itemUseId is returned through onConfirmClick and the stored times
   * fill the labels.
   */
  public BookingDialog setEditData(String itemUseId, String useStartTime, String useEndTime, ItemReserveDetail itemReserveDetail) {
    this.isNew = false;
    this.itemUseId = itemUseId;
    this.useStartTime = useStartTime;
    this.useEndTime = useEndTime;
    this.itemReserveDetail = itemReserveDetail;
    return this;
  }

  /**
   * Returns void, unlike the other setters, so it cannot be chained.
   */
  public void setCreateEvent(String startDate, ItemReserveDetail itemReserveDetail) {
    this.isNew = true;
    this.defaultDate = startDate;
    this.itemReserveDetail = itemReserveDetail;
  }
}
