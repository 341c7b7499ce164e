/*
 * Base for list rows: a view type plus a per-instance random UUID itemId.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.model

import java.util.UUID

open class BaseJuristicRegisterHomeModel(val type: Int, val itemId: String = UUID.randomUUID().toString())
