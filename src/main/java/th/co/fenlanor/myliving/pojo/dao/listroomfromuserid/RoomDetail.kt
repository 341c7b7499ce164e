/*
 * Locates a room by building, floor and room id, with Gson filling the building fields from the
 * keys budId and budName.
 */
package th.co.fenlanor.myliving.pojo.dao.listroomfromuserid

import com.google.gson.annotations.SerializedName

class RoomDetail {
    @SerializedName("budId")
    var buildingId: String? = null
    @SerializedName("budName")
    var buildingName: String? = null
    @SerializedName("floorId")
    var floorId: String? = null
    @SerializedName("roomId")
    var roomId: String? = null
}
