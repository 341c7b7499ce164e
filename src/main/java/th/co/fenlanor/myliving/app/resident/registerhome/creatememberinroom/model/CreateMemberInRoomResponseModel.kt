/*
 * Holds what a successful create returns. It is parcelled so the fragment can pass it to the
 * success screen as an intent extra.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroom.model

import android.os.Parcel
import android.os.Parcelable

class CreateMemberInRoomResponseModel (
        var juristicName: String,
        var juristicImageUrl: String? = "",
        var detail: String,
        var name : String,
        var imageSrc: String = ""
): Parcelable {

    /**
     * No file descriptors are held, so there is no special contents flag.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(juristicName)
            writeString(juristicImageUrl)
            writeString(detail)
            writeString(name)
            writeString(imageSrc)

        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateMemberInRoomResponseModel> = object : Parcelable.Creator<CreateMemberInRoomResponseModel> {
            // Reads the five strings in the order writeToParcel writes them. Only juristicImageUrl
            // is read as nullable; the others are asserted non-null.
            override fun createFromParcel(source: Parcel) = CreateMemberInRoomResponseModel(
                    source.readString()!!,
                    source.readString(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<CreateMemberInRoomResponseModel>(size)
        }
    }
}
