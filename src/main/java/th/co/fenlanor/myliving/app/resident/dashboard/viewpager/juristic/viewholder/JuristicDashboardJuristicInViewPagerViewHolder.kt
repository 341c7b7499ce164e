/*
 * Fills one dashboard row from a JuristicDashboardJuristicModel and picks the row's layout from
 * the item's two-letter flag. bindData first sets the title, subtitle and time, then hides every
 * optional view and shows again only those the flag needs. It loads images with Glide and finally
 * wires the item, chat and QR-code taps to the callbacks the adapter passes in. Rows are recycled,
 * so each bind must undo whatever the previous item left behind; that is why views are hidden and
 * click listeners are set or cleared on every call.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.viewpager.juristic.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.android.synthetic.main.item_juristic_dashboard_juristic_in_viewpager.view.*
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardJuristicModel
import th.co.fenlanor.myliving.utilities.DateFormat
import th.co.fenlanor.myliving.utilities.gone
import th.co.fenlanor.myliving.utilities.getQRNoMargin
import th.co.fenlanor.myliving.utilities.htmlToString
import th.co.fenlanor.myliving.utilities.visible

class JuristicDashboardJuristicInViewPagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    fun bindData(item: JuristicDashboardJuristicModel,
                 onItemClickListener :((JuristicDashboardJuristicModel) -> Unit)?,
                 onChatClickListener :((JuristicDashboardJuristicModel) -> Unit)?,
                 onQrCodeClickListener :((JuristicDashboardJuristicModel) -> Unit)?
                 ): View {
        val flag = item.flag

        itemView.tvNotificationTitle.text = item.title.htmlToString()

        // The subtitle depends on the flag. AN shows the subtitle, PL shows the send-to label
        // followed by the profile name, and any other flag or a null flag shows the location.
        val notificationSubTitle = item.flag?.let {
            when (it) {
                "AN" -> item.subTitle.toString()
                "PL" -> "${itemView.context.resources.getString(R.string.send_to)} ${item.userProfileName}"
                else -> {
                    item.location
                }
            }
        } ?: item.location

        itemView.tvNotificationSubTitle.text = notificationSubTitle

        val startTime = DateFormat.format("HH:mm:ss", item.startTime)
        val endTime = DateFormat.format("HH:mm:ss", item.endTime)

        // PL rows show only the start time. Every other flag shows a start and end range, for
        // example 09:00 - 10:30.
        itemView.tvNotificationDate.text = if (flag == "PL") {
            DateFormat.format("HH:mm", startTime)
        } else {
            String.format(
                "%s - %s",
                DateFormat.format("HH:mm", startTime),
                DateFormat.format("HH:mm", endTime)
            )
        }

        DateFormat.format("yyyy-MM-dd", item.startDate)

        // All optional views are hidden first so a recycled row never keeps icons or the fix
        // layout from the item it showed before. The when below shows again only what this flag
        // needs.
        itemView.ivNotificationChat.gone()
        itemView.ivNotificationBase.gone()
        itemView.ivNotificationQRcode.gone()
        itemView.layoutNotificationTypeFix.gone()
        // Stays 0 (no error drawable) for the fix types, whose base image is hidden
        var defaultPlaceholder = 0
        // AN, AC, AP, PL and unknown flags show the base image with a placeholder drawable. JP and
        // RP instead show the fix layout, with a status colored as in progress or finished and two
        // circular images. Only PL shows the QR code, which is built from the item id.
        when (item.flag) {
            "AN" -> {
                defaultPlaceholder = R.drawable.image_announcement_placeholder
                itemView.ivNotificationBase.visible()
            }
            "AC" -> {
                itemView.ivNotificationBase.visible()
                defaultPlaceholder = R.drawable.image_appointment_placeholder
            }
            "AP" -> {
                itemView.ivNotificationBase.visible()
                defaultPlaceholder = R.drawable.image_appointment_placeholder
            }
            "PL" -> {
                defaultPlaceholder = R.drawable.image_placeholder_parcel
                itemView.ivNotificationBase.visible()
                itemView.ivNotificationQRcode.visible()
                itemView.ivNotificationQRcode.getQRNoMargin(item.id.toString())
                itemView.ivNotificationQRcode.setOnClickListener {
                    onQrCodeClickListener?.let { it(item) }
                }
            }
            "JP" -> {
                itemView.layoutNotificationTypeFix.visible()
                itemView.tvNotificationStatus.visible()
                itemView.tvNotificationStatus.text = item.fixStatusTitle
                itemView.tvNotificationStatus.setTextColor(
                    itemView.resources.getColor(
                        R.color.colorNotificationFixStatusInProgress
                    )
                )
                itemView.ivNotificationSlotImage.loadImage(item.imageUrl)
                itemView.ivNotificationStaffImage.loadImage(item.imageUrlStaff)
            }
            "RP" -> {
                itemView.layoutNotificationTypeFix.visible()
                itemView.tvNotificationStatus.visible()
                itemView.tvNotificationStatus.text = item.fixStatusTitle
                itemView.tvNotificationStatus.setTextColor(
                    itemView.resources.getColor(
                        R.color.colorNotificationFixStatusFinished
                    )
                )
                itemView.ivNotificationSlotImage.loadImage(item.imageUrl)
                itemView.ivNotificationStaffImage.loadImage(item.imageUrlStaff)
            }
            else -> {
                defaultPlaceholder = R.drawable.image_appointment_placeholder
                itemView.ivNotificationBase.visible()
            }
        }
        // This runs for every flag. If the image fails to load, Glide shows the placeholder chosen
        // above as its error drawable.
        Glide.with(itemView.context)
            .load(item.imageUrl)
            .apply(RequestOptions().error(defaultPlaceholder))
            .into(itemView.ivNotificationBase)
        // PL rows respond only through the QR code, so the row click is cleared explicitly.
        // Otherwise a recycled view would keep the previous item's listener.
        if (item.flag != "PL") {
            itemView.setOnClickListener {
                onItemClickListener?.let { it(item) }
            }
        } else {
            itemView.setOnClickListener(null)
        }
        itemView.ivNotificationChat.setOnClickListener {
            onChatClickListener?.let { it(item) }
        }
        // Returns the same itemView the holder wraps; onBindViewHolder does not use it.
        return itemView
    }

}
