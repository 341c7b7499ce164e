/*
 * Shows one row per AlternateParcelSelectedQrCodeModel with a QR image and a title, taking its
 * data from the list given to ListAdapter.submitList. DiffCallback tells the list diff which rows
 * are the same item and which need rebinding. onCreateViewHolder inflates the tracking-code row
 * layout, and onBindViewHolder passes the item at each position to the holder's bindData.
 */
package th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.AlternateParcelSelectedQrCodeModel
import th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.viewholder.AlternateParcelQrCodeViewHolder

class AlternateParcelQrCodeAdapter :
    ListAdapter<AlternateParcelSelectedQrCodeModel, AlternateParcelQrCodeViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: AlternateParcelQrCodeViewHolder, position: Int) {
        val item = getItem(position)
        holder.apply {
            bindData(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlternateParcelQrCodeViewHolder {

        // attachToRoot is false because RecyclerView attaches the row view itself, and the return
        // inside apply returns the new holder from onCreateViewHolder.
        LayoutInflater.from(parent.context).inflate(
                R.layout.item_create_alternate_parcel_success_tracking_code,
                parent,
                false
        ).apply {
            return AlternateParcelQrCodeViewHolder(this)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<AlternateParcelSelectedQrCodeModel>() {
        override fun areItemsTheSame(
                oldItem: AlternateParcelSelectedQrCodeModel,
                newItem: AlternateParcelSelectedQrCodeModel
        ): Boolean {
            // Rows match by id alone, so an item whose id stays the same is moved or rebound in
            // place rather than removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
                oldItem: AlternateParcelSelectedQrCodeModel,
                newItem: AlternateParcelSelectedQrCodeModel
        ): Boolean {
            // Only title and trackingCode take part, so a change in any other field leaves the row
            // as it is.
            return oldItem.title == newItem.title
                    && oldItem.trackingCode == newItem.trackingCode
                    && oldItem.title == newItem.title
        }
    }

}
