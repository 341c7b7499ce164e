package th.co.elvebex.myservice.component.dialog;

import android.content.Context;

/**
 * The quarter-hour time picker of MY Living, with limits given as a start hour, an end time and
 * the first minute slot (0..3) allowed in the start hour.
 */
public class CustomTimePickerDialog extends th.co.fenlanor.myliving.components.custom.CustomTimePickerDialog {

    public CustomTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView) {
        super(context, listener, hourOfDay, minute, is24HourView);
    }

    public void setMinMaxTime(String hour, String endTime, int minuteSlot) {
        setLimits(hourOf(hour), minuteSlot, hourOf(endTime), minuteOf(endTime) / TIME_PICKER_INTERVAL);
    }
}
