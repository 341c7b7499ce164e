/*
 * Makes a spacer row by setting the item view's minimum height to the model's dp value converted
 * to pixels.
 */
package th.co.fenlanor.myliving.app.notification.dashboard.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import th.co.fenlanor.myliving.app.notification.dashboard.model.NotificationSpaceModel
import th.co.fenlanor.myliving.utilities.toPx

class NotificationSpaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bindData(item: NotificationSpaceModel) = itemView.apply {
        val spaceInDp = item.spaceInDp
        // Any fraction of a pixel is dropped. As a minimum, it still lets taller content grow the
        // row.
        minimumHeight = spaceInDp.toPx(context).toInt()
    }
}
