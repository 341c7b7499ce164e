/*
 * Defines the visitor type codes 1 to 3 and maps a code to its display label.
 */
package th.co.fenlanor.myliving.app.resident.visitor

object VisitorType {

    const val TYPE_VISITOR = 1
    const val TYPE_FIXER = 2
    const val TYPE_OTHER = 3

    fun getTypeTitle(type: Int) : String {
        // TYPE_OTHER and any unknown code share the last label.
        return when (type) {
            TYPE_VISITOR ->  "แขก"
            TYPE_FIXER ->  "ช่าง"
            else -> "อื่นๆ"
        }
    }

}
