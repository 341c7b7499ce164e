/*
 * Holds one event slot read from JSON, where Gson fills each property from the key named in its
 * annotation, and lets it travel between Android components in a Parcel. writeToParcel and
 * CREATOR.createFromParcel must agree on field order, because the reader takes values strictly in
 * the sequence the writer produced, with no keys to realign them.
 */
package th.co.fenlanor.myliving.pojo.dao.listevent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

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

    /**
     * Has no annotation, so Gson reads and writes it under the property's own name; it also
     * travels through the Parcel as an int.
     */
    var isSection = false

    // A presence marker is written, followed by every field value in declaration order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The marker written here is always 1, so createFromParcel takes its non-null branch for
        // anything this method produced.
        parcel.writeInt(1)
        parcel.writeString(slotId)
        parcel.writeString(slotFlag)
        parcel.writeString(slotTopic)
        parcel.writeString(slotDesc)
        parcel.writeString(startSlotDate)
        parcel.writeString(startSlotTime)
        parcel.writeString(endSlotDate)
        parcel.writeString(endSlotTime)
        parcel.writeString(slotLocation)
        parcel.writeString(slotImage)
        parcel.writeString(toMemberId)
        parcel.writeString(userProfileName)
        // The flag is stored as an int: true becomes 1, and createFromParcel turns any non-zero
        // value back into true.
        parcel.writeInt(if (isSection) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListEvent> = object : Parcelable.Creator<ListEvent> {
            override fun createFromParcel(parcel: Parcel): ListEvent? {
                // A 0 marker gives null. Otherwise the field values are read back in the order
                // they were written.
                return if (parcel.readInt() == 0) {
                    null
                } else ListEvent().apply {
                    slotId = parcel.readString()
                    slotFlag = parcel.readString()
                    slotTopic = parcel.readString()
                    slotDesc = parcel.readString()
                    startSlotDate = parcel.readString()
                    startSlotTime = parcel.readString()
                    endSlotDate = parcel.readString()
                    endSlotTime = parcel.readString()
                    slotLocation = parcel.readString()
                    slotImage = parcel.readString()
                    toMemberId = parcel.readString()
                    // readString can give null, but this property is non-null, so null comes back
                    // as an empty string; unlike the nullable fields above, a null never survives
                    // the round trip here.
                    userProfileName = parcel.readString() ?: ""
                    isSection = parcel.readInt() != 0
                }
            }

            override fun newArray(size: Int): Array<ListEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
