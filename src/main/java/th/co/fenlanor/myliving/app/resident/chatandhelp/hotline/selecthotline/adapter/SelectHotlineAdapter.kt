/*
 * Feeds HotlineModel items to a RecyclerView through ListAdapter, so updates are compared with
 * DiffCallback instead of redrawn in full. Every row is a SelectHotlineViewHolder, and
 * onItemClickListener is handed to each one when it is bound.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.hotline.selecthotline.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.chatandhelp.hotline.selecthotline.model.HotlineModel
import th.co.fenlanor.myliving.app.resident.chatandhelp.hotline.selecthotline.viewholder.SelectHotlineViewHolder

class SelectHotlineAdapter : ListAdapter<HotlineModel, RecyclerView.ViewHolder>(DiffCallback()) {
    var onItemClickListener: ((model: HotlineModel) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only SelectHotlineViewHolder, so every row reaches the bind
        // below.
        if (holder !is SelectHotlineViewHolder) return
        holder.bindData(getItem(position), onItemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_hotline, parent, false)
        return SelectHotlineViewHolder(view)
    }

    class DiffCallback : DiffUtil.ItemCallback<HotlineModel>() {
        override fun areItemsTheSame(oldItem: HotlineModel, newItem: HotlineModel): Boolean {
            // Rows are matched by id, so an old and a new item with the same id count as one row
            // that may have moved or changed.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: HotlineModel, newItem: HotlineModel): Boolean {
            // Only tel is compared because it is the one field the row displays; the same id and
            // the same tel mean the row is not rebound.
            return oldItem.tel == newItem.tel
        }
    }
}
