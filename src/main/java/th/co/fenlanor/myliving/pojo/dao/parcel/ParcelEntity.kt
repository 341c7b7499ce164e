/*
 * Describes one parcel record decoded from JSON, linking it to a plan, building, room and user,
 * with receive status, raw date strings and nested reference and image lists.
 */
package th.co.fenlanor.myliving.pojo.dao.parcel

import com.google.gson.annotations.SerializedName

import th.co.fenlanor.myliving.pojo.dao.problemlist.ImageSrc

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use;
 * keys absent from the JSON keep their defaults, empty text for the receive and profile names and
 * null elsewhere.
 */
class ParcelEntity(
    @SerializedName("parcelId")
    val id :String? = null,

    @SerializedName("planId")
    val planId :String? = null,

    @SerializedName("budId")
    val buildingId :String? = null,

    @SerializedName("roomId")
    val roomId :String? = null,

    @SerializedName("userId")
    val userId :String? = null,

    @SerializedName("parcelSrc")
    val imageUrl :String?  = null,

    @SerializedName("receiveStatus")
    val receiveStatus :String? = null,

    @SerializedName("parcelCreateDate")
    val createDate :String? = null,

    @SerializedName("parcelReceiveName")
    val receiveName :String?  ="",

    @SerializedName("parcelReceiveDate")
    val receiveDate :String? = null,

    @SerializedName("userProfileName")
    val userProfileName :String? ="",

    @SerializedName("userProfileSurname")
    val userProfileSurname :String?  ="",

    @SerializedName("listParcelRef")
    var parcelReferenceList :List<ParcelReferenceEntity>? = null,

    @SerializedName("listImageParcel")
    var listImageParcel :List<ImageSrc>? = null
)
