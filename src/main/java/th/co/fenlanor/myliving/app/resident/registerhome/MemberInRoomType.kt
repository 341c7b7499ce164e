/*
 * Defines the integer codes for owner, renter and resident and maps a code to its localized title;
 * any code other than owner or renter, unknown ones included, gets the residents title.
 */
package th.co.fenlanor.myliving.app.resident.registerhome

import android.content.Context

import th.co.fenlanor.myliving.app.R

object MemberInRoomType {

    const val TYPE_OWNER = 3
    const val TYPE_RENTER = 4
    const val TYPE_RESIDENT = 5

    fun getTypeTitle(type: Int, context: Context): String = when (type) {
        TYPE_OWNER -> context.getString(R.string.fragment_dialog_select_member_in_room_type_room_owner)
        TYPE_RENTER -> context.getString(R.string.fragment_dialog_select_member_in_room_type_tenant)
        else -> context.getString(R.string.fragment_dialog_select_member_in_room_type_residents_of)
    }
}
