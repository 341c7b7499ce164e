/*
 * Carries one parcel's full record: owner names, plan, building, room and user ids, receive status
 * and dates, title, references, tracking code and images.
 */
package th.co.fenlanor.myliving.app.resident.parcel.model

import java.util.Date
import th.co.fenlanor.myliving.pojo.dao.parcel.ParcelReferenceEntity
import th.co.fenlanor.myliving.pojo.dao.problemlist.ImageSrc

/**
 * Fixes the base type at 0 and leaves itemId at its default, so each instance gets a new random
 * UUID.
 */
class JuristicParcelModel(
    val id: String,
    val userProfileName: String,
    val userProfileSurname: String,
    val planId: String,
    val buildingId: String? = null,
    val roomId: String? = null,
    val userId: String? = null,
    val imageUrl: String,
    val receiveStatus: String? = null,
    val createDate: Date? = null,
    val receiveName: String? = null,
    val receiveDate: Date? = null,
    val title: String,
    var parcelReferenceList: List<ParcelReferenceEntity>? = null,
    val trackCode: String? = "",
    val listImageParcel: List<ImageSrc>
) : BaseJuristicParcelModel(0) {
}
