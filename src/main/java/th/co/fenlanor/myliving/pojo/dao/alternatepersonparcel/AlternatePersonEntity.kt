/*
 * Gson-mapped alternate person record in which JSON keys prefixed alt are renamed to shorter
 * properties such as name, imageUrl and typeDesc; every field is nullable and has a default.
 */
package th.co.fenlanor.myliving.pojo.dao.alternatepersonparcel

import com.google.gson.annotations.SerializedName

class AlternatePersonEntity(
    @SerializedName("altId") val id: String? = "",
    @SerializedName("userId") val userId: String? = "",
    @SerializedName("altName") val name: String? = "",
    @SerializedName("altSrc") val imageUrl: String? = "",
    @SerializedName("altType") val type: String? = "",
    @SerializedName("altTelephone") val telephone: String? = "",
    @SerializedName("altStatus") val status: String? = "",
    @SerializedName("altTypeDesc") val typeDesc: String? = ""
)
