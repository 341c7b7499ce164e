/*
 * Holds one room choice and flattens it to a Parcel so room lists can travel in a Bundle. Four
 * strings are written in order: roomId, roomTitle, buildingId, floorId. The Parcel constructor
 * reads them back in that order, and the second one becomes roomTitle by way of roomNo.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.selectroom

import android.os.Parcel
import android.os.Parcelable

class SelectRoomModel(
    var roomId: String,
    roomNo: String,
    var buildingId: String,
    var floorId: String
) : Parcelable {
    var roomTitle: String = roomNo

    /**
     * Each read uses !!, so a null string at any of the four positions throws instead of yielding
     * a model.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roomId)
        parcel.writeString(roomTitle)
        parcel.writeString(buildingId)
        parcel.writeString(floorId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectRoomModel> {
        override fun createFromParcel(parcel: Parcel): SelectRoomModel {
            return SelectRoomModel(parcel)
        }

        override fun newArray(size: Int): Array<SelectRoomModel?> {
            return arrayOfNulls(size)
        }
    }

}
