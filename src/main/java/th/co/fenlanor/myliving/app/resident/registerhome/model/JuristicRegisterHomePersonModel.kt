package th.co.fenlanor.myliving.app.resident.registerhome.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import th.co.fenlanor.myliving.app.resident.registerhome.model.BaseJuristicRegisterHomeViewHolder.TYPE_PERSON

/**
 * Only id, imageUrl, title and subTitle lack defaults. The var fields can change after
 * construction and are still parcelled; itemId is not, so it changes on restore.
 */
@Parcelize
class JuristicRegisterHomePersonModel(val planId: String = "", val planName: String = "", val budId: String = "", val budName: String = "", val floorId: String = "", val roomId: String = "", val id: String, val personType: Int = 3, val imageUrl: String?, val title: String, val subTitle: String,
var tel: String = "", var sex: String = "0", var birthDate: String? = "", var email: String? = "", var carBrand: String? = "", var nationnalityId: String? = "", var maritalStatus: String? = "0", var licencePlate: String? = "", var remark: String? = "",
var butlerApp: String? = "", val userIdentify: String? = "", val userIsOwner: String? = "") : BaseJuristicRegisterHomeModel(TYPE_PERSON), Parcelable
