/*
 * Fills one parcel row in a RecyclerView: title, tracking codes with a QR image of the first code,
 * a thumbnail, and a coloured status label. The first entry of listImageParcel takes precedence
 * over imageUrl for the thumbnail. For status "N" the label counts down a 30-day window from
 * createDate; any other status, null included, shows the receive date, the receiver and a check
 * icon. Click handlers are set or cleared on every bind so that a recycled row never keeps a
 * previous item's handler. Private file-level helpers compute day differences, format dates with a
 * Thai locale and parse HTML strings.
 */
package th.co.fenlanor.myliving.app.resident.parcel.viewholder

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Date
import kotlin.math.abs
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.parcel.model.JuristicParcelModel
import th.co.fenlanor.myliving.utilities.getQR
import th.co.fenlanor.myliving.utilities.gone
import th.co.fenlanor.myliving.utilities.visible
import android.text.Html
import android.text.Spanned
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class JuristicParcelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindData(item: JuristicParcelModel,
                 onQrCodeClick: ((JuristicParcelModel) -> Unit)?,
                 onImageItemClickListener: ((JuristicParcelModel) -> Unit)?) =

        itemView?.apply {
            findViewById<AppCompatTextView>(R.id.tvJuristicParcelTitle).text = item.title

            // Comparing with true covers both a null list and an empty one.
            if (item.parcelReferenceList?.any() == true) {
                findViewById<AppCompatTextView>(R.id.tvJuristicParcelTrackingCode)?.apply {
                    visible()
                    val list = ArrayList<String>()
                    for (i in item.parcelReferenceList!!) {
                        list.add(i.referenceId.orEmpty())
                    }
                    text = list.joinToString("\n")
                }
                // Only the first reference id becomes the QR code, even when several codes are
                // listed.
                this.findViewById<ImageView>(R.id.ivJuristicParcelRight).getQR(item.parcelReferenceList!![0].referenceId.orEmpty())
            } else {
                findViewById<AppCompatTextView>(R.id.tvJuristicParcelTrackingCode).gone()
                // Clears the QR so a recycled row does not show the previous item's code.
                findViewById<ImageView>(R.id.ivJuristicParcelRight).setImageDrawable(null)
            }
            var im = item.imageUrl
            Log.e("TESSSS :: ", item.listImageParcel.any().toString())
            if (item.listImageParcel.any()) {
                Log.e("TESSSS Replace :: ", item.listImageParcel[0].imageSrc.toString())
                im = item.listImageParcel[0].imageSrc.toString()
            }
            setImage(this.findViewById<CircleImageView>(R.id.ivJuristicParcel), im)
            // An empty url leaves the thumbnail without a click handler; Glide then shows the
            // placeholder drawable.
            if (im != "") {
                this.findViewById<CircleImageView>(R.id.ivJuristicParcel).setOnClickListener {
                    onImageItemClickListener?.invoke(item)
                }
            } else {
                this.findViewById<CircleImageView>(R.id.ivJuristicParcel).setOnClickListener(null)
            }
            if (item.receiveStatus == "N") { //ยังไม่ได้รับ
                findViewById<AppCompatTextView>(R.id.tvJuristicParcelDate).text = item.createDate.toDateTimeFormat("dd/MM/yy (HH:mm)")
                findViewById<AppCompatTextView>(R.id.tvJuristicParcelReceivedPerson)?.gone()
                this.findViewById<ImageView>(R.id.ivJuristicParcelRight)?.setOnClickListener {
                    onQrCodeClick?.invoke(item)
                }
                // diffDate gives createDate minus now in whole days, truncated toward zero, so
                // past dates come out negative. A parcel created 5.4 days ago gives -5 + 30 = 25.
                // One created 30.6 days ago gives 0. A null createDate compares now with now,
                // giving 0 + 30 = 30.
                var diffDay = (item.createDate ?: Date()).diffDate(Date())+30
                // Clamping makes every parcel older than 30 days fall into the "returned" case.
                if (diffDay < 0) {
                    diffDay = 0
                }

                Log.e("TESSSS :: ", "${item.createDate} --> $diffDay")

                // 2 to 29 shows an orange countdown, 1 shows a dark red count, 0 shows "returned",
                // and 30 or more, a future createDate included, shows "new".
                if (diffDay !in 2..29) {
                    if (diffDay == 1) { //มีอายุ 29 วัน
                        this.findViewById<AppCompatTextView>(R.id.tvJuristicParcelLabelStatus)?.text = String.format(this.context.getString(R.string.string_format_x_day), abs(diffDay))
                        this.findViewById<AppCompatTextView>(R.id.tvJuristicParcelLabelStatus).setBackgroundColor(this.resources.getColor(R.color.dark_red))
                    } else if (diffDay == 0) { //ครบ 30 วันแล้ว
                        this.findViewById<AppCompatTextView>(R.id.tvJuristicParcelLabelStatus)?.apply {
                            visible()
                            setBackgroundColor(this.resources.getColor(R.color.dark_red))
                            text = this.resources.getString(R.string.item_juristic_parcel_returned)
                        }
                    } else { //ใหม่
                        this.findViewById<AppCompatTextView>(R.id.tvJuristicParcelLabelStatus)?.apply {
                            visible()
                            setBackgroundColor(this.resources.getColor(R.color.mint))
                            text = this.resources.getString(R.string.item_juristic_parcel_new).toHtmlString()
                        }
                    }
                } else { //นับถอยหลัง 30 วัน
                    this.findViewById<AppCompatTextView>(R.id.tvJuristicParcelLabelStatus)?.text = String.format(this.context.getString(R.string.string_format_x_day), abs(diffDay))
                    this.findViewById<AppCompatTextView>(R.id.tvJuristicParcelLabelStatus).setBackgroundColor(this.resources.getColor(R.color.dark_orange))
                }
            } else { //รับแล้ว
                findViewById<AppCompatTextView>(R.id.tvJuristicParcelDate).text = String.format(context.getString(R.string.string_format_receipt_at), item.receiveDate.toDateTimeFormat("dd/MM/yy (HH:mm)"))
                findViewById<AppCompatTextView>(R.id.tvJuristicParcelReceivedPerson)?.apply {
                    visible()
                    text = String.format(this.context.getString(R.string.string_format_accept_by), item.receiveName)
                }
                findViewById<AppCompatTextView>(R.id.tvJuristicParcelLabelStatus)?.apply {
                    visible()
                    setBackgroundColor(this.resources.getColor(R.color.greenyBlue))
                    text = this.resources.getString(R.string.item_juristic_parcel_receipted).toHtmlString()
                }
                findViewById<ImageView>(R.id.ivJuristicParcelRight).setImageResource(R.drawable.icon_circle_correct_greeny_blue)
                // Removes the QR click handler, so received parcels stay inert even in a recycled
                // row.
                findViewById<ImageView>(R.id.ivJuristicParcelRight).setOnClickListener(null)

            }
        }

    /**
     * The same placeholder is shown while the image loads and when loading fails.
     */
    fun setImage(imageView: ImageView, url: String) {
        Glide.with(imageView.context).load(url)
                .apply(RequestOptions()
                        .error(R.drawable.image_placeholder_parcel)
                        .placeholder(R.drawable.image_placeholder_parcel))
                .into(imageView)
    }

}


