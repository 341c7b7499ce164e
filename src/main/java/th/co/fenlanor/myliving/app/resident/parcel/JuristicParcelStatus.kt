/*
 * Holds two one-letter status codes, named for new and received parcels.
 */
package th.co.fenlanor.myliving.app.resident.parcel

object JuristicParcelStatus {
    const val TYPE_NEW = "N"
    const val TYPE_RECEIVED = "Y"
}
