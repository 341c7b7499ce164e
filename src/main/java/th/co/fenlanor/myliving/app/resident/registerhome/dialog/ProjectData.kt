/*
 * Project and user fields that Gson writes as the project_data object of the QR payload, under the
 * keys fixed by SerializedName.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.dialog

import com.google.gson.annotations.SerializedName

class ProjectData(
    @SerializedName("projectId")
    var projectId: String,
    @SerializedName("userImage")
    var userImage: String = "",
    @SerializedName("userTelephone")
    var userTelephone: String?,
    @SerializedName("userProjectName")
    var userProjectName: String = "",
    @SerializedName("toUserId")
    var toUserId: String = ""
)
