/*
 * Shows room notification entries in a RecyclerView. DiffCallback decides which rows move or are
 * rebound when a new list is submitted. The four click callbacks are plain nullable properties
 * that are read at bind time and passed to each holder. A callback set after rows are bound
 * reaches only rows bound later.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardJuristicModel
import th.co.fenlanor.myliving.app.resident.dashboard.model.RoomNotificationModel
import th.co.fenlanor.myliving.app.resident.dashboard.viewholder.JuristicRoomViewHolder

class JuristicRoomAdapter : ListAdapter<RoomNotificationModel, JuristicRoomViewHolder>(DiffCallback()) {

    /**
     * Null means no handler. The holder receives whatever value is set when the row binds.
     */
    var onItemClickListener: ((String, String) -> Unit)? = null
    var onChatClickListener: ((String) -> Unit)? = null
    var onSeeAllClickListener: ((RoomNotificationModel) -> Unit)? = null
    var onQrCodeClickListener: ((JuristicDashboardJuristicModel) -> Unit)? = null

    override fun onBindViewHolder(holder: JuristicRoomViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(
            item,
            onSeeAllClickListener,
            onItemClickListener,
            onChatClickListener,
            onQrCodeClickListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JuristicRoomViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the layout params are resolved.
        val rootView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_juristic_room,
            parent,
            false
        )
        return JuristicRoomViewHolder(rootView)
    }
}
