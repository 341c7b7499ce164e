/*
 * Holds a hotline's id and phone number and makes it Parcelable so a list of them can be put in a
 * Bundle. writeToParcel and the Parcel constructor must keep the same field order, id then tel, or
 * the values come back swapped.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.hotline.selecthotline.model

import android.os.Parcel
import android.os.Parcelable

class HotlineModel(val id: String, val tel: String) : Parcelable {
    /**
     * A null string read from the parcel throws here, so both fields must have been written
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(tel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotlineModel> {
            override fun createFromParcel(parcel: Parcel): HotlineModel {
                return HotlineModel(parcel)
            }

            override fun newArray(size: Int): Array<HotlineModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
