/*
 * Models one person row of the register-home list, reported as TYPE_PERSON. It holds where the
 * person lives (plan, building, floor and room), a display id, image, title and subtitle, and
 * profile details such as phone, sex, birth date, email, car and marital status. The profile
 * fields are var, so screens can edit them after the row is built, while location and identity
 * stay fixed. The companion invoke builds the same object from entity-side parameter names.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import th.co.fenlanor.myliving.app.resident.registerhome.model.BaseJuristicRegisterHomeViewHolder.TYPE_PERSON

/**
 * Parcelize writes only this class's constructor values, so an unparcelled copy gets a new itemId
 * from the base default.
 */
@Parcelize
class JuristicRegisterHomePersonModel(val planId: String = "", val planName: String = "", val budId: String = "", val budName: String = "", val floorId: String = "", val roomId: String = "", val id: String, val personType: Int = 3, val imageUrl: String?, val title: String, val subTitle: String,
var tel: String = "", var sex: String = "0", var birthDate: String? = "", var email: String? = "", var carBrand: String? = "", var nationnalityId: String? = "", var maritalStatus: String? = "0", var licencePlate: String? = "", var remark: String? = "",
var butlerApp: String? = "", val userIdentify: String? = "", val userIsOwner: String? = "") : BaseJuristicRegisterHomeModel(TYPE_PERSON), Parcelable {
    /**
     * Takes the entity-side names the room list builds persons with; each fills the constructor
     * parameter in the same position (personSrc is imageUrl, personName title, personLevel
     * subTitle, userTel tel, userGender sex, the own* values the rest).
     */
    companion object {
        /**
         * Unlike the constructor, every parameter here is required, so defaults such as personType
         * 3 or sex "0" never apply.
         */
        operator fun invoke(planId: String, planName: String, budId: String, budName: String, floorId: String, roomId: String, id: String, personType: Int,
                            personSrc: String?, personName: String, personLevel: String, userTel: String, userGender: String, ownBirthDate: String?,
                            ownEmail: String?, ownCarBrand: String?, ownNationalityId: String?, ownMaritalStatus: String?, ownLicencePlate: String?,
                            ownRemark: String?, ownButlerApp: String?, ownIndentify: String?, userIsOwner: String?) =
            JuristicRegisterHomePersonModel(planId, planName, budId, budName, floorId, roomId, id, personType, imageUrl = personSrc,
                    title = personName, subTitle = personLevel, tel = userTel, sex = userGender, birthDate = ownBirthDate, email = ownEmail,
                    carBrand = ownCarBrand, nationnalityId = ownNationalityId, maritalStatus = ownMaritalStatus, licencePlate = ownLicencePlate,
                    remark = ownRemark, butlerApp = ownButlerApp, userIdentify = ownIndentify, userIsOwner = userIsOwner)
    }
}
