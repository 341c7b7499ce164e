/*
 * Binds one person row. It sets the name and type description text, loads the photo with Glide
 * into the round image view, and makes a tap pass the item to the callback. Because holders are
 * reused, each bind replaces the previous row's text, image and click target.
 */
package th.co.fenlanor.myliving.app.resident.parcel.receiveparcel.viewholder

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.parcel.receiveparcel.model.SelectPersonParcelItemModel

class SelectPersonParcelItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindData(item: SelectPersonParcelItemModel, onItemClick: ((SelectPersonParcelItemModel) -> Unit)?) = itemView.apply {
        findViewById<AppCompatTextView>(R.id.tvPersonName).text = item.name
        findViewById<AppCompatTextView>(R.id.tvPersonType).text = item.typeDescription
        findViewById<CircleImageView>(R.id.ivPerson).setImage(item.imageUrl)
        setOnClickListener {
            onItemClick?.invoke(item)
        }
    }

    /**
     * Shows the placeholder drawable while the image loads and again if the load fails.
     */
    fun ImageView.setImage(url: String) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions()
                        .error(R.drawable.ic_person_parcel_placeholder)
                        .placeholder(R.drawable.ic_person_parcel_placeholder))
                .into(this)
    }
}
