/*
 * Binds a news row by making a tap anywhere on it report the bound model to a callback.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.viewpager.news.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardNewsModel

class JuristicDashboardNewsInViewPagerViewHolder(itemView: View) :
	RecyclerView.ViewHolder(itemView) {

	fun bindData(
		item: JuristicDashboardNewsModel,
		listener: ((JuristicDashboardNewsModel) -> Unit)?,
	): View {
		// Replaces any earlier handler, so a recycled row reports only its latest item.
		itemView.setOnClickListener {
			listener?.invoke(item)
		}
		return itemView
	}
}
