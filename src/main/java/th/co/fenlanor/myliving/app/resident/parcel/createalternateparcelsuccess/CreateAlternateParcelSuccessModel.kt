/*
 * Carries the success screen's data across Android Parcel boundaries: a QR-code model, the
 * receiver name, a tracking string and two optional lists. writeToParcel and
 * Creator.createFromParcel must handle fields in the same order: QR-code model, name, first list,
 * tracking string, second list. Nested models write themselves into the same parcel in place, so
 * their own write and read order must match as well, or every later field is read from the wrong
 * position.
 */
package th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess

import android.os.Parcel
import android.os.Parcelable
import th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.model.AlternateParcelSelectedModel

class CreateAlternateParcelSuccessModel(
    val modelForCreateQrCode: CreateAlternateParcelSuccessQrCodeModel,
    val receivePersonName: String,
    val qrCodeList: List<AlternateParcelSelectedQrCodeModel>? = ArrayList(),
    val qrCodeTracking: String = "",
    val parcelList: List<AlternateParcelSelectedModel>? = ArrayList()
) : Parcelable {

    // Each nullable list is preceded by a 1/0 flag telling whether it is present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written inline rather than as a parcelable, so the Creator reads it back directly
        // through that model's CREATOR.
        modelForCreateQrCode.writeToParcel(parcel, 0)
        parcel.writeString(receivePersonName)
        // Example: a list of 2 writes 1, then 2, then two models in turn; a null list writes only
        // 0 and nothing else.
        qrCodeList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { model ->
                model.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(qrCodeTracking)
        parcelList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { model ->
                model.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CreateAlternateParcelSuccessModel> {
        override fun createFromParcel(parcel: Parcel): CreateAlternateParcelSuccessModel = CreateAlternateParcelSuccessModel(
            CreateAlternateParcelSuccessQrCodeModel.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            if (parcel.readInt() != 0) {
                // Counts down from size, so a stored size of 0 yields an empty list, which stays
                // distinct from the null case flagged by 0.
                val size = parcel.readInt()
                ArrayList<AlternateParcelSelectedQrCodeModel>(size).apply {
                    var i = size
                    while (i != 0) {
                        add(AlternateParcelSelectedQrCodeModel.CREATOR.createFromParcel(parcel))
                        i--
                    }
                }
            } else null,
            parcel.readString()!!,
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<AlternateParcelSelectedModel>(size).apply {
                    var i = size
                    while (i != 0) {
                        add(AlternateParcelSelectedModel.CREATOR.createFromParcel(parcel))
                        i--
                    }
                }
            } else null
        )

        override fun newArray(size: Int): Array<CreateAlternateParcelSuccessModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateAlternateParcelSuccessModel> = Creator()
    }
}
