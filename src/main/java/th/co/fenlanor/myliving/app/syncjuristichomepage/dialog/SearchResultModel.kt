/*
 * A search entry with a display title, an attached data string and an identifier, which can be
 * passed through a Parcel.
 */
package th.co.fenlanor.myliving.app.syncjuristichomepage.dialog

import android.os.Parcel
import android.os.Parcelable

import java.util.UUID

/**
 * Entries created without an itemId each get a fresh random UUID, so two entries with the same
 * title still differ.
 */
class SearchResultModel(val title: String, val data: String, val itemId: String = UUID.randomUUID().toString()) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(data)
        dest.writeString(itemId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SearchResultModel> {
        override fun createFromParcel(parcel: Parcel): SearchResultModel {
            // Reading back the stored itemId keeps the same identity after a parcel round trip
            // instead of drawing a new UUID.
            return SearchResultModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchResultModel?> {
            return arrayOfNulls(size)
        }
    }

}
