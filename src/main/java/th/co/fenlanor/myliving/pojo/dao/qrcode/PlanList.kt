package th.co.fenlanor.myliving.pojo.dao.qrcode

import com.google.gson.annotations.SerializedName

/**
 * Answer of listRoomId and planDetail: {success, listData[PlanDetail]}.
 */
class PlanList(
    @SerializedName("listData")
    val planDetailList: List<PlanDetail> = ArrayList()
)
