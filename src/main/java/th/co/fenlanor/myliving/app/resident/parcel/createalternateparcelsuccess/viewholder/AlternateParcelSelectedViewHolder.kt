/*
 * Fills one selected-parcel row from an AlternateParcelSelectedModel with its title, its first
 * tracking code or nothing, an image loaded by Glide, and a creation date. bindData does all of
 * the view lookups and writes on each bind, using the setImage extension for the picture and the
 * file-level toDateTimeFormat for the date. A missing reference list hides the tracking-code view,
 * and a missing date gives an empty date part in the formatted string.
 */
package th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.viewholder

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.model.AlternateParcelSelectedModel
import th.co.fenlanor.myliving.utilities.gone
import th.co.fenlanor.myliving.utilities.visible

class AlternateParcelSelectedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindData(item: AlternateParcelSelectedModel): View {
        return itemView.apply {
            findViewById<AppCompatTextView>(R.id.tvCreateAlternatePersonParcelSuccessTitle).text = item.title
            // any() is true only for a list with at least one entry, so a null list and an empty
            // list both take the hiding branch.
            if (item.parcelReferenceList?.any() == true) {
                findViewById<AppCompatTextView>(R.id.tvCreateAlternatePersonParcelTrackingCode)?.apply {
                    visible()
                    // Only the first reference is shown; the !! holds because the branch was
                    // entered only when the list had an entry.
                    text = item.parcelReferenceList!![0].referenceId
                }
            } else {
                // The view is hidden rather than cleared, so a recycled row does not show the
                // previous item's code.
                findViewById<AppCompatTextView>(R.id.tvCreateAlternatePersonParcelTrackingCode).gone()
            }

            findViewById<CircleImageView>(R.id.ivCreateAlternatePersonParcel).apply {
                this.setImage(item.imageUrl)
            }


            // The date is formatted as a two-digit day, month and year followed by the hour and
            // minute in parentheses, then placed into the string resource; a null createDate puts
            // an empty string there.
            findViewById<AppCompatTextView>(R.id.tvCreateAlternatePersonParcelDate).text =

                String.format(context.getString(R.string.string_format_parcel_incomming_at), item.createDate.toDateTimeFormat("dd/MM/yy (HH:mm)"))
        }
    }

    /**
     * The same placeholder drawable is shown while the image loads and when loading fails, so an
     * empty or broken URL still shows a picture.
     */
    fun ImageView.setImage(url: String) {
        val requestOptions = RequestOptions()
                .error(R.drawable.image_placeholder_parcel)
                .placeholder(R.drawable.image_placeholder_parcel)
        // Glide ties the request to the view's context and replaces any earlier load into this
        // view when the holder is rebound.
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(this)
    }

}

// Formats the date, or gives an empty string when there is none
private fun Date?.toDateTimeFormat(format: String = "dd/MM/yy", locale: Locale = Locale("th")): String {
    // A null date returns early, before any formatter is built.
    if (this == null) return ""
    val dateFormat = SimpleDateFormat(format, locale)
    return dateFormat.format(this)
}
