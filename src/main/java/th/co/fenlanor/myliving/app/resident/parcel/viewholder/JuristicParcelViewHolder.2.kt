package th.co.fenlanor.myliving.app.resident.parcel.viewholder

import android.text.Html
import android.text.Spanned

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Whole days from toDate to this date, negative when this is earlier. toDays truncates toward
 * zero, so 36 hours gives 1. The receiver must be non-null.
 */
private fun Date?.diffDate(toDate: Date): Int {
    val milliseconds = this!!.time - toDate.time
    return TimeUnit.MILLISECONDS.toDays(milliseconds).toInt()
}

/**
 * A null date gives an empty string.
 */
private fun Date?.toDateTimeFormat(format: String = "dd/MM/yy", locale: Locale = Locale("th")): String {
    return this?.let {
        SimpleDateFormat(format, locale).format(it)
    } ?: ""
}

private fun String.toHtmlString(): Spanned {
    return Html.fromHtml(this)
}

/**
 * Both calendars are changed in place. With their times zeroed, 23:00 and 01:00 the next day
 * differ by 1 rather than 0.
 */
private fun diffOfDaysByDate(first: Calendar, second: Calendar): Int {
    clearTimeComponent(first)
    clearTimeComponent(second)
    return diffOfDaysByDateAndTime(first, second)
}

private fun diffOfDaysByDateAndTime(first: Calendar, second: Calendar): Int {
    val milliseconds = first.timeInMillis - second.timeInMillis
    return TimeUnit.MILLISECONDS.toDays(milliseconds).toInt()
}

private fun clearTimeComponent(date: Calendar) {
    date[Calendar.HOUR_OF_DAY] = 0
    date[Calendar.MINUTE] = 0
    date[Calendar.SECOND] = 0
    date[Calendar.MILLISECOND] = 0
}
