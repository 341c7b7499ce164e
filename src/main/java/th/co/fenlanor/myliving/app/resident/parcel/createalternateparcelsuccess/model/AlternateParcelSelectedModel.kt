/*
 * Holds one selected parcel's id, image URL, optional creation date, title and optional parcel
 * references, and turns it into a Parcel and back. writeToParcel writes the fields in a fixed
 * order, and CREATOR.createFromParcel reads them back in exactly that order, so any field added to
 * one side must be added to the other at the same position. The reference list is framed with a
 * presence flag and a count so that a null list and an empty list come back as they went in.
 */
package th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import th.co.fenlanor.myliving.pojo.dao.parcel.ParcelReferenceEntity

class AlternateParcelSelectedModel(
    val id: String,
    val imageUrl: String,
    val createDate: Date? = null,
    val title: String,
    var parcelReferenceList: List<ParcelReferenceEntity>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        // The Date goes in through Serializable, so a null createDate is written as null and read
        // back as null.
        parcel.writeSerializable(createDate)
        parcel.writeString(title)
        // Presence flag, then the size and each entry
        val parcelReferenceList = parcelReferenceList
        if (parcelReferenceList != null) {
            parcel.writeInt(1)
            parcel.writeInt(parcelReferenceList.size)
            for (entity in parcelReferenceList) {
                // Each entry writes its own fields right after the count, in list order, with
                // flags of 0.
                entity.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AlternateParcelSelectedModel> {
        override fun createFromParcel(parcel: Parcel): AlternateParcelSelectedModel {
            // The !! relies on id, imageUrl and title having been written as non-null Strings by
            // writeToParcel; a parcel written some other way fails here with a
            // NullPointerException.
            val id = parcel.readString()!!
            val imageUrl = parcel.readString()!!
            val createDate = parcel.readSerializable() as Date?
            val title = parcel.readString()!!
            val parcelReferenceList: ArrayList<ParcelReferenceEntity>?
            if (parcel.readInt() != 0) {
                // The count sets how many entries are read; a count of 2 reads two entries, and a
                // count of 0 gives an empty list rather than null.
                var size = parcel.readInt()
                parcelReferenceList = ArrayList(size)
                while (size != 0) {
                    parcelReferenceList.add(ParcelReferenceEntity.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                parcelReferenceList = null
            }
            return AlternateParcelSelectedModel(id, imageUrl, createDate, title, parcelReferenceList)
        }

        override fun newArray(size: Int): Array<AlternateParcelSelectedModel?> {
            return arrayOfNulls(size)
        }
    }

}
