/*
 * Describes one renter of a room from JSON keys prefixed rent, plus one field under the
 * ownIndentify key. Only rentId is non-null. Kotlin callers must pass rentId, rentEmail,
 * rentNationalityId, rentButlerApp and ownIndentify, since those have no defaults; the remaining
 * strings default to empty.
 */
package th.co.fenlanor.myliving.pojo.dao.memberinroom

import com.google.gson.annotations.SerializedName

class RenterEntity(
    @SerializedName("rentId") val rentId: String,
    @SerializedName("rentName") val rentName: String? = "",
    @SerializedName("rentTelephone") val rentTelephone: String? = "",
    @SerializedName("rentSex") val rentSex: String? = "",
    @SerializedName("rentSrc") val rentSrc: String? = "",
    @SerializedName("rentBirthDate") val rentBirthDate: String? = "",
    @SerializedName("rentEmail") val rentEmail: String?,
    @SerializedName("rentCarBrand") val rentCarBrand: String? = "",
    @SerializedName("rentMaritalStatus") val rentMaritalStatus: String? = "",
    @SerializedName("rentNationalityId") val rentNationalityId: String?,
    @SerializedName("rentLicencePlate") val rentLicencePlate: String? = "",
    @SerializedName("rentRemark") val rentRemark: String? = "",
    @SerializedName("rentButlerApp") val rentButlerApp: String?,
    @SerializedName("ownIndentify") val ownIndentify: String?
)
