/*
 * Shows a platform date picker seeded with an optional default date and bounded by optional
 * minimum and maximum dates, then reports the chosen date to a listener. newInstance stores the
 * listener in a field and the dates, as epoch milliseconds, in the arguments Bundle; onCreate
 * reads them back and onCreateDialog turns them into the start date and limits. A nested
 * Parcelable model carries a day, month and year.
 */
package th.co.fenlanor.myliving.components.dialog.datepicker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.widget.DatePicker

import androidx.fragment.app.DialogFragment

import java.util.Calendar

class DatePickerDialogFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
    /**
     * Set only by newInstance; when it is null, a picked date is dropped.
     */
    var mListener: DatePickerDialogFragmentListener? = null
    private var mDate: Long? = null
    private var mMinDate: Long? = null
    private var mMaxDate: Long? = null

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        mListener?.let {
            it.onDateSet(dayOfMonth, month, year)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getLong returns 0 for a missing key, so an absent date and a stored 0 both become
            // null.
            mDate = if (it.getLong(DATE_DEFAULT) == 0L) null else it.getLong(DATE_DEFAULT)
            mMinDate = if (it.getLong(DATE_MIN) == 0L) null else it.getLong(DATE_MIN)
            mMaxDate = if (it.getLong(DATE_MAX) == 0L) null else it.getLong(DATE_MAX)

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val year: Int
        val month: Int
        val day: Int
        // Calendar.MONTH is zero-based, so a default date in March gives month 2, which is the
        // form DatePickerDialog expects.
        if (mDate != null && mDate != 0L) {
            val cal = Calendar.getInstance()
            cal.timeInMillis = mDate ?: 0
            year = cal.get(Calendar.YEAR)
            month = cal.get(Calendar.MONTH)
            day = cal.get(Calendar.DAY_OF_MONTH)
        } else {
            val c = Calendar.getInstance()
            year = c.get(Calendar.YEAR)
            month = c.get(Calendar.MONTH)
            day = c.get(Calendar.DAY_OF_MONTH)
        }
        val dialog = DatePickerDialog(activity, this, year, month, day)
        // Only dates that were passed become limits on the picker; an unset bound leaves that side
        // open.
        mMaxDate?.let {
            dialog.datePicker.maxDate = it
        }
        mMinDate?.let {
            dialog.datePicker.minDate = it
        }
        return dialog
    }


    interface DatePickerDialogFragmentListener {
        fun onDateSet(year: Int, month: Int, dayOfMonth: Int)
    }

    class DatePickerModel(var day: Int, var month: Int, var year: Int) : Parcelable {

        /**
         * Fields are written day, month, year, and createFromParcel must read them back in this
         * same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(this.day)
            dest.writeInt(this.month)
            dest.writeInt(this.year)
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<DatePickerModel> {
            override fun createFromParcel(source: Parcel): DatePickerModel {
                val day = source.readInt()
                val month = source.readInt()
                val year = source.readInt()
                return DatePickerModel(day, month, year)
            }

            override fun newArray(size: Int): Array<DatePickerModel?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which the Android Parcelable framework
             * looks up by that name.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<DatePickerModel> = Creator()
        }
    }

    companion object {
        const val DATE_DEFAULT = "date_default"
        const val DATE_MIN = "date_min"
        const val DATE_MAX = "date_max"

        @JvmStatic
        fun newInstance(listener: DatePickerDialogFragmentListener, defaultDate: Long? = null, minDate: Long? = null, maxDate: Long? = null): DatePickerDialogFragment {
            val fragment = DatePickerDialogFragment()
            fragment.mListener = listener
            val bundle = Bundle()
            // Null dates are left out of the Bundle; onCreate then reads them as 0 and treats them
            // as unset.
            defaultDate?.let {
                bundle.putLong(DATE_DEFAULT, it)
            }
            minDate?.let {
                bundle.putLong(DATE_MIN, it)
            }
            maxDate?.let {
                bundle.putLong(DATE_MAX, it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
