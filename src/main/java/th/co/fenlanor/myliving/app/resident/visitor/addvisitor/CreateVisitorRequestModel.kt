/*
 * Holds the fields of a visitor create request. Only id, imageUri and imageUrl are var and can be
 * set after construction.
 */
package th.co.fenlanor.myliving.app.resident.visitor.addvisitor

import android.net.Uri

/**
 * Absent values default to "0" for carBrand and "" for tel and licensePlate.
 */
class CreateVisitorRequestModel(
        var id: String = "",
        val buildingId: String,
        val roomId: String,
        val name: String,
        val type: String,
        val tel: String = "",
        val carBrand: String = "0",
        val licensePlate: String = "",
        val startDate: String,
        val endDate: String,
        var imageUri: Uri? = null,
        var imageUrl: String? = ""
)
