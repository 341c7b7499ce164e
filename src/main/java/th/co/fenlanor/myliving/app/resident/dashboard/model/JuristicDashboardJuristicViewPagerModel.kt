/*
 * Groups juristic dashboard entries into one pager page, with a random UUID as the default item
 * id. It parcels as the entry count, then each entry inline through its own writeToParcel, then
 * the id.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.model

import android.os.Parcel
import android.os.Parcelable

import java.util.UUID

class JuristicDashboardJuristicViewPagerModel (
        val data: List<JuristicDashboardJuristicModel> = arrayListOf(),
        val itemId: String = UUID.randomUUID().toString()
) : Parcelable {
    /**
     * A page with two entries reads back as count 2, two entries rebuilt through the entry
     * CREATOR, then itemId. itemId must be non-null.
     */
    constructor(parcel: Parcel) : this(
            kotlin.run {
                // item count, then each item written without a null marker
                val count = parcel.readInt()
                val list = ArrayList<JuristicDashboardJuristicModel>(count)
                repeat(count) {
                    list.add(JuristicDashboardJuristicModel.CREATOR.createFromParcel(parcel))
                }
                list
            },
            parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must come first and equal the number of entries written, because reading
        // depends on it to know where the entries stop and itemId begins.
        parcel.writeInt(data.size)
        for (model in data) {
            model.writeToParcel(parcel, 0)
        }
        parcel.writeString(itemId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JuristicDashboardJuristicViewPagerModel> {
        override fun createFromParcel(parcel: Parcel): JuristicDashboardJuristicViewPagerModel {
            return JuristicDashboardJuristicViewPagerModel(parcel)
        }

        override fun newArray(size: Int): Array<JuristicDashboardJuristicViewPagerModel?> {
            return arrayOfNulls(size)
        }
    }
}
