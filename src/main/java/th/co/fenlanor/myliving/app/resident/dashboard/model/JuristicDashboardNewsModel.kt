/*
 * Holds one news entry for the juristic dashboard as an Android Parcelable, so it can travel in a
 * Bundle or Intent. The parcel constructor reads the fields in the same order that writeToParcel
 * writes them, and CREATOR rebuilds instances from that stream.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.model

import android.os.Parcel
import android.os.Parcelable

class JuristicDashboardNewsModel(
    val id: String,
    val imageUrl: String,
    val title: String,
    val subTitle: String,
    val startTime: String,
    val endTime: String,
    val trackingCode: String? = null
) : Parcelable {
    /**
     * The read order must match writeToParcel exactly. The first six values are forced non-null,
     * so a null in any of them throws; only trackingCode can come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(trackingCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JuristicDashboardNewsModel> {
        override fun createFromParcel(parcel: Parcel): JuristicDashboardNewsModel {
            return JuristicDashboardNewsModel(parcel)
        }

        override fun newArray(size: Int): Array<JuristicDashboardNewsModel?> {
            return arrayOfNulls(size)
        }
    }
}
