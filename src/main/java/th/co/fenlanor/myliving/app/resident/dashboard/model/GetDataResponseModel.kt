/*
 * Response with room notifications and activity notifications, both defaulting to empty lists.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.model

class GetDataResponseModel (
    var roomNotificationList : List<RoomNotificationModel> = arrayListOf(),
    var activityList : List<NotificationModel> = arrayListOf()
)