/**
 * The receiver is forced non-null, so a null Date throws. The caller avoids this by passing
 * createDate ?: Date().
 */
private fun Date?.diffDate(toDate: Date): Int {
    val milliseconds = this!!.time - toDate.time
    return TimeUnit.MILLISECONDS.toDays(milliseconds).toInt()
}

/**
 * A null date returns "", so an empty date field is shown instead of an error.
 */
private fun Date?.toDateTimeFormat(format: String = "dd/MM/yy", locale: Locale = Locale("th")): String {
    return this?.let {
        SimpleDateFormat(format, locale).format(it)
    } ?: ""
}

private fun String.toHtmlString(): Spanned {
    return Html.fromHtml(this)
}

/**
 * Mutates both Calendars in place, zeroing their time of day, so the result counts calendar days.
 * For example, 23:00 against 01:00 on the previous day gives 1, while the raw times differ by only
 * 22 hours and would give 0.
 */
private fun diffOfDaysByDate(first: Calendar, second: Calendar): Int {
    clearTimeComponent(first)
    clearTimeComponent(second)
    return diffOfDaysByDateAndTime(first, second)
}

/**
 * toDays truncates toward zero, so any gap under 24 hours in either direction gives 0.
 */
private fun diffOfDaysByDateAndTime(first: Calendar, second: Calendar): Int {
    val milliseconds = first.timeInMillis - second.timeInMillis
    return TimeUnit.MILLISECONDS.toDays(milliseconds).toInt()
}

/**
 * Works on the caller's Calendar directly, not on a copy.
 */
private fun clearTimeComponent(date: Calendar) {
    date[Calendar.HOUR_OF_DAY] = 0
    date[Calendar.MINUTE] = 0
    date[Calendar.SECOND] = 0
    date[Calendar.MILLISECOND] = 0
}
