/*
 * Carries one create or update request for a room member, using the field names of the request
 * side. The fragment fills it through the companion's invoke, which maps its form-side names onto
 * these. Blank optional values are empty strings, and no new picture is a null imageUri.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroom.model

import android.net.Uri

/**
 * Defaults apply only when an argument is omitted: sex is "M", the optional text fields are empty,
 * imageUri is null and imageSrc is empty. Those last two are what a create request without a
 * previous picture sends.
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
) {
    /**
     * Takes the form-side names the create and edit screens use; each fills the constructor
     * parameter in the same position (personType is memberType, tel telephone, carPlateNo
     * carLicencePlate, contactId imageUri, roomContactId imageSrc).
     */
    companion object {
        operator fun invoke(id: String, personType: String, buildId: String, floorId: String, roomId: String, name: String, sex: String = "M",
                            birthDate: String, nationalityId: String, maritalStatus: String = "", tel: String = "", email: String = "",
                            carBrand: String = "", carPlateNo: String = "", remark: String = "", contactId: Uri? = null, roomContactId: String = "") =
            CreateMemberInRoomRequestModel(id, memberType = personType, buildId = buildId, floorId = floorId, roomId = roomId, name = name,
                    sex = sex, birthDate = birthDate, nationalityId = nationalityId, maritalStatus = maritalStatus, telephone = tel,
                    email = email, carBrand = carBrand, carLicencePlate = carPlateNo, remark = remark, imageUri = contactId,
                    imageSrc = roomContactId)
    }
}
