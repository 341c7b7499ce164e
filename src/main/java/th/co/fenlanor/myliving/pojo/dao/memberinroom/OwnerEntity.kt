/*
 * Describes one owner of a room, read from JSON keys prefixed own. Only ownId is non-null; every
 * other field may be null. All fields except ownId and ownSrc default to an empty string when a
 * Kotlin caller leaves them out. Gson fills a field only when an incoming key matches its
 * annotation exactly.
 */
package th.co.fenlanor.myliving.pojo.dao.memberinroom

import com.google.gson.annotations.SerializedName

class OwnerEntity(@SerializedName("ownId") val ownId: String,
                  @SerializedName("ownName") val ownName: String? = "",
                  @SerializedName("ownTelephone") val ownTelephone: String? = "",
                  @SerializedName("ownSex") val ownSex: String? = "",
                  @SerializedName("ownSrc") val ownSrc: String?,
                  @SerializedName("ownBirthDate") val ownBirthDate: String? = "",
                  @SerializedName("ownEmail") val ownEmail: String? = "",
                  @SerializedName("ownCarBrand") val ownCarBrand: String? = "",
                  @SerializedName("ownMaritalStatus") val ownMaritalStatus: String? = "",
                  @SerializedName("ownNationalityId") val ownNationalityId: String? = "",
                  @SerializedName("ownLicencePlate") val ownLicencePlate: String? = "",
                  @SerializedName("ownRemark") val ownRemark: String? = "",
                  @SerializedName("ownButlerApp") val ownButlerApp: String? = "",
                  @SerializedName("ownIndentify") val ownIndentify: String? = ""
)
