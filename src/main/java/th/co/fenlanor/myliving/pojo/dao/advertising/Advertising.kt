/*
 * Gson-mapped advertisement record in which each property reads the JSON key of the same name;
 * only advUpdateDate is nullable and has a default.
 */
package th.co.fenlanor.myliving.pojo.dao.advertising

import com.google.gson.annotations.SerializedName

class Advertising(
    @SerializedName("advId") val advId: String,
    @SerializedName("advTitle") val advTitle: String,
    @SerializedName("advDesc") val advDesc: String,
    @SerializedName("advType") val advType: String,
    @SerializedName("advImage") val advImage: String,
    @SerializedName("advUpdateDate") val advUpdateDate: String? = ""
)
