package th.co.fenlanor.myliving.app.resident.visitor.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One registered visitor. Dates stay as the server's "yyyy-MM-dd HH:mm:ss" strings; type is the
 * visitor type code and carBrand "0" means none. Parcelled whole for the edit screen.
 */
@Parcelize
class JuristicVisitorModel(
    val id: String,
    val buildingId: String,
    val roomId: String,
    val userId: String,
    val imageUrl: String,
    val name: String,
    val type: String,
    val startDateTime: String?,
    val endDateTime: String?,
    val tel: String = "",
    val carBrand: String = "0",
    val licensePlate: String = ""
) : BaseJuristicVisitorModel(0), Parcelable
