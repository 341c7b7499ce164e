/*
 * Binds one parcel row in a recycler list: a selection icon that row taps toggle, a title, the
 * first tracking reference, a Glide-loaded thumbnail, the arrival time and a coloured pick-up
 * deadline remark. bindData reads a CreateAlternateParcelModel, flips its isChecked flag on each
 * tap and passes the same item back through the optional callback. File-level helpers format dates
 * in a Thai locale, count whole days between dates and build the deadline text as the creation
 * date plus 15 days.
 */
package th.co.fenlanor.myliving.app.resident.parcel.createalternateparcel

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.utilities.gone
import th.co.fenlanor.myliving.utilities.visible

class CreateAlternateParcelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bindData(
        item: CreateAlternateParcelModel,
        onSelectedChange: ((CreateAlternateParcelModel) -> Unit)?
    ): View {
        // Returns itemView itself after binding, so callers get back the same row view.
        return itemView.apply {
            findViewById<ImageView>(R.id.ivCreateAlternatePersonParcelSelect)?.run {
                when(item.isChecked) {
                    true -> this.setImageResource(R.drawable.ic_create_alternate_parcel_selected)
                    false -> this.setImageResource(R.drawable.ic_create_alternate_parcel_unselected)
                }
            }
            // The listener captures this item. When the callback is null, a tap leaves isChecked
            // unchanged and only repaints the icon.
            itemView.setOnClickListener {
                if (onSelectedChange != null) {
                    item.isChecked = !item.isChecked
                    onSelectedChange.invoke(item)
                }
                // Repainting here keeps the icon in step with isChecked without rebinding the
                // whole row.
                findViewById<ImageView>(R.id.ivCreateAlternatePersonParcelSelect)?.run {
                    when(item.isChecked) {
                        true -> this.setImageResource(R.drawable.ic_create_alternate_parcel_selected)
                        false -> this.setImageResource(R.drawable.ic_create_alternate_parcel_unselected)
                    }
                }
            }
            findViewById<AppCompatTextView>(R.id.tvCreateAlternatePersonParcelTitle).text = item.title
            if (item.parcelReferenceList?.any() == true) {
                findViewById<AppCompatTextView>(R.id.tvCreateAlternatePersonParcelTrackingCode)?.run {
                    this.visible()
                    // Only the first reference is shown. The !! depends on the any() check just
                    // above.
                    this.text = item.parcelReferenceList!![0].referenceId
                }
            } else {
                findViewById<AppCompatTextView>(R.id.tvCreateAlternatePersonParcelTrackingCode).gone()
            }
            setImage(findViewById<CircleImageView>(R.id.ivCreateAlternatePersonParcel), item.imageUrl)

            findViewById<AppCompatTextView>(R.id.tvCreateAlternatePersonParcelDate).text =
                String.format(resources.getString(R.string.string_format_parcel_incomming_at),item.createDate.toDateTimeFormat("dd/MM/yy (HH:mm)"))

            // diffDate counts a null createDate as today. Whole days are truncated before
            // subtracting from 15: 3 days 20 hours gives 15 - 3 = 12.
            val diff = 15 - diffDate(item.createDate, Date())

            // Bands for diff: 2..7 is orange (10 days old gives 5), 1 or less is red (20 days old
            // gives -5), and anything above 7 is mint (3 days old gives 12). All three branches
            // set the same remark text, which is empty when createDate is null.
            if (diff in 2..7) {
                findViewById<AppCompatTextView>(R.id.tvCreateAlternatePersonParcelRemark)?.run {
                    this.visible()
                    this.setTextColor(context.resources.getColor(R.color.dark_orange))
                    this.text = item.createDate?.run {
                        getRemark(this, context)
                    } ?: ""
                }
            } else if (diff <= 1) {
                findViewById<AppCompatTextView>(R.id.tvCreateAlternatePersonParcelRemark)?.run {
                    this.visible()
                    this.setTextColor(context.resources.getColor(R.color.dark_red))
                    this.text = item.createDate?.run {
                        getRemark(this, context)
                    } ?: ""
                }
            } else {
                findViewById<AppCompatTextView>(R.id.tvCreateAlternatePersonParcelRemark)?.run {
                    this.visible()
                    this.setTextColor(context.resources.getColor(R.color.mint))
                    this.text = item.createDate?.run {
                        getRemark(this, context)
                    } ?: ""
                }
            }

        }
    }

    /**
     * The error and placeholder images are the same drawable, so a failed load looks the same as
     * one still in progress.
     */
    fun setImage(imageView: ImageView, url: String) {
        Glide.with(imageView.context).load(url).apply(
            RequestOptions().error(R.drawable.image_placeholder_parcel)
                .placeholder(R.drawable.image_placeholder_parcel)
        ).into(imageView)
    }
}

// Pick-up deadline text: 15 days after the given date.
private fun getRemark(date: Date, context: Context): String {
    val c: Calendar = Calendar.getInstance()
    c.setTime(date)
    // Adding to DAY_OF_YEAR carries into the month and year, so 20/12/23 becomes 04/01/24.
    c.add(Calendar.DAY_OF_YEAR, 15)
    val format = SimpleDateFormat("dd/MM/yy", Locale("th"))
    // The label and the date are joined with no separator between them.
    return context.resources.getString(R.string.pick_up_the_parcel_before_the_date) + format.format(c.time)
}

private fun diffDate(thisDate: Date?, toDate: Date): Int {
    // A null first date is replaced by toDate, so the difference is 0.
    val timeDiff = (thisDate?.time ?: toDate.time) - toDate.time
    // abs makes the order of the two dates irrelevant. toDays truncates toward zero, so 23 hours
    // counts as 0 days.
    return abs(TimeUnit.MILLISECONDS.toDays(timeDiff).toInt())
}

private fun Date?.toDateTimeFormat(format: String = "dd/MM/yy", locale: Locale = Locale("th")): String {
    // A null date gives an empty string instead of failing.
    return this?.let {
        val dateFormat = SimpleDateFormat(format, locale)
        dateFormat.format(this)
    } ?: ""
}

private fun String.toHtmlString(): Spanned = Html.fromHtml(this)

private fun diffOfDaysByDate(a: Calendar, b: Calendar): Int {
    // Both Calendars are changed in place, so callers lose their time of day.
    clearTimeComponent(a)
    clearTimeComponent(b)
    return diffOfDaysByDateAndTime(a, b)
}

private fun diffOfDaysByDateAndTime(a: Calendar, b: Calendar): Int {
    val timeDiff = a.timeInMillis - b.timeInMillis
    // The sign is kept, giving a positive result when a is later. Truncation is toward zero, so
    // -36 hours gives -1.
    return TimeUnit.MILLISECONDS.toDays(timeDiff).toInt()
}

/**
 * Only the time-of-day fields are zeroed; the date fields are left as they were.
 */
private fun clearTimeComponent(date: Calendar) {
    date.set(Calendar.HOUR_OF_DAY, 0)
    date.set(Calendar.MINUTE, 0)
    date.set(Calendar.SECOND, 0)
    date.set(Calendar.MILLISECOND, 0)
}
