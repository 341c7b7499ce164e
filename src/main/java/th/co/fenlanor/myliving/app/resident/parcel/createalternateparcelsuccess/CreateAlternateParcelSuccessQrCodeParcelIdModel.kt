/*
 * Wraps a single parcel id that travels through a Parcel as one string, forming the element type
 * of the QR-code model's list.
 */
package th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess

import android.os.Parcel
import android.os.Parcelable

class CreateAlternateParcelSuccessQrCodeParcelIdModel(
    val parcelId: String
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parcelId)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CreateAlternateParcelSuccessQrCodeParcelIdModel> {
        override fun createFromParcel(parcel: Parcel): CreateAlternateParcelSuccessQrCodeParcelIdModel =
            CreateAlternateParcelSuccessQrCodeParcelIdModel(parcel.readString()!!)

        override fun newArray(size: Int): Array<CreateAlternateParcelSuccessQrCodeParcelIdModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateAlternateParcelSuccessQrCodeParcelIdModel> = Creator()
    }
}
