/*
 * A shorter parcel record with id, image, tracking code, date and status as strings, also typed 0.
 */
package th.co.fenlanor.myliving.app.resident.parcel.model

class JuristicParcelNewModel(
    val id: String,
    val imageUrl: String,
    val trackCode: String,
    val date: String,
    val status: String,
    val receivedPerson: String? = ""
) : BaseJuristicParcelModel(0) {
}
