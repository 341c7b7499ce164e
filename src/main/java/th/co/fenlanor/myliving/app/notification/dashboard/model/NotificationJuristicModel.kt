/*
 * Juristic notification item that reports the TYPE_ITEM_JURISTIC view type and takes its date from
 * startDate through the toDate extension.
 */
package th.co.fenlanor.myliving.app.notification.dashboard.model

import th.co.fenlanor.myliving.app.notification.dashboard.viewholder.BaseNotificationViewHolderType
import th.co.fenlanor.myliving.utilities.toDate

/**
 * A null startDate leaves the base date null. No itemId is passed up, so each instance gets a
 * fresh random UUID.
 */
class NotificationJuristicModel constructor(
    var id: Int? = 0,
    var projectId: String,
    var title: String? = "",
    var subTitle: String? = "",
    var flag: String? = "",
    var imageUrl: String? = "",
    val location : String = "",
    val memberId : String = "",
    val startDate : String?,
    val endDate : String?,
    val startTime: String? = "",
    val endTime: String? = "",
    val imageUrlStaff: String? = "",
    val fixStatusTitle: String? = "",
    val userProfileName: String = ""

) : BaseNotificationModel(BaseNotificationViewHolderType.TYPE_ITEM_JURISTIC, startDate?.toDate())
