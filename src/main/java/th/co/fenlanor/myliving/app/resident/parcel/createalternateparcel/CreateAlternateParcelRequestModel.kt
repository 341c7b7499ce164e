/*
 * Request body with the chosen ids packed into one nullable string.
 */
package th.co.fenlanor.myliving.app.resident.parcel.createalternateparcel

class CreateAlternateParcelRequestModel(
        val parcelIdList: String?,
        val personId: String = "",
        val alternateId: String = ""
)
