/*
 * Fills one visitor row from a JuristicVisitorModel. It shows the name and the type title, loads
 * the avatar with Glide, and writes a date and time range. It also wires the QR code, delete and
 * edit taps to the caller's callbacks. The time text uses one of two string formats, chosen by
 * whether start and end fall on the same calendar day. Every callback is nullable, so a null one
 * leaves its button tappable but doing nothing.
 */
package th.co.fenlanor.myliving.app.resident.visitor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import de.hdodenhof.circleimageview.CircleImageView

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.visitor.VisitorType
import th.co.fenlanor.myliving.app.resident.visitor.model.JuristicVisitorModel
import th.co.fenlanor.myliving.utilities.DateFormat
import th.co.fenlanor.myliving.utilities.L
import th.co.fenlanor.myliving.utilities.getQRNoMargin
import th.co.fenlanor.myliving.utilities.toDateTime

class JuristicVisitorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindData(
        item: JuristicVisitorModel,
        onDeleteClick: ((JuristicVisitorModel) -> Unit)?,
        onEditClick: ((JuristicVisitorModel) -> Unit)?,
        onQrCodeClickListener: ((JuristicVisitorModel) -> Unit)?
    ): View {
        itemView.findViewById<AppCompatTextView>(R.id.tvJuristicVisitorTitle).apply {
            text = item.name
        }
        itemView.findViewById<AppCompatTextView>(R.id.tvJuristicVisitorSubTitle).apply {
            // The type is stored as a string and parsed to Int before its title is looked up.
            text = VisitorType.getTypeTitle(item.type.toInt())
        }

        // image profile
        itemView.findViewById<CircleImageView>(R.id.ivJuristicVisitor).apply {
            setImage(this, item.imageUrl)
        }

        // The start and end strings are converted with toDateTime; a null string gives a null
        // date.
        val startDate = item.startDateTime?.toDateTime()
        val endDate = item.endDateTime?.toDateTime()
        L.e("startDate : $startDate -> $endDate")
        // Compares the "dd MMM yy" forms, so only the calendar day matters. For example, 10:00 and
        // 14:00 on one day use the single-day format: date, start time, end time.
        val isSameDate = DateFormat.format("dd MMM yy", startDate) ==
                DateFormat.format("dd MMM yy", endDate)
        val timeSt = if (isSameDate) {
            itemView.resources.getString(R.string.string_format_at_date_time)
                .format(
                    DateFormat.format("dd MMM yy", startDate),
                    DateFormat.format("HH:mm", startDate),
                    DateFormat.format("HH:mm", endDate)
                )
        } else {
            // This format takes four values: start date, start time, end date, end time.
            itemView.resources.getString(R.string.string_format_at_date_time_between_date_time)
                .format(
                    DateFormat.format("dd MMM yy", startDate),
                    DateFormat.format("HH:mm", startDate),
                    DateFormat.format("dd MMM yy", endDate),
                    DateFormat.format("HH:mm", endDate)
                )
        }
        itemView.findViewById<TextView>(R.id.tvJuristicVisitorDate).apply {
            this.text = timeSt
        }
        // The lookup is nullable, so a row layout without ivQrCode skips the QR setup and its
        // click listener.
        itemView.findViewById<ImageView?>(R.id.ivQrCode)?.apply {
            getQRNoMargin(item.id)
            setOnClickListener { onQrCodeClickListener?.invoke(item) }
        }
        // Listeners are set again on every bind, so a recycled row always calls back with its
        // current item.
        itemView.findViewById<LinearLayout>(R.id.btnVisitorDeltePerson)
            .setOnClickListener { onDeleteClick?.invoke(item) }
        itemView.findViewById<LinearLayout>(R.id.btnVisitorEditPerson)
            .setOnClickListener { onEditClick?.invoke(item) }

        return itemView
    }

    /**
     * Loads the url into imageView and shows icon_avatar if the load fails.
     */
    fun setImage(imageView: ImageView, url: String) {
        Glide.with(imageView.context)
            .load(url)
            .apply(
                RequestOptions().error(R.drawable.icon_avatar)
            )
            .into(imageView)
    }

}
