/*
 * Groups notifications under one building, floor, room and plan, with a default count of zero and
 * an empty list.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.model

class RoomNotificationModel(
    val buildingId: String,
    val budingName: String,
    val floorId: String,
    val roomId: String,
    val planId: String,
    val totalNotification: Int = 0,
    val notificationList: MutableList<JuristicDashboardJuristicViewPagerModel>? = mutableListOf()
)
