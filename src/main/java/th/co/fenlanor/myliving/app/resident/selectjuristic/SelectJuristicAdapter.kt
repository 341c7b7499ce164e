/*
 * Lists selectable projects in a RecyclerView through ListAdapter, which diffs each submitted list
 * on a background thread and rebinds only the rows that changed. Every row uses the
 * item_select_juristic layout. The click callback is read at bind time, so it must be set before
 * rows are bound.
 */
package th.co.fenlanor.myliving.app.resident.selectjuristic

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.model.ProjectModel

class SelectJuristicAdapter: ListAdapter<ProjectModel, RecyclerView.ViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<ProjectModel>(){
        override fun areItemsTheSame(oldItem: ProjectModel, newItem: ProjectModel): Boolean {
            return  oldItem.id == newItem.id
        }

        /**
         * Only imageUrl and title are compared, so a project whose other fields change while both
         * stay equal is not rebound.
         */
        override fun areContentsTheSame(oldItem: ProjectModel, newItem: ProjectModel): Boolean {
            return  oldItem.imageUrl == newItem.imageUrl && oldItem.title == newItem.title
        }

    }

    var onItemClickListener: ((item: ProjectModel) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is SelectJuristicViewHolder ->{
                val model = getItem(position)
                holder.bindData(model,onItemClickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type falls to else, so each holder is a SelectJuristicViewHolder.
        var vh: RecyclerView.ViewHolder?  = null
        when(viewType){
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_juristic, parent, false)
                vh = SelectJuristicViewHolder(view)
            }
        }
        return vh
    }


}
