package th.co.fenlanor.myliving.pojo.dao.listjuristic

import com.google.gson.annotations.SerializedName

/**
 * Answer of listProjectMemberByUser: {success, listData[ListJuristic]}.
 */
class JuristicCollection(
    @SerializedName("listData")
    val listJuristic: List<ListJuristic> = ArrayList()
)
