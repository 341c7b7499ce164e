/*
 * Base model holding an integer view type, an optional date, and a per-instance random item id.
 */
package th.co.fenlanor.myliving.app.notification.dashboard.model

open class BaseNotificationModel constructor(
    val type: Int,
    val date: java.util.Date? = null,
    val itemId: String = java.util.UUID.randomUUID().toString()
)
