/*
 * Building list response made of a success flag and the buildings read from listData, both
 * defaulted when missing.
 */
package th.co.fenlanor.myliving.pojo.dao.building

import com.google.gson.annotations.SerializedName

class BuildingCollectionEntity(
    @SerializedName("success") var success: Boolean = false,
    @SerializedName("listData") var data: List<BuildingEntity>? = null
)
