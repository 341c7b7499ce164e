package th.co.fenlanor.myliving.pojo.dao.listevent

import com.google.gson.annotations.SerializedName

/**
 * Answer of listAllEventByUser: {success, listData[ListEvent]}.
 */
class EventCollection(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    @SerializedName("listData")
    val event: List<ListEvent> = ArrayList()
)
