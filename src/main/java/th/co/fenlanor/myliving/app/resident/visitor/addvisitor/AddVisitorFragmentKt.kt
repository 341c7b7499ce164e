/*
 * Date and path helpers for the add-visitor form.
 */
package th.co.fenlanor.myliving.app.resident.visitor.addvisitor

import java.util.Calendar
import java.util.Date

import th.co.fenlanor.myliving.pojo.model.time.Time

/**
 * Returns the text after the last slash, so "a/b/c.jpg" gives "c.jpg". With no slash, the index is
 * -1 + 1 = 0 and the whole string comes back.
 */
private fun String.getFileName(): String {
    return this.substring(this.lastIndexOf('/') + 1, this.length)
}

/**
 * A null date gives null. Otherwise the default-zone 24-hour time is kept, so 14:05 gives hour 14
 * and minute 5.
 */
internal fun Date?.toTimeModel(): Time? {
    if (this != null) {
        val cal = Calendar.getInstance()
        cal.time = this

        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val min = cal.get(Calendar.MINUTE)
        return Time.Builder().setHour(hour).setMinute(min).create()
    }

    return null
}
