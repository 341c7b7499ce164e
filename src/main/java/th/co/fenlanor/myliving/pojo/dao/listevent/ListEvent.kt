package th.co.fenlanor.myliving.pojo.dao.listevent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each field by its serialized name. The nullable Strings start empty, but an explicit
 * JSON null in the payload replaces that with null.
 */
class ListEvent() : Parcelable {

    @SerializedName("slotId")
    var slotId: String? = ""

    @SerializedName("slotFlag")
    var slotFlag: String? = ""

    @SerializedName("slotTopic")
    var slotTopic: String? = ""

    @SerializedName("slotDesc")
    var slotDesc: String? = ""

    @SerializedName("startSlotDate")
    var startSlotDate: String? = ""

    @SerializedName("startSlotTime")
    var startSlotTime: String? = ""

    @SerializedName("endSlotDate")
    var endSlotDate: String? = ""

    @SerializedName("endSlotTime")
    var endSlotTime: String? = ""

    @SerializedName("slotLocation")
    var slotLocation: String? = ""

    @SerializedName("slotImage")
    var slotImage: String? = ""

    @SerializedName("toMemberId")
    var toMemberId: String? = ""

    @SerializedName("userProfileName")
    var userProfileName = ""

    var isSection = false

    // Only a presence marker is written; no field values travel through the parcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListEvent> = object : Parcelable.Creator<ListEvent> {
            override fun createFromParcel(parcel: Parcel): ListEvent? {
                // A 0 marker gives null. The writer only ever writes 1, so unparceling yields a
                // new ListEvent with every field at its default.
                return if (parcel.readInt() == 0) {
                    null
                } else ListEvent()
            }

            override fun newArray(size: Int): Array<ListEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
