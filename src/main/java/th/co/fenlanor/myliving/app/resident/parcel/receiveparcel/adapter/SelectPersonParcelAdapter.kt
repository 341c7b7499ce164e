/*
 * Shows a list of person rows and create rows in a RecyclerView. getItemViewType reads each
 * model's itemType. onCreateViewHolder then inflates the layout and holder for that type, and
 * onBindViewHolder passes the item and the current click callbacks to that holder. DiffCallback
 * matches rows across submitted lists by itemId.
 */
package th.co.fenlanor.myliving.app.resident.parcel.receiveparcel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.parcel.receiveparcel.model.BaseSelectPersonParcelViewHolderModel
import th.co.fenlanor.myliving.app.resident.parcel.receiveparcel.model.SelectPersonParcelItemModel
import th.co.fenlanor.myliving.app.resident.parcel.receiveparcel.model.SelectPersonParcelViewHolderType
import th.co.fenlanor.myliving.app.resident.parcel.receiveparcel.viewholder.SelectPersonParcelCreateViewHolder
import th.co.fenlanor.myliving.app.resident.parcel.receiveparcel.viewholder.SelectPersonParcelItemViewHolder

class SelectPersonParcelAdapter : ListAdapter<BaseSelectPersonParcelViewHolderModel, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Each callback is handed to a holder at bind time, so replacing one later reaches only rows
     * bound after the change.
     */
    var onCreateClickListener: (() -> Unit)? = null
    var onItemClickListener: ((SelectPersonParcelItemModel) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only if every model with itemType TYPE_ITEM is a
        // SelectPersonParcelItemModel, because the holder was chosen from that type.
        when(holder) {
            is SelectPersonParcelItemViewHolder -> holder.bindData(getItem(position) as SelectPersonParcelItemModel, onItemClickListener)
            is SelectPersonParcelCreateViewHolder -> holder.bindData(onCreateClickListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            SelectPersonParcelViewHolderType.TYPE_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_person_parcel, parent, false)
                SelectPersonParcelItemViewHolder(view)
            }
            SelectPersonParcelViewHolderType.TYPE_CREATE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_person_parcel_create, parent, false)
                SelectPersonParcelCreateViewHolder(view)
            }
            else -> {
                // Any unknown view type falls back to the person row layout and holder.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_person_parcel, parent, false)
                SelectPersonParcelItemViewHolder(view)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<BaseSelectPersonParcelViewHolderModel>() {

        override fun areItemsTheSame(oldItem: BaseSelectPersonParcelViewHolderModel, newItem: BaseSelectPersonParcelViewHolderModel): Boolean {
            // Each newly built SelectPersonParcelItemModel gets a fresh random itemId, so a
            // rebuilt list counts as all-new items and its rows are replaced rather than updated.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(oldItem: BaseSelectPersonParcelViewHolderModel, newItem: BaseSelectPersonParcelViewHolderModel): Boolean {
            return oldItem.itemType == newItem.itemType
        }
    }
}
