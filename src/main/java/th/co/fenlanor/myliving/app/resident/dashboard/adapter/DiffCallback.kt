/*
 * Tells RecyclerView's DiffUtil when two room notification entries are the same row and when that
 * row must be redrawn. Identity rests on roomId alone. Contents compare the building, floor, plan
 * and notification list, so a room whose notifications change keeps its place but is rebound.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.adapter

import androidx.recyclerview.widget.DiffUtil
import th.co.fenlanor.myliving.app.resident.dashboard.model.RoomNotificationModel

class DiffCallback : DiffUtil.ItemCallback<RoomNotificationModel>() {
    override fun areItemsTheSame(
        oldItem: RoomNotificationModel,
        newItem: RoomNotificationModel
    ): Boolean {
        return when {
            // Entries with equal roomId count as one row even when every other field differs.
            // Duplicate roomIds in one list would therefore be treated as a single item.
            oldItem.roomId == newItem.roomId -> true
            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: RoomNotificationModel,
        newItem: RoomNotificationModel
    ): Boolean {
        return when {
            // The notification pages are compared, so notifications that change without changing
            // the size still rebind the row.
            oldItem.buildingId == newItem.buildingId && oldItem.buildingId == newItem.buildingId && oldItem.budingName == newItem.budingName && oldItem.floorId == newItem.floorId && oldItem.planId == newItem.planId &&
                    oldItem.notificationList == newItem.notificationList -> true
            else -> false
        }
    }
}
