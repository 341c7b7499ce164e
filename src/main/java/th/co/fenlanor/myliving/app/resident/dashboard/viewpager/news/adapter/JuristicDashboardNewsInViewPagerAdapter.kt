/*
 * Turns a submitted list of news models into pager rows. Each row inflates one item layout, and
 * binding hands the row its model and the shared click callback. Lists are diffed with
 * DiffCallback: the id decides whether two entries are the same item, and the image URL, title and
 * subtitle decide whether that row is rebound.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.viewpager.news.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardNewsModel
import th.co.fenlanor.myliving.app.resident.dashboard.viewpager.news.viewholder.JuristicDashboardNewsInViewPagerViewHolder

class JuristicDashboardNewsInViewPagerAdapter :
	ListAdapter<JuristicDashboardNewsModel, JuristicDashboardNewsInViewPagerViewHolder>(
		DiffCallback()
	) {

	/**
	 * Read at each bind, so a value set later reaches only rows bound afterwards; null leaves taps
	 * doing nothing.
	 */
	var onItemClickListener: ((JuristicDashboardNewsModel) -> Unit)? = null

	override fun onBindViewHolder(
		holder: JuristicDashboardNewsInViewPagerViewHolder,
		position: Int,
	) {
		holder.bindData(getItem(position), onItemClickListener)
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int,
	): JuristicDashboardNewsInViewPagerViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val rootView = inflater.inflate(
			R.layout.item_juristic_dashboard_news_in_viewpager,
			parent,
			false
		)
		return JuristicDashboardNewsInViewPagerViewHolder(rootView)
	}

	class DiffCallback : DiffUtil.ItemCallback<JuristicDashboardNewsModel>() {

		override fun areItemsTheSame(
			oldItem: JuristicDashboardNewsModel,
			newItem: JuristicDashboardNewsModel,
		): Boolean {
			return oldItem.id == newItem.id
		}

		override fun areContentsTheSame(
			oldItem: JuristicDashboardNewsModel,
			newItem: JuristicDashboardNewsModel,
		): Boolean {
			// A change only in fields not compared here does not rebind the row.
			return oldItem.imageUrl == newItem.imageUrl &&
					oldItem.title == newItem.title &&
					oldItem.subTitle == newItem.subTitle
		}
	}
}
