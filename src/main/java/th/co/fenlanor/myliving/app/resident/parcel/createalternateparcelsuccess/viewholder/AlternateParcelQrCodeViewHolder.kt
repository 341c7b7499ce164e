package th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.AlternateParcelSelectedQrCodeModel
import th.co.fenlanor.myliving.utilities.getQR

/**
 * Binds a QR image and a title into one row view for an AlternateParcelSelectedQrCodeModel.
 */
class AlternateParcelQrCodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Returns the bound itemView. When trackingCode is null, the image view is cleared.
     */
    fun bindData(item: AlternateParcelSelectedQrCodeModel): View {
        return itemView.apply {
            // apply returns the non-null image view, so the elvis branch runs only when
            // trackingCode is null and never after getQR has been called.
            item.trackingCode?.let {
                findViewById<AppCompatImageView>(R.id.ivTrackingCode)
                        .apply {
                            this.getQR(it)
                        }
            } ?: findViewById<AppCompatImageView>(R.id.ivTrackingCode).setImageDrawable(null)
            // The title is set in both cases, even when no code is shown.
            findViewById<AppCompatTextView>(R.id.tvParcelId).text = item.title
        }
    }

}
