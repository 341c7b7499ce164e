/*
 * Top-level QR payload that Gson serialises: a type tag, the ProjectData and the member type,
 * under the keys given.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.dialog

import com.google.gson.annotations.SerializedName

class QrCodeCreateMemberInRoomModel(
    @SerializedName("DBL_QR_TYPE")
    val type: String,
    @SerializedName("project_data")
    val projectData: ProjectData,
    @SerializedName("member_type")
    val memberType: Int
)
