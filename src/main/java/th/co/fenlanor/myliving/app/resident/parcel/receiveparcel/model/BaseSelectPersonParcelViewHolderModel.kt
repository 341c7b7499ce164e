/*
 * Gives each list model a view type and a random unique id.
 */
package th.co.fenlanor.myliving.app.resident.parcel.receiveparcel.model

import java.util.UUID

open class BaseSelectPersonParcelViewHolderModel (val itemType: Int, val itemId: String = UUID.randomUUID().toString())
