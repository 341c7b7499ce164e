/*
 * Building identifier and name, mapped from buildId and buildName, both nullable.
 */
package th.co.fenlanor.myliving.pojo.dao.building

import com.google.gson.annotations.SerializedName

class BuildingEntity(
    @SerializedName("buildId") val buildId: String? = "",
    @SerializedName("buildName") val buildName: String? = ""
)
