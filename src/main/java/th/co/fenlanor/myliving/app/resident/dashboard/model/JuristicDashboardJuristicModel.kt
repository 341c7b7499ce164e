/*
 * Holds one juristic dashboard entry: its ids, title texts, image fields, location, member, start
 * and end dates and times, and a profile name. It is Parcelable so it can travel in a Bundle or
 * inside a JuristicDashboardJuristicViewPagerModel page. writeToParcel and the Parcel constructor
 * share one layout: an id presence int, then fourteen strings in declaration order. Any field
 * added or reordered must change both of them the same way.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.model

import android.os.Parcel
import android.os.Parcelable

class JuristicDashboardJuristicModel (
        var id : Int? = 0,
        var projectId : String,
        var title : String? = "",
        var subTitle : String? = "",
        var flag : String? = "",
        var imageUrl: String? = "",
        val location: String = "",
        val memberId: String = "",
        val startDate: String?,
        val endDate: String?,
        val startTime : String? = "",
        val endTime : String? = "",
        val imageUrlStaff : String? = "",
        val fixStatusTitle : String? = "",
        val userProfileName: String = ""
) : Parcelable {
    /**
     * Reads back exactly what writeToParcel wrote. For example, the ints 1 then 7 give id 7, while
     * a single 0 gives a null id, and the next read is projectId. projectId, location, memberId
     * and userProfileName are non-null, so a null string read for any of them throws here.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!
    ) {
    }

    /**
     * Takes the event field names the dashboard converters use, each mapped to the primary
     * parameter in the same position (categoryService and serviceName fill imageUrlStaff and
     * fixStatusTitle).
     */
    constructor(
            id: Int, projectId: String, title: String?, description: String?, imageDir: String?,
            imageFileName: String?, buildingId: String, memberPropertyId: String, startSlotDate: String?,
            endSlotDate: String?, startSlotTime: String?, endSlotTime: String?, categoryService: String?,
            serviceName: String?, profileName: String
    ) : this(id = id, projectId = projectId, title = title, subTitle = description, flag = imageDir,
            imageUrl = imageFileName, location = buildingId, memberId = memberPropertyId,
            startDate = startSlotDate, endDate = endSlotDate, startTime = startSlotTime, endTime = endSlotTime,
            imageUrlStaff = categoryService, fixStatusTitle = serviceName, userProfileName = profileName)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag for the nullable id, followed by its value when present
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        // This order must match the read order in the Parcel constructor. A single shifted string
        // would put every later value into the wrong field.
        parcel.writeString(projectId)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(flag)
        parcel.writeString(imageUrl)
        parcel.writeString(location)
        parcel.writeString(memberId)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(imageUrlStaff)
        parcel.writeString(fixStatusTitle)
        parcel.writeString(userProfileName)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds the Parcelable creator.
     * JuristicDashboardJuristicViewPagerModel also calls it directly for each nested entry.
     */
    companion object CREATOR : Parcelable.Creator<JuristicDashboardJuristicModel> {
        override fun createFromParcel(parcel: Parcel): JuristicDashboardJuristicModel {
            return JuristicDashboardJuristicModel(parcel)
        }

        override fun newArray(size: Int): Array<JuristicDashboardJuristicModel?> {
            return arrayOfNulls(size)
        }
    }
}
