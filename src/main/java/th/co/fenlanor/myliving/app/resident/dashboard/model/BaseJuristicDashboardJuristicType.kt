/*
 * Integer codes that tell parcel dashboard items apart from notification dashboard items.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.model

object BaseJuristicDashboardJuristicType {
    const val TYPE_PARCEL = 1
    const val TYPE_NOTIFICATION = 2
}
