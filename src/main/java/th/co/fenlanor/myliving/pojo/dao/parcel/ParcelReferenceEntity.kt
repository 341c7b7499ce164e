/*
 * Holds one parcel reference ID, read from JSON and able to be written to and rebuilt from an
 * Android Parcel.
 */
package th.co.fenlanor.myliving.pojo.dao.parcel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ParcelReferenceEntity(@field:SerializedName("parcelRefId")
                            var referenceId: String? = "") : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // This write and createFromParcel must stay in step, one string out and one string back in the
    // same order; adding a field means changing both.
    parcel.writeString(referenceId)
  }

  class Creator : Parcelable.Creator<ParcelReferenceEntity> {
    override fun createFromParcel(source: Parcel): ParcelReferenceEntity {
      return ParcelReferenceEntity(source.readString())
    }

    override fun newArray(size: Int): Array<ParcelReferenceEntity?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ParcelReferenceEntity> = Creator()
  }
}
