/*
 * Shows one page of juristic entries as a vertical nested list. Each call to bindData builds a new
 * inner adapter and passes its three click events on to the caller's optional callbacks. It then
 * installs the adapter with a vertical LinearLayoutManager and submits the page's data. Chat
 * clicks pass only the entry's memberId, while item and QR clicks pass the whole model.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardJuristicModel
import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardJuristicViewPagerModel
import th.co.fenlanor.myliving.app.resident.dashboard.viewpager.juristic.adapter.JuristicDashboardJuristicInViewPagerAdapter

class JuristicRoomHorizontalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindData(
        item: JuristicDashboardJuristicViewPagerModel,
        onChatClick: ((String) -> Unit)?,
        onItemClick: ((JuristicDashboardJuristicModel) -> Unit)?,
        onQrCodeClick: ((JuristicDashboardJuristicModel) -> Unit)?
    ) = itemView.apply {
        val adapter = JuristicDashboardJuristicInViewPagerAdapter().apply {
            setOnChatClickListener {
                onChatClick?.invoke(it.memberId)
            }
            setOnItemClickListener {
                onItemClick?.invoke(it)
            }
            setOnQrCodeClickListener {
                onQrCodeClick?.invoke(it)
            }
        }
        // The safe call means a layout without rvMainJuristicNotification skips setup, but the
        // list is still submitted to the unattached adapter below.
        findViewById<RecyclerView>(R.id.rvMainJuristicNotification)?.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
        }
        adapter.submitList(item.data)
    }
}
