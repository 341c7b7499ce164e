/*
 * Holds an id plus a list of parcel-id models, and flattens them into a Parcel as the id, the list
 * size, then each element. The Creator reads them back in that same order. The list is non-null,
 * so unlike the success model no presence flag is written before the size.
 */
package th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess

import android.os.Parcel
import android.os.Parcelable

class CreateAlternateParcelSuccessQrCodeModel(
    val altId: String,
    val parcelRef: List<CreateAlternateParcelSuccessQrCodeParcelIdModel> = ArrayList()
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(altId)
        parcel.writeInt(parcelRef.size)
        parcelRef.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CreateAlternateParcelSuccessQrCodeModel> {
        override fun createFromParcel(parcel: Parcel): CreateAlternateParcelSuccessQrCodeModel {
            val altId = parcel.readString()!!
            // This size decides how many element reads follow. If it does not match what the
            // writer stored, every later field in the enclosing parcel is shifted.
            val size = parcel.readInt()
            val parcelRef = ArrayList<CreateAlternateParcelSuccessQrCodeParcelIdModel>(size).apply {
                var i = size
                while ( i != 0 ) {
                    add(CreateAlternateParcelSuccessQrCodeParcelIdModel.CREATOR.createFromParcel(parcel))
                    i--
                }
            }
            return CreateAlternateParcelSuccessQrCodeModel(altId, parcelRef)
        }

        override fun newArray(size: Int): Array<CreateAlternateParcelSuccessQrCodeModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateAlternateParcelSuccessQrCodeModel> = Creator()
    }
}
