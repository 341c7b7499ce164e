package th.co.fenlanor.myliving.app.notification.dashboard.model

import th.co.fenlanor.myliving.app.notification.dashboard.viewholder.BaseNotificationViewHolderType
import java.util.Date

/**
 * Promotion row. The update date doubles as the base date used for grouping by day.
 */
class NotificationAdvertisingModel constructor(
    val id: Int,
    val title: String? = "",
    val subTitle: String? = "",
    val imageUrl: String? = "",
    val updateDate: Date? = null
) : BaseNotificationModel(BaseNotificationViewHolderType.TYPE_ITEM_PROMOTION, updateDate)
