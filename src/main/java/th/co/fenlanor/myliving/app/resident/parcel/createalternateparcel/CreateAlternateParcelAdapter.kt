/*
 * Lists CreateAlternateParcelModel rows, each bound to a CreateAlternateParcelViewHolder inflated
 * from item_create_alternate_parcel. The selection callback is passed to the holder on every bind.
 * Items are matched by id and redrawn only when isChecked or userId changes.
 */
package th.co.fenlanor.myliving.app.resident.parcel.createalternateparcel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import th.co.fenlanor.myliving.app.R

class CreateAlternateParcelAdapter : ListAdapter<CreateAlternateParcelModel, CreateAlternateParcelViewHolder>(
    DiffCallback()
) {
    var onSelectedChangeListener: ((CreateAlternateParcelModel) -> Unit)? = null

    // The setter form callers use; the JVM names keep them apart from the properties' own setters.
    @JvmName("setOnSelectedChange") fun setOnSelectedChangeListener(listener: (CreateAlternateParcelModel) -> Unit) { onSelectedChangeListener = listener }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreateAlternateParcelViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_create_alternate_parcel, parent, false)

        return CreateAlternateParcelViewHolder(view)
    }

    /**
     * currentList holds the last list submitted and diffed, so position indexes the item shown in
     * that row.
     */
    override fun onBindViewHolder(holder: CreateAlternateParcelViewHolder, position: Int) {
        val item = currentList[position]
        holder.bindData(item, onSelectedChangeListener)
    }

    class DiffCallback : DiffUtil.ItemCallback<CreateAlternateParcelModel>() {
        override fun areItemsTheSame(oldItem: CreateAlternateParcelModel, newItem: CreateAlternateParcelModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CreateAlternateParcelModel, newItem: CreateAlternateParcelModel): Boolean {
            // For items with the same id, a row is rebound only when isChecked or userId differs.
            // Changes to other fields stay unseen until the row is bound again for another reason.
            return oldItem.isChecked == newItem.isChecked && oldItem.userId == newItem.userId
        }
    }

}
