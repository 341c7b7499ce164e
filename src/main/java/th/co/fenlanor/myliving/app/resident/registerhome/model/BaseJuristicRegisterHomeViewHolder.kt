/*
 * Integer view types that tell header rows apart from person rows.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.model

object BaseJuristicRegisterHomeViewHolder {
    const val TYPE_HEADER = 1
    const val TYPE_PERSON = 2
}
