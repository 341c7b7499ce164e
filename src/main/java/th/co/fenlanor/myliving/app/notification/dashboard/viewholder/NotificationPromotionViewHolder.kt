/*
 * Binds one promotion row: it shows the trimmed title and subtitle and the day of the month from
 * updateDate, loads imageUrl with Glide and reports row clicks to the listener.
 */
package th.co.fenlanor.myliving.app.notification.dashboard.viewholder

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.notification.dashboard.model.NotificationAdvertisingModel
import th.co.fenlanor.myliving.utilities.DateFormat

class NotificationPromotionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bindData(item: NotificationAdvertisingModel, listener: ((item: NotificationAdvertisingModel) -> Unit)?) =
        itemView.apply {

            item.let {
                val textTitle = findViewById<AppCompatTextView>(R.id.tvNotificationPromotionTitle)
                // The safe call skips the assignment if the layout has no such view; the same
                // holds for the subtitle and time views.
                textTitle?.text = item.title.toString().trim()

                val textSubTitle = findViewById<AppCompatTextView>(R.id.tvNotificationPromotionSubTitle)
                textSubTitle?.text = item.subTitle.toString().trim()

                val updateDate = item.updateDate
                // Only the day of the month is shown, e.g. "07". A null updateDate leaves the
                // day blank.
                findViewById<TextView>(R.id.tvNotificationPromotionTime)?.text = ""
                updateDate?.let {
                    val timeUpdate = DateFormat.format("dd", it)
                    findViewById<TextView>(R.id.tvNotificationPromotionTime)?.text = timeUpdate.toString()
                }

                // No placeholder is set, so the image view shows nothing until the load completes.
                Glide.with(context).load(item.imageUrl).into(findViewById<CircleImageView>(R.id.ivNotificationPromotion))

                // Re-set on each bind so the click always passes the item currently bound.
                setOnClickListener {
                    listener?.invoke(item)
                }
            }
        }
}
