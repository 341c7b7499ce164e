package th.co.fenlanor.myliving.app.resident.dashboard.viewpager.juristic.model

import java.util.UUID

/*
    Base model representing different item types for Juristic Dashboard.
 */
class BaseJuristicDashboardJuristicInViewPagerModel(
    itemType: Int = 0,
    itemId: String = UUID.randomUUID().toString()
) {
}
