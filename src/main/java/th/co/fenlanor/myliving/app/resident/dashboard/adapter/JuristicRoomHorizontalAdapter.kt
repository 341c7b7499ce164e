/*
 * Lists JuristicDashboardJuristicViewPagerModel entries in a horizontal row layout. The nested
 * DiffCallback matches rows by itemId and redraws them when their page entries change. The chat,
 * item and QR code callbacks are held in nullable properties and can be set directly or through
 * the setter functions. They are handed to each holder when it binds, so rows bound before a
 * callback is set keep the old value until they are rebound.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardJuristicModel
import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardJuristicViewPagerModel
import th.co.fenlanor.myliving.app.resident.dashboard.viewholder.JuristicRoomHorizontalViewHolder

class JuristicRoomHorizontalAdapter :
    ListAdapter<JuristicDashboardJuristicViewPagerModel, JuristicRoomHorizontalViewHolder>(
        DiffCallback()
    ) {

    /**
     * Stays null until set, and a holder bound meanwhile receives null.
     */
    var onChatClickListener: ((String) -> Unit)? = null
    var onItemClickListener: ((JuristicDashboardJuristicModel) -> Unit)? = null
    var onQrCodeClickListener: ((JuristicDashboardJuristicModel) -> Unit)? = null

    // The setter form callers use; the JVM names keep them apart from the properties' own setters.
    @JvmName("setOnChatClick") fun setOnChatClickListener(listener: (String) -> Unit) { onChatClickListener = listener }
    @JvmName("setOnItemClick") fun setOnItemClickListener(listener: (JuristicDashboardJuristicModel) -> Unit) { onItemClickListener = listener }
    @JvmName("setOnQrCodeClick") fun setOnQrCodeClickListener(listener: (JuristicDashboardJuristicModel) -> Unit) { onQrCodeClickListener = listener }

    override fun onBindViewHolder(holder: JuristicRoomHorizontalViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item, onChatClickListener, onItemClickListener, onQrCodeClickListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): JuristicRoomHorizontalViewHolder {
        // The row is inflated without attaching it, because RecyclerView adds it to the parent
        // itself.
        val rootView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_main_juristic_project_horizontal,
            parent,
            false
        )
        return JuristicRoomHorizontalViewHolder(rootView)
    }

    /**
     * Compares pager page models. It is a separate class from the top-level DiffCallback, which
     * compares room notifications.
     */
    class DiffCallback : DiffUtil.ItemCallback<JuristicDashboardJuristicViewPagerModel>() {
        override fun areItemsTheSame(
            oldItem: JuristicDashboardJuristicViewPagerModel,
            newItem: JuristicDashboardJuristicViewPagerModel
        ): Boolean {
            return when {
                // Rows are matched only by itemId. An entry whose itemId changes is handled as a
                // removal plus an insertion, not as an update.
                oldItem.itemId == newItem.itemId -> true
                else -> false
            }
        }

        override fun areContentsTheSame(
            oldItem: JuristicDashboardJuristicViewPagerModel,
            newItem: JuristicDashboardJuristicViewPagerModel
        ): Boolean {
            return when {
                // The page entries are compared, so a page whose entries change is rebound.
                oldItem.data == newItem.data -> true
                else -> false
            }
        }
    }
}
