package th.co.fenlanor.myliving.pojo.dao.listjuristic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ListJuristic() : Parcelable {

    /**
     * The JSON key is "toUserId" while the property is userId. Renaming the property leaves the
     * key unchanged.
     */
    @SerializedName("toUserId")
    var userId: String? = null

    @SerializedName("userImage")
    var userImage: String? = null

    @SerializedName("userProjectName")
    var userProjectName: String? = null

    @SerializedName("projectId")
    var projectId: String? = null

    /**
     * The key "userTelephone" is read as a list of strings, not a single number.
     */
    @SerializedName("userTelephone")
    var telList: List<String>? = null

    // Only a presence marker is written; no field values travel through the parcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListJuristic> = object : Parcelable.Creator<ListJuristic> {
            override fun createFromParcel(parcel: Parcel): ListJuristic? {
                // A 0 marker gives null. Since only 1 is written, unparceling yields a
                // ListJuristic with all fields null.
                return if (parcel.readInt() == 0) {
                    null
                } else ListJuristic()
            }

            override fun newArray(size: Int): Array<ListJuristic?> {
                return arrayOfNulls(size)
            }
        }
    }
}
