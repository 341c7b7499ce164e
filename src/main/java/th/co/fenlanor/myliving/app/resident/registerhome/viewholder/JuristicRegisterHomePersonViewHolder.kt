/*
 * Binds a resident row showing a name, a subtitle and a circular photo, plus an optional QR code
 * and delete button. The QR and delete views are first hidden, then shown again only when the
 * model calls for them: the QR when userIdentify has text, and delete when userIsOwner is "Y".
 * Taps on delete, edit and the QR go to nullable caller callbacks.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import de.hdodenhof.circleimageview.CircleImageView

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.registerhome.model.JuristicRegisterHomePersonModel
import th.co.fenlanor.myliving.utilities.gone
import th.co.fenlanor.myliving.utilities.visible

class JuristicRegisterHomePersonViewHolder(itemView:  View) : RecyclerView.ViewHolder(itemView) {

    fun bindData(item: JuristicRegisterHomePersonModel , onDeleteClick:((item: JuristicRegisterHomePersonModel) -> Unit)?,onEditClick:((item: JuristicRegisterHomePersonModel) -> Unit)?, onQrCodeClickListener:((personType:Int) -> Unit)?): View {
       itemView.findViewById<AppCompatTextView>(R.id.tvJuristicRegisterHomePersonTitle).text = item.title
       itemView.findViewById<AppCompatTextView>(R.id.tvJuristicRegisterHomePersonSubTitle).text = item.subTitle
        // A null imageUrl is passed as an empty string because setImage takes a non-null String.
        setImage(itemView.findViewById<CircleImageView>(R.id.ivJuristicRegisterHomePerson),item.imageUrl?:"")

       // Rows are recycled, so both views are reset to gone first; without this a row could keep
       // the QR or delete button of the item bound before.
       itemView.findViewById<ImageView>(R.id.ivJuristicRegisterHomePersonQRcode).gone()
       itemView.findViewById<LinearLayout>(R.id.btnJuristicRegisterHomeDeltePerson).gone()
        if(item.userIdentify.isNullOrEmpty()){
            itemView.findViewById<ImageView>(R.id.ivJuristicRegisterHomePersonQRcode).gone()
        }
        else{
            itemView.findViewById<ImageView>(R.id.ivJuristicRegisterHomePersonQRcode).apply {
                visible()
                // The QR image is looked up from the QR view itself
                getQR(this.findViewById<ImageView>(R.id.ivJuristicRegisterHomePersonQRcode), item.userIdentify!!)
                setOnClickListener {
                    onQrCodeClickListener?.invoke(item.personType)
                }
            }
        }
        // Only the exact value "Y" shows delete; for example "N", "y" or null leave it gone,
        // though its click listener below is still attached.
        when(item.userIsOwner)  {
            "Y" -> itemView.findViewById<LinearLayout>(R.id.btnJuristicRegisterHomeDeltePerson).visible()
        }

        itemView.findViewById<LinearLayout>(R.id.btnJuristicRegisterHomeDeltePerson).setOnClickListener {
            onDeleteClick?.invoke(item)
        }
        itemView.findViewById<LinearLayout>(R.id.btnJuristicRegisterHomeEditPerson).setOnClickListener {
            onEditClick?.invoke(item)
        }
        return  itemView
    }


    fun setImage(imageView: ImageView,url:String){
        Glide.with(imageView.context).load(url).apply(RequestOptions().error(R.drawable.icon_avatar)).into(imageView)
    }

}
