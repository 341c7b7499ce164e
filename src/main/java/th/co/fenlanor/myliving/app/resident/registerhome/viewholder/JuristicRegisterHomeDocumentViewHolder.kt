/*
 * Binds one uploaded-document row of a RecyclerView. The document image is loaded with Glide, and
 * taps on the delete button or on the image go to caller-supplied callbacks along with the bound
 * model. Either callback may be null, and then that tap does nothing.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.viewholder

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.registerhome.model.JuristicRegisterHomeDocumentModel
import th.co.fenlanor.myliving.components.ui.SquareImageView

class JuristicRegisterHomeDocumentViewHolder(itemView:  View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Listeners are reattached on every bind, so a recycled row always reports the item it
     * currently shows; the same itemView is returned.
     */
    fun bindData(item: JuristicRegisterHomeDocumentModel , onDeleteImageListener:((item: JuristicRegisterHomeDocumentModel) -> Unit)?,onItemClickListener:((item: JuristicRegisterHomeDocumentModel) -> Unit)?): View {
        setImage(itemView.findViewById<SquareImageView>(R.id.ivJuristicRegisterHomeDocument),item.imageUrl)
        itemView.findViewById<AppCompatImageView>(R.id.btnJuristicRegisterHomeDocumentDeleteImage).setOnClickListener {
            onDeleteImageListener?.invoke(item)
        }
        itemView.findViewById<SquareImageView>(R.id.ivJuristicRegisterHomeDocument).setOnClickListener {
            onItemClickListener?.invoke(item)
        }
        return  itemView
    }

    fun setImage(imageView: ImageView,url:String){
        Glide.with(imageView.context).load(url).apply(RequestOptions().error(R.drawable.ic_juristic_project_placeholder)).into(imageView)
    }
}
