package th.co.fenlanor.myliving.app.notification.dashboard.model

import th.co.fenlanor.myliving.app.notification.dashboard.viewholder.BaseNotificationViewHolderType

/**
 * Day header row; date is the already formatted header text, shown as title.
 */
class NotificationDateModel constructor(
    date: String
) : BaseNotificationModel(BaseNotificationViewHolderType.TYPE_DATE) {
    val title: String = date
}
