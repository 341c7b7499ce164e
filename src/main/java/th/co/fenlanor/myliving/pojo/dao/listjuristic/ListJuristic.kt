/*
 * Holds one contact entry read from JSON and moves it through an Android Parcel. Gson fills userId
 * from toUserId and telList from userTelephone, so those JSON keys differ from the property names.
 * The write and read sides must keep the same order, ending with the string list.
 */
package th.co.fenlanor.myliving.pojo.dao.listjuristic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ListJuristic() : Parcelable {

    @SerializedName("toUserId")
    var userId: String? = null

    @SerializedName("userImage")
    var userImage: String? = null

    @SerializedName("userProjectName")
    var userProjectName: String? = null

    @SerializedName("projectId")
    var projectId: String? = null

    @SerializedName("userTelephone")
    var telList: List<String>? = null

    // A presence marker is written first, followed by the field values.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Always 1, so data written here never reads back as null.
        parcel.writeInt(1)
        parcel.writeString(userId)
        parcel.writeString(userImage)
        parcel.writeString(userProjectName)
        parcel.writeString(projectId)
        // A null list is written as a length of -1, which createStringArrayList turns back into
        // null, so null and empty lists stay distinct.
        parcel.writeStringList(telList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListJuristic> = object : Parcelable.Creator<ListJuristic> {
            override fun createFromParcel(parcel: Parcel): ListJuristic? {
                // A 0 marker gives null. Otherwise the field values follow the marker.
                return if (parcel.readInt() == 0) {
                    null
                } else ListJuristic().apply {
                    userId = parcel.readString()
                    userImage = parcel.readString()
                    userProjectName = parcel.readString()
                    projectId = parcel.readString()
                    telList = parcel.createStringArrayList()
                }
            }

            // Every element of the returned array starts as null.
            override fun newArray(size: Int): Array<ListJuristic?> {
                return arrayOfNulls(size)
            }
        }
    }
}
