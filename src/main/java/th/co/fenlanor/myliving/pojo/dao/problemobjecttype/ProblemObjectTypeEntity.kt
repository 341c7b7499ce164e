/*
 * Gson model for one problem object type, holding an id and its description.
 */
package th.co.fenlanor.myliving.pojo.dao.problemobjecttype

import com.google.gson.annotations.SerializedName

class ProblemObjectTypeEntity(
    @SerializedName("objectId")
    val id: String? = null,
    @SerializedName("objectDesc")
    val description: String? = null
)
