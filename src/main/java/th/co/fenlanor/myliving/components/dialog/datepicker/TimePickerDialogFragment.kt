/*
 * Shows a platform time picker that starts at an optional default time or at the current time, and
 * passes the picked hour and minute to a listener. newInstance puts the listener in a field and
 * the default time, in epoch milliseconds, under the "time" key of the arguments; onCreate reads
 * it and onCreateDialog turns it into the starting hour and minute.
 */
package th.co.fenlanor.myliving.components.dialog.datepicker

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker

import androidx.fragment.app.DialogFragment

import java.util.Calendar

class TimePickerDialogFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {
    var mListener: TimePickerDialogFragmentListener? = null
    private var mDefaultTime: Long? = null

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        mListener?.let {
            it.onTimeSet(hourOfDay, minute)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getLong yields 0 when the key is missing, so mDefaultTime is 0 rather than null
            // after newInstance is given null; onCreateDialog treats 0 as unset.
            mDefaultTime = it.getLong("time")

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Start from the default time if one is set, else from the current time
        val hour: Int
        val minute: Int

        val dialog: Dialog


        if (mDefaultTime != null && mDefaultTime != 0L) {
            val cal = Calendar.getInstance()
            cal.timeInMillis = mDefaultTime ?: 0
            // HOUR_OF_DAY runs from 0 to 23, for example 14 for 2 PM, whatever clock format the
            // dialog displays.
            hour = cal.get(Calendar.HOUR_OF_DAY)
            minute = cal.get(Calendar.MINUTE)
            // The dialog uses a 24-hour or a 12-hour clock to match the device setting.
            dialog = TimePickerDialog(activity, this, hour, minute, DateFormat.is24HourFormat(activity))
        } else {
            val c = Calendar.getInstance()
            hour = c.get(Calendar.HOUR_OF_DAY)
            minute = c.get(Calendar.MINUTE)
            dialog = TimePickerDialog(activity, this, hour, minute, DateFormat.is24HourFormat(activity))
        }
        return dialog
    }

    interface TimePickerDialogFragmentListener {
        fun onTimeSet(hourOfDay: Int, minute: Int)
    }


    companion object {
        @JvmStatic
        fun newInstance(listener: TimePickerDialogFragmentListener, defaultTime: Long?): TimePickerDialogFragment {
            val fragment = TimePickerDialogFragment()
            fragment.mListener = listener
            val bundle = Bundle()
            if (defaultTime != null) {
                bundle.putLong("time", defaultTime ?: 0)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
