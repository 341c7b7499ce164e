/*
 * Time picker dialog that shows minutes as quarter-hour slots and keeps the chosen time inside a
 * range. Its minute spinner holds slot indexes 0 to 3 shown as 00, 15, 30 and 45, so every minute
 * value inside the picker is a slot, and only onClick turns it back into minutes. setMinMaxTime or
 * setLimits may be called before or after the dialog is shown, since the limits are applied again
 * on attach.
 */
package th.co.fenlanor.myliving.components.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.NumberPicker;
import android.widget.TimePicker;

/**
 * A spinner time picker whose minutes step by TIME_PICKER_INTERVAL and whose time can be kept
 * within limits. The listener gets the hour and the real minute when the positive button (set to
 * this dialog) is pressed.
 */
public class CustomTimePickerDialog extends android.app.TimePickerDialog {

    public static final int TIME_PICKER_INTERVAL = 15;

    private static final int SLOTS = 60 / TIME_PICKER_INTERVAL;

    private final OnTimeSetListener timeSetListener;

    private TimePicker timePicker;

    private int minHour = 0;
    private int minSlot = 0;
    private int maxHour = 23;
    private int maxSlot = SLOTS - 1;

    /**
     * The minute is shown as its slot; 60 (the top of the next hour) shows as 00.
     */
    public CustomTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView) {
        // No listener is passed to the platform dialog; this class calls timeSetListener itself in
        // onClick. A minute of 50 becomes slot 3, shown as 45.
        super(context, THEME_HOLO_LIGHT, null, hourOfDay, (minute / TIME_PICKER_INTERVAL) % SLOTS, is24HourView);
        this.timeSetListener = listener;
    }

    /**
     * Keeps the time between start and end, both "HH:mm" or "HH:mm:ss".
     */
    public void setMinMaxTime(String start, String end) {
        // The start is rounded up to the next slot and may roll into the next hour: "08:50" gives
        // slot (50+14)/15 = 4, hence 09:00. The end is rounded down, so "17:20" gives 17:15.
        int startSlot = (minuteOf(start) + TIME_PICKER_INTERVAL - 1) / TIME_PICKER_INTERVAL;
        setLimits(hourOf(start) + startSlot / SLOTS, startSlot % SLOTS, hourOf(end), minuteOf(end) / TIME_PICKER_INTERVAL);
    }

    protected void setLimits(int minHour, int minSlot, int maxHour, int maxSlot) {
        this.minHour = minHour;
        this.minSlot = Math.min(minSlot, SLOTS - 1);
        // Slots are capped at 3 and the last hour is never below the first, so reversed hours
        // collapse to the first hour.
        this.maxHour = Math.max(maxHour, minHour);
        this.maxSlot = Math.min(maxSlot, SLOTS - 1);
        applyLimits();
    }

    protected static int hourOf(String time) {
        // Needs a two-digit hour at the start of the string.
        return Integer.parseInt(time.substring(0, 2));
    }

    protected static int minuteOf(String time) {
        return time.length() >= 5 ? Integer.parseInt(time.substring(3, 5)) : 0;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        timePicker = findViewById(Resources.getSystem().getIdentifier("timePicker", "id", "android"));
        NumberPicker minutePicker = spinner("minute");
        if (minutePicker != null) {
            String[] values = new String[SLOTS];
            for (int i = 0; i < SLOTS; i++) {
                values[i] = String.format("%02d", i * TIME_PICKER_INTERVAL);
            }
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(SLOTS - 1);
            minutePicker.setDisplayedValues(values);
        }
        applyLimits();
    }

    private NumberPicker spinner(String name) {
        return timePicker == null ? null : timePicker.findViewById(Resources.getSystem().getIdentifier(name, "id", "android"));
    }

    private void applyLimits() {
        NumberPicker hourPicker = spinner("hour");
        // Hour limits are set only in 24-hour view, where the hour spinner's values are the hours
        // of the day.
        if (hourPicker != null && timePicker.is24HourView()) {
            hourPicker.setMinValue(minHour);
            hourPicker.setMaxValue(maxHour);
            hourPicker.setWrapSelectorWheel(false);
        }
        // Before the dialog is attached timePicker is null and nothing is applied;
        // onAttachedToWindow calls this again. Rerunning onTimeChanged pulls the current time
        // inside the new limits.
        if (timePicker != null) {
            onTimeChanged(timePicker, timePicker.getHour(), timePicker.getMinute());
        }
    }

    /**
     * Pulls a time outside the limits back to the nearest limit.
     */
    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minuteSlot) {
        super.onTimeChanged(view, hourOfDay, minuteSlot);
        if (hourOfDay < minHour || (hourOfDay == minHour && minuteSlot < minSlot)) {
            view.setHour(minHour);
            view.setMinute(minSlot);
        } else if (hourOfDay > maxHour || (hourOfDay == maxHour && minuteSlot > maxSlot)) {
            view.setHour(maxHour);
            view.setMinute(maxSlot);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE) {
            if (timeSetListener != null && timePicker != null) {
                timePicker.clearFocus();
                // The slot is turned back into minutes, so slot 2 is reported as 30; clearing
                // focus first lets a value typed into a spinner take effect.
                timeSetListener.onTimeSet(timePicker, timePicker.getHour(), timePicker.getMinute() * TIME_PICKER_INTERVAL);
            }
        } else if (which == BUTTON_NEGATIVE) {
            cancel();
        }
    }
}
