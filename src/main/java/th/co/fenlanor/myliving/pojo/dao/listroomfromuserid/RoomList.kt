package th.co.fenlanor.myliving.pojo.dao.listroomfromuserid

import com.google.gson.annotations.SerializedName

/**
 * Answer of listRoomFromUserIdentify: {success, listData[RoomDetail]}.
 */
class RoomList(
    @SerializedName("listData")
    val listData: List<RoomDetail> = ArrayList()
)
