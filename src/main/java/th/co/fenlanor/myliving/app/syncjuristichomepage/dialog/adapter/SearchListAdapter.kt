/*
 * Shows search entries in a RecyclerView through ListAdapter, which compares each new list with
 * the previous one using DiffCallback. Each row inflates item_search_result and, on every bind,
 * receives the current selection listener.
 */
package th.co.fenlanor.myliving.app.syncjuristichomepage.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.syncjuristichomepage.dialog.SearchResultModel
import th.co.fenlanor.myliving.app.syncjuristichomepage.dialog.SearchResultViewHolder

class SearchListAdapter : ListAdapter<SearchResultModel, SearchResultViewHolder>(DiffCallback()) {

    /**
     * Set this before rows are bound; rows already shown keep the old listener until they are
     * bound again.
     */
    var onItemSelectedListener: ((item: SearchResultModel) -> Unit)? = null

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item, onItemSelectedListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        // The view is not attached to the parent here because RecyclerView adds it itself.
        return SearchResultViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_search_result,
                    parent,
                    false
                )
        )
    }

    class DiffCallback : DiffUtil.ItemCallback<SearchResultModel>() {
        /**
         * Identity is the itemId, so entries rebuilt with new random ids count as new items even
         * when their titles match.
         */
        override fun areItemsTheSame(oldItem: SearchResultModel, newItem: SearchResultModel): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        /**
         * Only the title is compared because only the title is shown; a change in data alone does
         * not rebind the row.
         */
        override fun areContentsTheSame(oldItem: SearchResultModel, newItem: SearchResultModel): Boolean {
            return oldItem.title == newItem.title
        }
    }
}
