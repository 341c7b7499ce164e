/*
 * Displays a mixed list of notification rows (spacers, date headers, promotion items and juristic
 * items) in a RecyclerView fed through ListAdapter. Each model's type serves as the view type:
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts the item to the
 * model class matching the holder. Click callbacks are stored on the adapter and handed to holders
 * at bind time. DiffCallback decides which rows are kept or rebound when a new list is submitted.
 */
package th.co.fenlanor.myliving.app.notification.dashboard.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.notification.dashboard.model.BaseNotificationModel
import th.co.fenlanor.myliving.app.notification.dashboard.model.NotificationAdvertisingModel
import th.co.fenlanor.myliving.app.notification.dashboard.model.NotificationDateModel
import th.co.fenlanor.myliving.app.notification.dashboard.model.NotificationJuristicModel
import th.co.fenlanor.myliving.app.notification.dashboard.model.NotificationSpaceModel
import th.co.fenlanor.myliving.app.notification.dashboard.viewholder.BaseNotificationViewHolderType
import th.co.fenlanor.myliving.app.notification.dashboard.viewholder.NotificationDateViewHolder
import th.co.fenlanor.myliving.app.notification.dashboard.viewholder.NotificationJuristicViewHolder
import th.co.fenlanor.myliving.app.notification.dashboard.viewholder.NotificationPromotionViewHolder
import th.co.fenlanor.myliving.app.notification.dashboard.viewholder.NotificationSpaceViewHolder

class NotificationDashboardListAdapter: ListAdapter<BaseNotificationModel, RecyclerView.ViewHolder>(DiffCallback()) {
    /**
     * Callbacks stay null until set, and onBindViewHolder passes their current values, so a later
     * change reaches a row only when that row is next bound.
     */
    var onAdvertisingItemClickListener: ((NotificationAdvertisingModel) -> Unit)? = null
    var onJuristicItemClickListener: ((NotificationJuristicModel) -> Unit)? = null
    var onQrCodeClickListener: ((NotificationJuristicModel) -> Unit)? = null
    var onChatItemClickListener: ((NotificationJuristicModel) -> Unit)? = null

    // The setter form callers use; the JVM names keep them apart from the properties' own setters.
    @JvmName("setOnJuristicItemClick") fun setOnJuristicItemClickListener(listener: (NotificationJuristicModel) -> Unit) { onJuristicItemClickListener = listener }
    @JvmName("setOnQrCodeClick") fun setOnQrCodeClickListener(listener: (NotificationJuristicModel) -> Unit) { onQrCodeClickListener = listener }
    @JvmName("setOnChatItemClick") fun setOnChatItemClickListener(listener: (NotificationJuristicModel) -> Unit) { onChatItemClickListener = listener }

    /**
     * The holder's class was chosen from the item's type in onCreateViewHolder, so each branch
     * casts the item to the model class that belongs with that holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is NotificationPromotionViewHolder -> {
                val item = getItem(position) as NotificationAdvertisingModel
                holder.bindData(item, onAdvertisingItemClickListener)
            }
            is NotificationJuristicViewHolder -> {
                val item = getItem(position) as NotificationJuristicModel
                // Juristic rows get three separate callbacks: one for the row itself, one for chat
                // and one for the QR code.
                holder.bindData(item, onJuristicItemClickListener, onChatItemClickListener, onQrCodeClickListener)
            }
            is NotificationDateViewHolder -> {
                val item = getItem(position) as NotificationDateModel
                holder.bindData(item)
            }
            is NotificationSpaceViewHolder -> {
                val item = getItem(position) as NotificationSpaceModel
                holder.bindData(item)
            }
        }
    }

    /**
     * The model's own type is returned unchanged, so it must equal one of the
     * BaseNotificationViewHolderType constants to get its own layout.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        Log.e("viewType : ", viewType.toString())
        val viewHolder : RecyclerView.ViewHolder
        // Each known type pairs one layout with one holder class; onBindViewHolder relies on this
        // pairing to cast items.
        when(viewType) {
            BaseNotificationViewHolderType.TYPE_SPACE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification_space, parent, false)
                viewHolder = NotificationSpaceViewHolder(view)
            }
            BaseNotificationViewHolderType.TYPE_DATE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification_date, parent, false)
                viewHolder = NotificationDateViewHolder(view)
            }
            BaseNotificationViewHolderType.TYPE_ITEM_PROMOTION -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification_promotion, parent, false)
                viewHolder = NotificationPromotionViewHolder(view)
            }
            BaseNotificationViewHolderType.TYPE_ITEM_JURISTIC -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification_juristic, parent, false)
                viewHolder = NotificationJuristicViewHolder(view)
            }
            else -> {
                // Any unrecognised type gets the date layout and holder rather than throwing.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification_date, parent, false)
                viewHolder = NotificationDateViewHolder(view)
            }
        }
        return viewHolder
    }

    /**
     * Item identity is decided by itemId, and content equality only by type.
     */
    class DiffCallback: DiffUtil.ItemCallback<BaseNotificationModel>() {
        override fun areItemsTheSame(oldItem: BaseNotificationModel, newItem: BaseNotificationModel): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        /**
         * Contents count as the same whenever the type matches. For an item kept by itemId,
         * changes in its other fields produce no change event, and the row is not rebound.
         */
        override fun areContentsTheSame(oldItem: BaseNotificationModel, newItem: BaseNotificationModel): Boolean {
            return oldItem.type == newItem.type
        }
    }
}
