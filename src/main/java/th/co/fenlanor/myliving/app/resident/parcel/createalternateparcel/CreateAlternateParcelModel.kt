/*
 * Holds one selectable entry in the dialog's list. isChecked is a var so a selection can be
 * flipped in place, and trackCode defaults to an empty string, not null.
 */
package th.co.fenlanor.myliving.app.resident.parcel.createalternateparcel

import java.util.Date
import th.co.fenlanor.myliving.pojo.dao.parcel.ParcelReferenceEntity

class CreateAlternateParcelModel(
        val id: String,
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
        var isChecked: Boolean = false
)
