/*
 * Shows visitor entries in a RecyclerView through ListAdapter, which diffs each submitted list by
 * item ID and content. A JuristicVisitorViewHolder binds every row and receives the edit, delete
 * and QR callbacks held in the three listener properties. These callbacks can be set directly or
 * through the setter functions.
 */
package th.co.fenlanor.myliving.app.resident.visitor

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.visitor.model.BaseJuristicVisitorModel
import th.co.fenlanor.myliving.app.resident.visitor.model.JuristicVisitorModel
import th.co.fenlanor.myliving.app.resident.visitor.viewholder.JuristicVisitorViewHolder

class JuristicVisitorAdapter : ListAdapter<BaseJuristicVisitorModel, RecyclerView.ViewHolder>(DiffCallback()) {

    var onEditPersonClickListener: ((JuristicVisitorModel) -> Unit)? = null
    var onDeletePersonClickListener: ((JuristicVisitorModel) -> Unit)? = null
    var onQrCodeClickListener: ((JuristicVisitorModel) -> Unit)? = null

    // The setter form callers use; the JVM names keep them apart from the properties' own setters.
    @JvmName("setOnEditPersonClick") fun setOnEditPersonClickListener(listener: (JuristicVisitorModel) -> Unit) { onEditPersonClickListener = listener }
    @JvmName("setOnDeletePersonClick") fun setOnDeletePersonClickListener(listener: (JuristicVisitorModel) -> Unit) { onDeletePersonClickListener = listener }
    @JvmName("setOnQrCodeClick") fun setOnQrCodeClickListener(listener: (JuristicVisitorModel) -> Unit) { onQrCodeClickListener = listener }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is JuristicVisitorViewHolder -> {
                // Every item must be a JuristicVisitorModel or the cast throws. The callbacks are
                // passed in delete, edit, QR order, which differs from the order they are declared
                // in.
                holder.bindData(getItem(position) as JuristicVisitorModel, onDeletePersonClickListener, onEditPersonClickListener, onQrCodeClickListener)
            }
        }
    }

    /**
     * The view type comes from the model's itemType, but onCreateViewHolder builds the same holder
     * for any value.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // Type 0 and every other type inflate the same layout into the same holder.
        0 -> JuristicVisitorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_juristic_visitor, parent, false))
        else -> JuristicVisitorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_juristic_visitor, parent, false))
    }

    class DiffCallback : DiffUtil.ItemCallback<BaseJuristicVisitorModel>() {
        /**
         * Rows with equal itemId count as the same row and can be moved or rebound; a changed ID
         * is handled as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: BaseJuristicVisitorModel, newItem: BaseJuristicVisitorModel): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        /**
         * The items are compared with equals, so a same-id item with changed fields is rebound.
         */
        override fun areContentsTheSame(oldItem: BaseJuristicVisitorModel, newItem: BaseJuristicVisitorModel): Boolean {
            return oldItem == newItem
        }
    }

}
