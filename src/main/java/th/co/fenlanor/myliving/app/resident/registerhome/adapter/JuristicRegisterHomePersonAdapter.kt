/*
 * Shows people grouped by room in a RecyclerView, with header rows and person rows in one
 * ListAdapter. View types are resolved against the TYPE_HEADER and TYPE_PERSON constants of
 * BaseJuristicRegisterHomeViewHolder, not against literal numbers. Person rows get the delete,
 * edit and QR code callbacks when bound. DiffCallback matches rows by itemId and compares only
 * their type.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.registerhome.model.BaseJuristicRegisterHomeModel
import th.co.fenlanor.myliving.app.resident.registerhome.model.BaseJuristicRegisterHomeViewHolder
import th.co.fenlanor.myliving.app.resident.registerhome.model.JuristicRegisterHomeHeaderModel
import th.co.fenlanor.myliving.app.resident.registerhome.model.JuristicRegisterHomePersonModel
import th.co.fenlanor.myliving.app.resident.registerhome.viewholder.JuristicRegisterHomeHeaderViewHolder
import th.co.fenlanor.myliving.app.resident.registerhome.viewholder.JuristicRegisterHomePersonViewHolder
import th.co.fenlanor.myliving.utilities.L

/**
 * Items must be header or person models; onBindViewHolder casts each item according to the holder
 * class chosen from its type.
 */
class JuristicRegisterHomePersonAdapter :
    ListAdapter<BaseJuristicRegisterHomeModel, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * on click delete list
     */
    var onDeletePersonClickListener: ((JuristicRegisterHomePersonModel) -> Unit)? = null

    /**
     * on click edit list
     */
    var onEditPersonClickListener: ((JuristicRegisterHomePersonModel) -> Unit)? = null

    /**
     * on click qrcode list
     */
    var onQrCodeClickListener: ((Int) -> Unit)? = null

    // The setter form callers use; the JVM names keep them apart from the properties' own setters.
    @JvmName("setOnDeletePersonClick") fun setOnDeletePersonClickListener(listener: (JuristicRegisterHomePersonModel) -> Unit) { onDeletePersonClickListener = listener }
    @JvmName("setOnEditPersonClick") fun setOnEditPersonClickListener(listener: (JuristicRegisterHomePersonModel) -> Unit) { onEditPersonClickListener = listener }
    @JvmName("setOnQrCodeClick") fun setOnQrCodeClickListener(listener: (Int) -> Unit) { onQrCodeClickListener = listener }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is JuristicRegisterHomeHeaderViewHolder -> {
                // Assumes a header holder always holds a header model; an item of another type
                // that fell back to this holder makes the cast throw.
                val data = getItem(position) as JuristicRegisterHomeHeaderModel
                holder.bindData(data)
            }
            is JuristicRegisterHomePersonViewHolder -> {
                val data = getItem(position) as JuristicRegisterHomePersonModel
                // All three listeners are read at bind time and may be null; setting one later
                // reaches only rows bound afterwards.
                holder.bindData(
                    data,
                    onDeletePersonClickListener,
                    onEditPersonClickListener,
                    onQrCodeClickListener
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the model's own type, so onCreateViewHolder can choose the holder from it.
        return getItem(position).type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        L.e("DATA ITEM viewType : ${viewType}")
        return when (viewType) {
            // Any type other than TYPE_HEADER or TYPE_PERSON falls back to a header holder, and
            // onBindViewHolder then casts that item to the header model.
            BaseJuristicRegisterHomeViewHolder.TYPE_HEADER -> {
                JuristicRegisterHomeHeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_juristic_register_home_header,
                        parent,
                        false
                    )
                )
            }
            BaseJuristicRegisterHomeViewHolder.TYPE_PERSON -> {
                JuristicRegisterHomePersonViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_juristic_register_home_person,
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
            // Rows are matched by itemId alone, so a header and a person with equal itemId count
            // as the same row.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: BaseJuristicRegisterHomeModel,
            newItem: BaseJuristicRegisterHomeModel
        ): Boolean {
            // Contents count as equal whenever the type matches, so a person whose name or other
            // fields change under the same itemId is not rebound.
            return oldItem.type == newItem.type
        }
    }
}
