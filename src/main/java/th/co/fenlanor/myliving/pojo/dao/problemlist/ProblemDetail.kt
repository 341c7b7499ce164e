/*
 * Carries one reported problem decoded from JSON: its building, room, reporting user, topic,
 * description, type, status and resolution fields, plus image and staff lists. Most fields stay as
 * received nullable strings; only the creation time gets typed access, through a Date property
 * that converts to and from the stored text with the pattern "yyyy-MM-dd HH:mm:ss".
 */
package th.co.fenlanor.myliving.pojo.dao.problemlist

import com.google.gson.annotations.SerializedName

import java.util.Date

import th.co.fenlanor.myliving.pojo.dao.staff.StaffEntity
import th.co.fenlanor.myliving.utilities.DateFormat

class ProblemDetail {

    @SerializedName("budId")
    var budId: String? = null

    // Raw date text as received; exposed as a Date through problemCrateDate
    @SerializedName("problemCrateDate")
    private var problemCrateDateText: String? = null

    /**
     * Having no backing field, this property is skipped by Gson, which reads and writes only the
     * private text; each read parses that text again through DateFormat.format, so the Date
     * returned for null or malformed text is whatever that helper gives.
     */
    var problemCrateDate: Date
        get() = DateFormat.format("yyyy-MM-dd HH:mm:ss",problemCrateDateText)
        set(value) {
            problemCrateDateText = DateFormat.format("yyyy-MM-dd HH:mm:ss",value)
        }

    @SerializedName("problemDesc")
    var problemDesc: String? = null

    @SerializedName("problemFlag")
    var problemFlag: String? = null

    @SerializedName("problemId")
    var problemId: String? = null

    @SerializedName("problemObjectType")
    var problemObjectType: String? = null

    @SerializedName("problemRemark")
    var problemRemark: String? = null

    @SerializedName("problemResolveDate")
    var problemResolveDate: String? = null

    @SerializedName("problemResolved")
    var problemResolved: String? = null

    @SerializedName("problemSrc")
    var problemSrc: String? = null

    @SerializedName("problemStatus")
    var problemStatus: String? = null

    /**
     * The Kotlin name differs from the JSON key "problemStatusDesc", so lookups in raw JSON must
     * use the key.
     */
    @SerializedName("problemStatusDesc")
    var problemStatusDescription: String? = null

    @SerializedName("problemTopic")
    var problemTopic: String? = null

    @SerializedName("problemType")
    var problemType: String? = null

    @SerializedName("userId")
    var userId: String? = null

    @SerializedName("userProfileName")
    var userProfileName: String? = null

    @SerializedName("userProfileSurname")
    var userProfileSurname: String? = null

    @SerializedName("listImageProblem")
    var listImageProblem: List<ImageSrc>? = null

    @SerializedName("listStaff")
    var listStaff: List<StaffEntity>? = null

    @SerializedName("roomId")
    var roomId:String? =""
}
