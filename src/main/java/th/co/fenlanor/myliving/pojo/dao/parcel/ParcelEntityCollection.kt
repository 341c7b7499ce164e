/*
 * Wraps the parcel list that arrives under the JSON key "listData".
 */
package th.co.fenlanor.myliving.pojo.dao.parcel

import com.google.gson.annotations.SerializedName

class ParcelEntityCollection(
    @SerializedName("listData")
    val data:List<ParcelEntity>? =  null
)
