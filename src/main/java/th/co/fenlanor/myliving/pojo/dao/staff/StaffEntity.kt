/*
 * Gson model of one staff member. It holds the id, name and surname, telephone, sex, department,
 * position and staffSrc, plus the values under the staffStartResolve and staffEndResolve keys.
 */
package th.co.fenlanor.myliving.pojo.dao.staff

import com.google.gson.annotations.SerializedName

/**
 * Only staffId is declared non-null; every other field is nullable with an empty-string default.
 */
class StaffEntity(
    @SerializedName("staffId")
    val staffId: String,
    @SerializedName("userProfileName")
    val userProfileName: String?="",
    @SerializedName("userProfileSurname")
    val userProfileSurname: String?="",
    @SerializedName("staffSrc")
    val staffSrc: String?="",
    @SerializedName("staffSex")
    val staffSex: String?="",
    @SerializedName("staffDeptId")
    val staffDeptId: String?="",
    @SerializedName("staffPosition")
    val staffPosition: String?="",
    @SerializedName("userTelephone")
    val userTelephone: String?="",
    @SerializedName("staffStartResolve")
    val staffStartResolve: String?="",
    @SerializedName("staffEndResolve")
    val staffEndResolve: String?=""
)
