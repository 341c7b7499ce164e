/*
 * Parent of the parcel models: a type code plus a random UUID item id by default.
 */
package th.co.fenlanor.myliving.app.resident.parcel.model

import java.util.UUID

open class BaseJuristicParcelModel(
    val type: Int,
    val itemId: String = UUID.randomUUID().toString()
) {
}
