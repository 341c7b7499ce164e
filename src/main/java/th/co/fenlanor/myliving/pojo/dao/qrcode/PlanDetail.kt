/*
 * Gson model holding room, plan, building and floor ids. The building id arrives under the JSON
 * key buildId.
 */
package th.co.fenlanor.myliving.pojo.dao.qrcode

import com.google.gson.annotations.SerializedName

class PlanDetail(
    @SerializedName("roomId")
    var roomId: String? = null,
    @SerializedName("planId")
    var planId: String? = null,
    @SerializedName("buildId")
    var buildingId: String? = null,
    @SerializedName("floorId")
    var floorId: String? = null
)
