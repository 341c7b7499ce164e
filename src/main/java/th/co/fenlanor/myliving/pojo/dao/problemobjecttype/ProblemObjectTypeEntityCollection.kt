/*
 * Gson wrapper whose listData array becomes the list of problem object types.
 */
package th.co.fenlanor.myliving.pojo.dao.problemobjecttype

import com.google.gson.annotations.SerializedName

class ProblemObjectTypeEntityCollection(
    @SerializedName("listData")
    val data: List<ProblemObjectTypeEntity>? = null
)
