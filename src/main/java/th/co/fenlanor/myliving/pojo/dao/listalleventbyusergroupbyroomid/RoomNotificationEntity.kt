/*
 * One room's building, floor, room and plan identifiers, the building name, and its notifications
 * as EventEntity items read from listNotification.
 */
package th.co.fenlanor.myliving.pojo.dao.listalleventbyusergroupbyroomid

import com.google.gson.annotations.SerializedName

class RoomNotificationEntity(
    @SerializedName("budId") val budId: String,
    @SerializedName("floorId") val floorId: String,
    @SerializedName("roomId") val roomId: String,
    @SerializedName("planId") val planId: String,
    @SerializedName("budName") val budName: String,
    @SerializedName("listNotification") val notificationList: List<EventEntity>? = ArrayList()
)
