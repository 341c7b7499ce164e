/*
 * Base for a dashboard item: a type code plus an item id that defaults to a random UUID.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.model

import java.util.UUID

open class BaseJuristicDashboardJuristicModel(
        val type: Int,
        val itemId: String = UUID.randomUUID().toString()
)
