/*
 * Response that groups a user's events by kind: appointments, activities and announcements as
 * EventEntity lists, plus per-room notifications from listData, each null when absent.
 */
package th.co.fenlanor.myliving.pojo.dao.listalleventbyusergroupbyroomid

import com.google.gson.annotations.SerializedName

class AllEventGroupByRoomEntityCollection(
    @SerializedName("listAppointment") val appointmentList: List<EventEntity>? = null,
    @SerializedName("listActivity") val activityList: List<EventEntity>? = null,
    @SerializedName("listAnnounce") val announceList: List<EventEntity>? = null,
    @SerializedName("listData") val roomNotificationList: List<RoomNotificationEntity>? = null
)
