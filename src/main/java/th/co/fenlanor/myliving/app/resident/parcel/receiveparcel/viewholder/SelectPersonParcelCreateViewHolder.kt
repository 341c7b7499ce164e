/*
 * Binds the create row so that tapping anywhere on it calls the given callback, or does nothing
 * when the callback is null.
 */
package th.co.fenlanor.myliving.app.resident.parcel.receiveparcel.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SelectPersonParcelCreateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindData(onItemClick: (() -> Unit)?) = itemView.apply {
        setOnClickListener {
            onItemClick?.invoke()
        }
    }
}
