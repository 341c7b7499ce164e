/*
 * View holder for a notification date row that copies the model's title into its date text view.
 */
package th.co.fenlanor.myliving.app.notification.dashboard.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.notification.dashboard.model.NotificationDateModel

class NotificationDateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindData(item: NotificationDateModel): View {
        // The ?. call skips setting text if the layout has no tvNotificationDate. itemView is
        // returned in every case.
        itemView.findViewById<TextView?>(R.id.tvNotificationDate)?.apply {
            text = item.title
        }
        return itemView
    }
}
