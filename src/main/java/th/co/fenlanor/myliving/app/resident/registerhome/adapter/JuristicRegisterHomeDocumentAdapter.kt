/*
 * Shows a room-grouped list of documents in a RecyclerView, with header rows and document rows in
 * one ListAdapter. Each item's type chooses the view holder in onCreateViewHolder.
 * onBindViewHolder casts the item according to the holder's class and gives document holders the
 * current click callbacks. DiffCallback decides which rows are rebound when a new list is
 * submitted.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.registerhome.model.BaseJuristicRegisterHomeModel
import th.co.fenlanor.myliving.app.resident.registerhome.model.JuristicRegisterHomeDocumentModel
import th.co.fenlanor.myliving.app.resident.registerhome.model.JuristicRegisterHomeHeaderModel
import th.co.fenlanor.myliving.app.resident.registerhome.viewholder.JuristicRegisterHomeDocumentViewHolder
import th.co.fenlanor.myliving.app.resident.registerhome.viewholder.JuristicRegisterHomeHeaderViewHolder
import th.co.fenlanor.myliving.utilities.L

/**
 * Items must be header or document models whose type values match the numbers that
 * onCreateViewHolder checks.
 */
class JuristicRegisterHomeDocumentAdapter :
    ListAdapter<BaseJuristicRegisterHomeModel, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * on click list
     */
    var onItemClickListener: ((item: JuristicRegisterHomeDocumentModel) -> Unit)? = null

    /**
     * on click delete list
     */
    var onDeleteItemClickListener: ((item: JuristicRegisterHomeDocumentModel) -> Unit)? = null

    // The setter form callers use; the JVM names keep them apart from the properties' own setters.
    @JvmName("setOnItemClick") fun setOnItemClickListener(listener: (JuristicRegisterHomeDocumentModel) -> Unit) { onItemClickListener = listener }
    @JvmName("setOnDeleteItemClick") fun setOnDeleteItemClickListener(listener: (JuristicRegisterHomeDocumentModel) -> Unit) { onDeleteItemClickListener = listener }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        L.e("DATA ITEM position : ${position}")
        when (holder) {
            is JuristicRegisterHomeHeaderViewHolder -> {
                // The cast relies on the item's type having produced this holder class; any other
                // model here throws.
                val data = getItem(position) as JuristicRegisterHomeHeaderModel
                holder.bindData(data)
            }
            is JuristicRegisterHomeDocumentViewHolder -> {
                val data = getItem(position) as JuristicRegisterHomeDocumentModel
                L.e("DATA ITEM : ${Gson().toJson(data)}")
                // Listeners are read at bind time, so a listener set after a row is bound reaches
                // that row only when it is bound again; a null listener is passed on as null.
                holder.bindData(data, onDeleteItemClickListener, onItemClickListener)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the model's own type value, so headers and documents must carry the
        // numbers handled below.
        return getItem(position).type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        L.e("DATA ITEM viewType : ${viewType}")
        return when (viewType) {
            // Type 1 builds a header holder and type 2 a document holder. Any other value falls
            // back to a header holder, and binding then casts that item to the header model.
            1 -> {
                JuristicRegisterHomeHeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_juristic_register_home_header,
                        parent,
                        false
                    )
                )
            }
            2 -> {
                JuristicRegisterHomeDocumentViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_juristic_register_home_document,
                        parent,
                        false
                    )
                )
            }
            else -> {
                JuristicRegisterHomeHeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_juristic_register_home_header,
                        parent,
                        false
                    )
                )
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<BaseJuristicRegisterHomeModel>() {
        override fun areItemsTheSame(
            oldItem: BaseJuristicRegisterHomeModel,
            newItem: BaseJuristicRegisterHomeModel
        ): Boolean {
            // Rows are matched by itemId, so two items with the same itemId are treated as the
            // same row, moved or changed.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: BaseJuristicRegisterHomeModel,
            newItem: BaseJuristicRegisterHomeModel
        ): Boolean {
            // Contents count as equal whenever the type matches, so an item kept with the same
            // itemId and type is not rebound even if its other fields differ.
            return oldItem.type == newItem.type
        }
    }
}
