package th.co.fenlanor.myliving.app.resident.visitor.addvisitorsuccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * What the visitor pass screen shows: the visitor id (encoded in the QR), name, photo, type title
 * and the visit window as "yyyy-MM-dd HH:mm:ss" strings.
 */
@Parcelize
class CreateVisitorSuccessModel(
    val id: String,
    val name: String,
    val imageUrl: String,
    val typeTitle: String,
    val startDate: String? = null,
    val endDate: String? = null
) : Parcelable
