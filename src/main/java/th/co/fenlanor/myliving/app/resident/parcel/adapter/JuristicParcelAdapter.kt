/*
 * Shows JuristicParcelModel items in a RecyclerView, with updates diffed by itemId and type. Every
 * row uses the item_juristic_parcel layout and a JuristicParcelViewHolder. Both click callbacks
 * are read at bind time and handed to the holder, so rows bound before a callback changes were
 * given the earlier value.
 */
package th.co.fenlanor.myliving.app.resident.parcel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.parcel.model.JuristicParcelModel
import th.co.fenlanor.myliving.app.resident.parcel.viewholder.JuristicParcelViewHolder

class JuristicParcelAdapter : ListAdapter<JuristicParcelModel, RecyclerView.ViewHolder>(DiffCallback()) {

    var onQrCodeItemClickListener: ((JuristicParcelModel) -> Unit)? = null
    var onImageItemClickListener: ((JuristicParcelModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_juristic_parcel, parent, false)

        return JuristicParcelViewHolder(view)
    }

    /**
     * The item's type becomes the view type. onCreateViewHolder ignores it, so its only effect is
     * to keep rows of different types in separate recycle pools.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is JuristicParcelViewHolder) {
            val item = currentList[position]
            holder.bindData(item, onQrCodeItemClickListener, onImageItemClickListener)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<JuristicParcelModel>() {

        override fun areItemsTheSame(oldItem: JuristicParcelModel, newItem: JuristicParcelModel) = oldItem.itemId == newItem.itemId

        /**
         * Only type is compared, so a change to any other field of an item with the same itemId
         * does not rebind its row.
         */
        override fun areContentsTheSame(oldItem: JuristicParcelModel, newItem: JuristicParcelModel) = oldItem.type == newItem.type
    }

}
