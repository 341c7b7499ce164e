/*
 * Car brands read from listData; a missing key leaves the default empty list instead of null.
 */
package th.co.fenlanor.myliving.pojo.dao.juristiccarbrand

import com.google.gson.annotations.SerializedName

class JuristicCarBrandCollection(
    @SerializedName("listData")
    val data: List<JuristicCarBrandEntity>? = ArrayList()
)
