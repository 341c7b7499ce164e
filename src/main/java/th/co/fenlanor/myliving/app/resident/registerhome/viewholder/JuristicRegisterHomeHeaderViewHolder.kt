/*
 * Binds a section-header row by writing the model's title into the header text view and returning
 * the row view; setImage is a Glide loader that falls back to an avatar on error.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.viewholder

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.registerhome.model.JuristicRegisterHomeHeaderModel

class JuristicRegisterHomeHeaderViewHolder(itemView:  View) : RecyclerView.ViewHolder(itemView) {

    fun bindData(item: JuristicRegisterHomeHeaderModel): View {
       itemView.findViewById<AppCompatTextView>(R.id.tvJuristicRegisterHomeHeaderTitle).text = item.title
        return  itemView
    }


    /**
     * If the load fails, icon_avatar is shown instead.
     */
    fun setImage(imageView: ImageView,url:String){
        Glide.with(imageView.context).load(url).apply(RequestOptions().error(R.drawable.icon_avatar)).into(imageView)
    }

}
