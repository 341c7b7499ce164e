/*
 * Binds one juristic notification row, where the item's flag decides the subtitle, the time text,
 * which image views appear and the placeholder drawable. Each bind first hides the base image, the
 * fix-type layout and the chat and QR icons, then shows only what the flag needs. A recycled view
 * would otherwise keep the visibility left by the previous item. After that, Glide loads imageUrl
 * into the base circle image, and the row, chat and QR click callbacks are attached to the current
 * item.
 */
package th.co.fenlanor.myliving.app.notification.dashboard.viewholder

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import de.hdodenhof.circleimageview.CircleImageView

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.notification.dashboard.model.NotificationJuristicModel
import th.co.fenlanor.myliving.utilities.DateFormat
import th.co.fenlanor.myliving.utilities.L
import th.co.fenlanor.myliving.utilities.getQRNoMargin
import th.co.fenlanor.myliving.utilities.gone
import th.co.fenlanor.myliving.utilities.visible

class NotificationJuristicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Built on itemView.apply, so the call returns itemView. Passing null for any callback makes
     * that click do nothing.
     */
    fun bindData(
        item: NotificationJuristicModel,
        onItemClickListener: ((item: NotificationJuristicModel) -> Unit)?,
        onChatClickListener: ((item: NotificationJuristicModel) -> Unit)?,
        onQrCodeClickListener: ((item: NotificationJuristicModel) -> Unit)?
    ) = itemView.apply {
        item.let {

            val textNotificationTitle = findViewById<AppCompatTextView>(R.id.tvNotificationTitle)
            textNotificationTitle.text = it.title

            // For flag "PL", the subtitle is the send_to string, a space and userProfileName. For
            // "AN" it is subTitle as text, and for every other flag it is location.
            val notificationSubTitle = when (item.flag) {
                "PL" -> {
                    context.resources.getString(R.string.send_to) + " " + it.userProfileName
                }
                "AN" -> {
                    it.subTitle.toString()
                }
                else -> {
                    it.location
                }
            }

            val textNotificationSubTitle = findViewById<AppCompatTextView>(R.id.tvNotificationSubTitle)
            textNotificationSubTitle.text = notificationSubTitle


            val ivNotificationChat = findViewById<ImageView>(R.id.ivNotificationChat)
            // No branch below makes the chat icon visible again, so for every flag it stays hidden
            // after this method.
            gone(ivNotificationChat)

            val startTime = DateFormat.format("HH:mm:ss", it.startTime)
            val endTime = DateFormat.format("HH:mm:ss", it.endTime)

            // "PL" shows only the start time. Every other flag joins start and end with " - ", so
            // "09:00" and "10:30" give "09:00 - 10:30".
            val notificationTimes = when (it.flag) {
                "PL" -> {
                    DateFormat.format("HH:mm", startTime)
                }
                else -> {
                    String.format(
                        "%s - %s",
                        DateFormat.format("HH:mm", startTime),
                        DateFormat.format("HH:mm", endTime)
                    )
                }
            }

            val tvNotificationDate  = findViewById<AppCompatTextView>(R.id.tvNotificationDate)
            tvNotificationDate.text = notificationTimes

            val notificationDates = DateFormat.format("yyyy-MM-dd", it.startDate)

            // Resets the flag-dependent views to gone before the branch below shows the ones for
            // this item.
            gone(findViewById<CircleImageView>(R.id.ivNotificationBase))
            gone(findViewById<ConstraintLayout>(R.id.layoutNotificationTypeFix))
            gone(findViewById<ImageView>(R.id.ivNotificationChat))
            gone(findViewById<ImageView>(R.id.ivNotificationQR))

            // Fix-type items ("JP", "RP") show slot and staff images instead of the base image
            val notificationDefaultImage = when (it.flag) {
                "PL" -> {
                    visible(findViewById<CircleImageView>(R.id.ivNotificationBase))
                    visible(findViewById<ImageView>(R.id.ivNotificationQR))
                    // Draws the QR image into the QR view from the item's id.
                    getQRNoMargin(findViewById<ImageView>(R.id.ivNotificationQR), item.id.toString())
                    R.drawable.image_placeholder_parcel
                }
                "AN" -> {
                    visible(findViewById<CircleImageView>(R.id.ivNotificationBase))
                    R.drawable.image_announcement_placeholder
                }
                "AP",
                "AC" -> {
                    visible(findViewById<CircleImageView>(R.id.ivNotificationBase))
                    R.drawable.image_appointment_placeholder
                }
                "JP" -> {
                    visible(findViewById<ConstraintLayout>(R.id.layoutNotificationTypeFix))
                    visible(findViewById<AppCompatTextView>(R.id.tvNotificationStatus))
                    findViewById<AppCompatTextView>(R.id.tvNotificationStatus).text = it.fixStatusTitle
                    // "JP" and "RP" differ only in this status colour: in-progress here, finished
                    // in the "RP" branch.
                    findViewById<AppCompatTextView>(R.id.tvNotificationStatus).setTextColor(resources.getColor(R.color.colorNotificationFixStatusInProgress))
                    findViewById<CircleImageView>(R.id.ivNotificationSlotImage).loadImage(it.imageUrl)
                    findViewById<CircleImageView>(R.id.ivNotificationStaffImage).loadImage(it.imageUrlStaff)
                    // Fix-type flags yield 0 in place of a drawable id, because their base image
                    // stays hidden.
                    0
                }
                "RP" -> {
                    visible(findViewById<ConstraintLayout>(R.id.layoutNotificationTypeFix))
                   visible(findViewById<AppCompatTextView>(R.id.tvNotificationStatus))
                    findViewById<AppCompatTextView>(R.id.tvNotificationStatus).text = it.fixStatusTitle
                    findViewById<AppCompatTextView>(R.id.tvNotificationStatus).setTextColor(resources.getColor(R.color.colorNotificationFixStatusFinished))
                    findViewById<CircleImageView>(R.id.ivNotificationSlotImage).loadImage(it.imageUrl)
                    findViewById<CircleImageView>(R.id.ivNotificationStaffImage).loadImage(it.imageUrlStaff)
                    0
                }
                else -> {
                    visible(findViewById<CircleImageView>(R.id.ivNotificationBase))
                    R.drawable.image_appointment_placeholder
                }
            }

            // This load runs for every flag, including "JP" and "RP" where the base view is gone.
            // The placeholder shows until imageUrl has loaded.
            Glide.with(context).load(it.imageUrl).apply(
                RequestOptions().placeholder(notificationDefaultImage)
            )
            .into(findViewById<CircleImageView>(R.id.ivNotificationBase))


            // Listeners are set again on every bind so that each click reports the item bound now,
            // not a recycled one.
            setOnClickListener {
                onItemClickListener?.invoke(item)
            }

            ivNotificationChat.setOnClickListener {
                onChatClickListener?.invoke(item)
            }

             findViewById<ImageView>(R.id.ivNotificationQR).setOnClickListener {
                 onQrCodeClickListener?.invoke(item)
             }

            L.e("DATA ----> :${item.userProfileName}")

        }
    }
}

/**
 * Loads without a placeholder. It is used only for the slot and staff images of fix-type rows.
 */
private fun CircleImageView.loadImage(url: String?) {
    Glide.with(context).load(url).into(this)
}
