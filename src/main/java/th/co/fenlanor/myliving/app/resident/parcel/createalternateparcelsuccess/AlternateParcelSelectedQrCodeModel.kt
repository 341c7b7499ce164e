package th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess

import android.os.Parcel
import android.os.Parcelable

/**
 * One QR row of the success dialog. The row is titled with the tracking code; qrCodeTrackingCode
 * keeps the JSON pickup payload. writeToParcel and createFromParcel keep the same field order.
 */
class AlternateParcelSelectedQrCodeModel(
    val parcelId: String,
    val trackingCode: String? = null,
    val qrCodeTrackingCode: String? = null
) : Parcelable {

    val id: String
        get() = parcelId

    val title: String
        get() = trackingCode.orEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parcelId)
        parcel.writeString(trackingCode)
        parcel.writeString(qrCodeTrackingCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AlternateParcelSelectedQrCodeModel> {
        override fun createFromParcel(parcel: Parcel): AlternateParcelSelectedQrCodeModel =
            AlternateParcelSelectedQrCodeModel(parcel.readString()!!, parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<AlternateParcelSelectedQrCodeModel?> = arrayOfNulls(size)
    }
}
