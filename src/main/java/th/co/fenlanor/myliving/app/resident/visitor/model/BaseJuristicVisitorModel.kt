package th.co.fenlanor.myliving.app.resident.visitor.model

import java.util.UUID

/**
 * Row of the visitor list; itemType picks the row layout and itemId defaults to a fresh UUID.
 */
open class BaseJuristicVisitorModel(
    val itemType: Int,
    val itemId: String = UUID.randomUUID().toString()
)
