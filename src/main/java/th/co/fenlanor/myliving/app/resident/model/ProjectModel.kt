/*
 * Carries a project's id, title, image URL, phone list and user id between Android components as a
 * Parcelable. writeToParcel writes the five fields in a fixed order, and Creator.createFromParcel
 * reads them back in that same order.
 */
package th.co.fenlanor.myliving.app.resident.model

import android.os.Parcel
import android.os.Parcelable

class ProjectModel(
    val id: String,
    val title: String? = "",
    val imageUrl: String? = "",
    val telList: List<String> = mutableListOf(),
    val userId: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectModel> = Creator()
    }

    class Creator : Parcelable.Creator<ProjectModel> {
        /**
         * The reads must match the write order in writeToParcel. A field added, removed or swapped
         * on one side alone shifts every later value.
         */
        override fun createFromParcel(`in`: Parcel) = ProjectModel(
            `in`.readString(), `in`.readString(), `in`.readString(), `in`.createStringArrayList(), `in`.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ProjectModel>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeStringList(telList)
        parcel.writeString(userId)

    }

}
