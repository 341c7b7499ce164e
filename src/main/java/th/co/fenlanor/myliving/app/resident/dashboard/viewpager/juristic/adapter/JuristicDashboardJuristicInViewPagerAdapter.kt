/*
 * Feeds JuristicDashboardJuristicModel rows into a RecyclerView through ListAdapter, which
 * compares each submitted list with the previous one using DiffCallback. onCreateViewHolder
 * inflates the item layout. onBindViewHolder passes the item and the three current click callbacks
 * to the view holder's bindData, which wires them onto the row's views.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.viewpager.juristic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardJuristicModel
import th.co.fenlanor.myliving.app.resident.dashboard.viewpager.juristic.viewholder.JuristicDashboardJuristicInViewPagerViewHolder

class JuristicDashboardJuristicInViewPagerAdapter :
    ListAdapter<JuristicDashboardJuristicModel, JuristicDashboardJuristicInViewPagerViewHolder>(DiffCallback()) {
    /**
     * These are read at bind time, so a listener set or replaced after rows are bound only reaches
     * rows bound later. A null listener makes the matching tap do nothing.
     */
    var onItemClickListener :((JuristicDashboardJuristicModel) -> Unit)? = null
    var onChatClickListener :((JuristicDashboardJuristicModel) -> Unit)? = null
    var onQrCodeClickListener :((JuristicDashboardJuristicModel) -> Unit)? = null

    // The setter form callers use; the JVM names keep them apart from the properties' own setters.
    @JvmName("setOnItemClick") fun setOnItemClickListener(listener: (JuristicDashboardJuristicModel) -> Unit) { onItemClickListener = listener }
    @JvmName("setOnChatClick") fun setOnChatClickListener(listener: (JuristicDashboardJuristicModel) -> Unit) { onChatClickListener = listener }
    @JvmName("setOnQrCodeClick") fun setOnQrCodeClickListener(listener: (JuristicDashboardJuristicModel) -> Unit) { onQrCodeClickListener = listener }

    override fun onBindViewHolder(holder: JuristicDashboardJuristicInViewPagerViewHolder, position: Int) {
        holder.bindData(getItem(position), onItemClickListener, onChatClickListener, onQrCodeClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JuristicDashboardJuristicInViewPagerViewHolder {
        return JuristicDashboardJuristicInViewPagerViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.item_juristic_dashboard_juristic_in_viewpager,
                    parent,
                    false
                )
        )
    }

    class DiffCallback : DiffUtil.ItemCallback<JuristicDashboardJuristicModel>() {
        override fun areItemsTheSame(oldItem: JuristicDashboardJuristicModel, newItem: JuristicDashboardJuristicModel): Boolean {
            // Identity is the id alone, so an item that keeps its id is updated in place rather
            // than removed and reinserted.
            return oldItem.id == newItem.id
        }

        /**
         * Only image URL, title and subtitle are compared. An item that changes just its flag,
         * times, location or status compares equal and is not rebound, so its row keeps showing
         * the old values.
         */
        override fun areContentsTheSame(oldItem: JuristicDashboardJuristicModel, newItem: JuristicDashboardJuristicModel): Boolean {
            return oldItem.imageUrl == newItem.imageUrl
                    && oldItem.title == newItem.title
                    && oldItem.subTitle == newItem.subTitle
        }
    }

}
