/*
 * Fills one search row with the entry's title and reports a tap on the row with that entry.
 */
package th.co.fenlanor.myliving.app.syncjuristichomepage.dialog

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import th.co.fenlanor.myliving.app.R

class SearchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindData(item: SearchResultModel, onSelectItemListener: ((item: SearchResultModel) -> Unit)?): View = itemView.apply {
        findViewById<AppCompatTextView>(R.id.tvSearchResultTitle).text = item.title


        // The click handler is replaced on every bind, so a recycled row reports the item it now
        // shows.
        setOnClickListener { onSelectItemListener?.invoke(item) }
    }

}
