/*
 * Binds one room row: the title goes into tvSelectRoomTitle, and a tap on the row passes the item
 * to the listener.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.selectroom

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import th.co.fenlanor.myliving.app.R

class SelectRoomViewHolder constructor(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bindData(item: SelectRoomModel, listener: ((SelectRoomModel) -> Unit)?): View =
        itemView.apply {
            findViewById<AppCompatTextView>(R.id.tvSelectRoomTitle).run {
                text = item.roomTitle
            }

            // Each bind replaces the click handler, so a recycled row reports the item it last
            // showed. With a null listener, taps do nothing.
            setOnClickListener {
                listener?.let { it(item) }
            }
        }


}
