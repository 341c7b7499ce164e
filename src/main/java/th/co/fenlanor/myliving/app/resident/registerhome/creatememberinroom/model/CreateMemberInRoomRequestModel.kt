package th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroom.model

import android.net.Uri

/**
 * Optional text fields default to empty strings rather than null; sex defaults to "M".
 */
class CreateMemberInRoomRequestModel(
        var id: String,
        var memberType: String,
        var buildId: String,
        var floorId: String,
        var roomId: String,
        var name: String,
        var sex: String = "M",
        var birthDate: String,
        var nationalityId: String,
        var maritalStatus: String = "",
        var telephone: String = "",
        var email: String = "",
        var carBrand: String = "",
        var carLicencePlate: String = "",
        var remark: String = "",
        var imageUri: Uri? = null,
        var imageSrc: String = ""
)
