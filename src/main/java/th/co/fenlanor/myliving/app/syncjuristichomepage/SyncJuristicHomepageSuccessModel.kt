/*
 * Holds five text fields for a synced juristic homepage and converts them to and from an Android
 * Parcel, so the object can be passed between screens. The write and read sides work by position,
 * so both must keep the same field order.
 */
package th.co.fenlanor.myliving.app.syncjuristichomepage

import android.os.Parcel
import android.os.Parcelable

class SyncJuristicHomepageSuccessModel(
    var juristicName: String = "",
    var juristicImageUrl: String? = "",
    var room: String = "",
    var name: String = "",
    var imageSrc: String = ""
) : Parcelable {
    /**
     * Writes the fields in constructor order; createFromParcel reads them back by position, so
     * reordering either side would swap values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(juristicName)
        dest.writeString(juristicImageUrl)
        dest.writeString(room)
        dest.writeString(name)
        dest.writeString(imageSrc)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SyncJuristicHomepageSuccessModel> {
        override fun createFromParcel(parcel: Parcel): SyncJuristicHomepageSuccessModel {
            return SyncJuristicHomepageSuccessModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SyncJuristicHomepageSuccessModel?> {
            return arrayOfNulls(size)
        }
    }

}
