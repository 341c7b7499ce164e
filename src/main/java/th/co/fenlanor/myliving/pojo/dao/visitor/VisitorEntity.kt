/*
 * Gson model of one visitor record. It holds the visit id, room and budId, the visitor's name,
 * type and phone, an optional car brand and plate, visitSrc, the visit in and out values and the
 * user id.
 */
package th.co.fenlanor.myliving.pojo.dao.visitor

import com.google.gson.annotations.SerializedName

/**
 * Only the car brand and licence plate are nullable, with empty-string defaults; every other field
 * is declared non-null.
 */
class VisitorEntity(
    @SerializedName("visitId")
    val visitId: String,
    @SerializedName("roomId")
    val roomId: String,
    @SerializedName("budId")
    val budId: String,
    @SerializedName("visitName")
    val visitName: String,
    @SerializedName("visitType")
    val visitType: String,
    @SerializedName("visitTelephone")
    val visitTelephone: String,
    @SerializedName("visitCarBrand")
    val visitCarBrand: String? = "",
    @SerializedName("visitLicensePlate")
    val visitLicensePlate: String? = "",
    @SerializedName("visitSrc")
    val visitSrc: String,
    @SerializedName("visitIn")
    val visitIn: String,
    @SerializedName("visitOut")
    val visitOut: String,
    @SerializedName("userId")
    val userId: String
)
