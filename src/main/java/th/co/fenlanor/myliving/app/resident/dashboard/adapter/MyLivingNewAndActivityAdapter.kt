/*
 * Shows a list of PromotionList items as RecyclerView rows and opens LivingNewsDetailActivity when
 * a row is tapped. RecyclerView calls onCreateViewHolder to inflate recycler_item, and
 * MyViewHolder caches the views it needs. onBindViewHolder then fills title, subtitle, creation
 * date and image from the item at that position. The list is only read by index, never changed.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.newsdetail.activity.LivingNewsDetailActivity
import th.co.fenlanor.myliving.pojo.dao.listnewpromotions.PromotionList
import th.co.fenlanor.myliving.utilities.DateFormat
import th.co.fenlanor.myliving.utilities.L
import th.co.fenlanor.myliving.utilities.htmlToString
import th.co.fenlanor.myliving.utilities.visible

class MyLivingNewAndActivityAdapter(
    private val ctx: Context,
    private val imageModelArrayList: List<PromotionList>
) : RecyclerView.Adapter<MyLivingNewAndActivityAdapter.MyViewHolder>() {

    /**
     * Built once from ctx and reused for every row inflation.
     */
    private var inflater: LayoutInflater = LayoutInflater.from(ctx)

    interface MyLivingNewAndActivityListener {
        fun onNewsClick(promotionList: PromotionList)
    }


    /**
     * Looks up each child view once when the holder is created, so binding a recycled row only
     * assigns content.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvNotificationSubTitle: TextView
        var tvNotificationTitle: TextView
        var tvNotificationDate: TextView
        var ivNotificationBase: ImageView
        var layNewAndActivity: LinearLayout

        init {
            tvNotificationSubTitle =
                itemView.findViewById(th.co.fenlanor.myspace.app.R.id.tvNotificationSubTitle);
            tvNotificationTitle =
                itemView.findViewById(th.co.fenlanor.myspace.app.R.id.tvNotificationTitle);
            tvNotificationDate =
                itemView.findViewById(th.co.fenlanor.myspace.app.R.id.tvNotificationDate);
            ivNotificationBase =
                itemView.findViewById(th.co.fenlanor.myspace.app.R.id.ivNotificationBase);
            layNewAndActivity = itemView.findViewById(R.id.layNewAndActivity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params be resolved against it.
        val view: View = inflater.inflate(R.layout.recycler_item, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Every bind overwrites the text, the image and the click listener, so a recycled holder keeps
     * nothing from its previous item.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model: PromotionList = imageModelArrayList[position]
        holder.tvNotificationTitle.text = htmlToString(model.titlePromotion)
        holder.tvNotificationSubTitle.text = model.subTitle
        // createDate goes through DateFormat.format twice, first with the stored pattern and then
        // with the display pattern, and the result fills the placeholder of
        // string_format_announce_at_date.
        holder.tvNotificationDate.text =
            String.format(
                holder.itemView.context.getString(R.string.string_format_announce_at_date),
                DateFormat.format(
                    "dd MMM yy (HH:mm)",
                    DateFormat.format("yyyy-MM-dd HH:mm:ss", model.createDate),
                )
            )

        visible(holder.ivNotificationBase)
        // Glide replaces any earlier request on this recycled ImageView; if the load fails,
        // image_defalt_annon is shown instead.
        Glide.with(ctx)
            .load(model.imagePromotion)
            .apply(RequestOptions().error(R.drawable.image_defalt_annon))
            .into(holder.ivNotificationBase)

        L.e("TESSSSSSSS : " + model.imagePromotion)

        holder.layNewAndActivity.setOnClickListener {
            L.e("Data click : " + Gson().toJson(model))
            L.e("Data id : " + model.titlePromotion)

            // The extra keys are the contract with LivingNewsDetailActivity, so renaming one here
            // breaks any reader still using the old key.
            val intent: Intent = Intent(ctx, LivingNewsDetailActivity::class.java)
            intent.putExtra("topic", model.titlePromotion)
            intent.putExtra("detail", model.subTitle)
            intent.putExtra("image", model.imagePromotion)
            intent.putExtra("link", model.linkPromotion)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when ctx is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ctx.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        L.e("The Big count : " + imageModelArrayList.size)
        return imageModelArrayList.size
    }
}
