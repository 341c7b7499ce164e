/*
 * Binds one project row in the juristic selection list. It sets the title and loads the image. It
 * then marks the row as selected or unselected by comparing the row's user ID with the project
 * saved in the session, and forwards clicks to an optional callback.
 */
package th.co.fenlanor.myliving.app.resident.selectjuristic

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.model.ProjectModel
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.gone
import th.co.fenlanor.myliving.utilities.visible

class SelectJuristicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindData(item: ProjectModel, listener: ((ProjectModel) -> Unit)?) = itemView?.apply {

        findViewById<AppCompatTextView>(R.id.tvSelectJuristicTitle).text = item.title
        setImage(findViewById(R.id.ivSelectJuristic), item.imageUrl.orEmpty())

        // The three overlay views are hidden first because a recycled row keeps the visibility
        // left by its previous item; the branch below then shows only the views that apply.
        gone(findViewById<LinearLayout>(R.id.layOverlaySelected))
        gone(findViewById<LinearLayout>(R.id.layOverlayUnSelected))
        gone(findViewById<ImageView>(R.id.imgSelected))

        // Equal user IDs show the selected overlay and the check image; any other value shows only
        // the unselected overlay.
        if(item.userId == AppSession.getInstance().currentJuristicModel.userId) {
            visible(findViewById<LinearLayout>(R.id.layOverlaySelected))
            visible(findViewById<ImageView>(R.id.imgSelected))
        } else {
            visible(findViewById<LinearLayout>(R.id.layOverlayUnSelected))
        }

        // With a null listener, a click has no effect.
        setOnClickListener {
            listener?.invoke(item)
        }
    }

    /**
     * The juristic placeholder drawable is set as the error image, so it is shown when loading
     * fails.
     */
    private fun setImage(imageView: ImageView, url: String) {
        Glide.with(imageView.context)
                .applyDefaultRequestOptions(RequestOptions().error(R.drawable.ic_juristic_project_placeholder))
                .load(url)
                .into(imageView)
    }

}
