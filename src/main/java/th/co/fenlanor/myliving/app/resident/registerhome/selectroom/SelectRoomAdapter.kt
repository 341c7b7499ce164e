/*
 * Shows room choices in a RecyclerView: each row is inflated from item_select_room and bound by
 * SelectRoomViewHolder. ListAdapter diffs every submitted list with DiffCallback. The
 * onItemClickListener field is handed to each bind, so set it before rows are bound.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.selectroom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import th.co.fenlanor.myliving.app.R

class SelectRoomAdapter : ListAdapter<SelectRoomModel, RecyclerView.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectRoomViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_select_room, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SelectRoomViewHolder -> holder.bindData(getItem(position), onItemClickListener)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SelectRoomModel>() {
        override fun areItemsTheSame(oldItem: SelectRoomModel, newItem: SelectRoomModel): Boolean {
            // Identity rests on roomId alone, so two rows sharing a roomId count as the same item.
            return oldItem.roomId == newItem.roomId
        }

        override fun areContentsTheSame(
            oldItem: SelectRoomModel,
            newItem: SelectRoomModel
        ): Boolean {
            // Only roomTitle decides whether a row is redrawn. A change to buildingId or floorId
            // alone leaves the row as it was.
            return oldItem.roomTitle == newItem.roomTitle
        }
    }

    var onItemClickListener: ((SelectRoomModel) -> Unit)? = null

}
