/*
 * Shows one row per AlternateParcelSelectedModel, taking its data from the list given to
 * ListAdapter.submitList. DiffCallback first pairs old and new items by id, and only for paired
 * items checks the shown fields to decide whether to rebind. onCreateViewHolder inflates the row
 * layout once per holder, and onBindViewHolder passes the item at each position to
 * AlternateParcelSelectedViewHolder.bindData, which fills the title, tracking code, image and
 * date.
 */
package th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.model.AlternateParcelSelectedModel
import th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.viewholder.AlternateParcelSelectedViewHolder

class AlternateParcelSelectedAdapter :
    ListAdapter<AlternateParcelSelectedModel, AlternateParcelSelectedViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: AlternateParcelSelectedViewHolder, position: Int) {
        val item = getItem(position)
        holder.apply {
            bindData(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlternateParcelSelectedViewHolder {

        LayoutInflater.from(parent.context).inflate(
                R.layout.item_create_alternate_parcel_success,
                parent,
                false
        ).apply {
            // The return inside apply leaves onCreateViewHolder with the holder that wraps the
            // inflated view; the view is not attached here because RecyclerView does that.
            return AlternateParcelSelectedViewHolder(this)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<AlternateParcelSelectedModel>() {
        override fun areItemsTheSame(
                oldItem: AlternateParcelSelectedModel,
                newItem: AlternateParcelSelectedModel
        ): Boolean {
            // Two items with equal id count as one item even if every other field differs; the
            // contents check below then decides whether it is redrawn.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
                oldItem: AlternateParcelSelectedModel,
                newItem: AlternateParcelSelectedModel
        ): Boolean {
            // These shown fields, with parcelReferenceList for the tracking code, decide whether a
            // row is rebound.
            return oldItem.createDate == newItem.createDate
                    && oldItem.imageUrl == newItem.imageUrl
                    && oldItem.title == newItem.title
                    && oldItem.parcelReferenceList == newItem.parcelReferenceList
        }
    }

}
