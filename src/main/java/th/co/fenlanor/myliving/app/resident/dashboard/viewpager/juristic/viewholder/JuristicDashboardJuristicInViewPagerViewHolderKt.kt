/*
 * Loads a URL into a circular image view with Glide, using the view's own context.
 */
@file:JvmName("JuristicDashboardJuristicInViewPagerViewHolderKt")

package th.co.fenlanor.myliving.app.resident.dashboard.viewpager.juristic.viewholder

import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

fun CircleImageView.loadImage(url: String?) {
    Glide.with(this.context)
        .load(url)
        .into(this)
}
