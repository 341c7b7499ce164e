/*
 * View type codes that map list models to row layouts.
 */
package th.co.fenlanor.myliving.app.resident.parcel.receiveparcel.model

object SelectPersonParcelViewHolderType {
    const val TYPE_ITEM = 1
    const val TYPE_CREATE = 2
}
