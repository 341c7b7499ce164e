/*
 * Dashboard payload with room notifications, news and activity pager pages, and two notification
 * totals that default to zero and empty lists.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.model

class GetDataJuristicDashboardModel (
        var roomNotificationList : List<RoomNotificationModel> = arrayListOf(),
        val newsAndActivityList : List<JuristicDashboardJuristicViewPagerModel> = arrayListOf(),
        var totalRoomNotification : Int = 0,
        var totalOtherNotification : Int = 0
)
