/*
 * Binds one HotlineModel to a row by showing its tel and passing taps on with that item. The click
 * listener is set again on every bind, so a recycled row always reports the item it currently
 * shows.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.hotline.selecthotline.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.chatandhelp.hotline.selecthotline.model.HotlineModel

class SelectHotlineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bindData(item: HotlineModel, listener: ((model: HotlineModel) -> Unit)?) = itemView.apply {
        findViewById<AppCompatTextView>(R.id.tvSelectHotlineTitle).run {
            text = item.tel
        }
        setOnClickListener { listener?.invoke(item) }
    }
}
