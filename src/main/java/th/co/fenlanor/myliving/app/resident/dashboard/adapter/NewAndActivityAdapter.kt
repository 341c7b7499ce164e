/*
 * Shows JuristicDashboardJuristicModel items as RecyclerView rows and opens
 * JuristicNotifyDetailActivity for a tapped row. onCreateViewHolder inflates recycler_item, and
 * MyViewHolder caches its views. onBindViewHolder fills each row from the item at its position. It
 * picks the subtitle by flag, and it picks the date text by whether the start and end dates match.
 * The item's id, projectId and flag are passed to the detail screen as intent extras.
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
import com.facebook.FacebookSdk
import com.google.gson.Gson

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.jurnoti.detail.activity.JuristicNotifyDetailActivity
import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardJuristicModel
import th.co.fenlanor.myliving.utilities.DateFormat
import th.co.fenlanor.myliving.utilities.L
import th.co.fenlanor.myliving.utilities.htmlToString
import th.co.fenlanor.myliving.utilities.visible

class NewAndActivityAdapter(
    private val ctx: Context,
    private val imageModelArrayList: ArrayList<JuristicDashboardJuristicModel>
) : RecyclerView.Adapter<NewAndActivityAdapter.MyViewHolder>() {

    private var inflater: LayoutInflater = LayoutInflater.from(ctx)

    /**
     * Caches the row's views once, so binding a recycled row only assigns content.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvNotificationSubTitle: TextView
        var tvNotificationTitle: TextView
        var tvNotificationDate: TextView
        var tvMoreDetail: TextView
        var ivNotificationBase: ImageView
        var layNewAndActivity: LinearLayout

        init {
            tvNotificationSubTitle =
                itemView.findViewById(th.co.fenlanor.myspace.app.R.id.tvNotificationSubTitle);
            tvNotificationTitle =
                itemView.findViewById(th.co.fenlanor.myspace.app.R.id.tvNotificationTitle);
            tvNotificationDate =
                itemView.findViewById(th.co.fenlanor.myspace.app.R.id.tvNotificationDate);
            tvNotificationDate =
                itemView.findViewById(th.co.fenlanor.myspace.app.R.id.tvNotificationDate);
            tvMoreDetail =
                itemView.findViewById(R.id.tvMoreDetail);
            ivNotificationBase =
                itemView.findViewById(th.co.fenlanor.myspace.app.R.id.ivNotificationBase);
            layNewAndActivity = itemView.findViewById(R.id.layNewAndActivity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = inflater.inflate(R.layout.recycler_item, parent, false);
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model: JuristicDashboardJuristicModel = imageModelArrayList[position]
        val flag = model.flag
        holder.tvNotificationTitle.text = htmlToString(model.title)
        // Only flags PL and AN show subTitle. Any other flag, for example AC, shows location.
        holder.tvNotificationSubTitle.text = if (flag == "PL" || flag == "AN") model.subTitle else model.location

        // Each of the four start and end values is converted once with its stored pattern. The
        // results are reused for both the comparison and the display text.
        val startTimeMilSec = DateFormat.format("HH:mm:ss", model.startTime)
        val endTimeMilSec = DateFormat.format("HH:mm:ss", model.endTime)
        val startDateMilSec = DateFormat.format("yyyy-MM-dd", model.startDate)
        val endDateMilSec = DateFormat.format("yyyy-MM-dd", model.endDate)
        // The check compares the converted dates, not the raw fields. Equal dates use the
        // three-argument form: date, start time, end time. Different dates use the five-argument
        // form, which shows a date and a time at each end.
        holder.tvNotificationDate.text = if (startDateMilSec == endDateMilSec) {
            String.format(
                holder.itemView.context.getString(R.string.string_format_at_date_time),
                DateFormat.format("dd MMM yy", startDateMilSec),
                DateFormat.format("HH:mm", startTimeMilSec),
                DateFormat.format("HH:mm", endTimeMilSec)
            )
        } else {
            String.format(
                holder.itemView.context.resources.getString(R.string.string_format_at_date_time_between_date_time),
                DateFormat.format("dd MMM yy", startDateMilSec),
                DateFormat.format("HH:mm", startTimeMilSec),
                DateFormat.format("dd MMM yy", endDateMilSec),
                DateFormat.format("HH:mm", endTimeMilSec)
            )
        }

        when (model.flag) {
            "AP" -> visible(holder.ivNotificationBase)
            "AC" -> visible(holder.ivNotificationBase)
            "AN" -> visible(holder.ivNotificationBase)
            else -> visible(holder.ivNotificationBase)
        }

        // Glide uses the application context from FacebookSdk, so the request follows the
        // application's lifecycle rather than that of ctx. A failed load shows image_defalt_annon.
        Glide.with(FacebookSdk.getApplicationContext())
            .load(model.imageUrl)
            .apply(RequestOptions().error(R.drawable.image_defalt_annon))
            .into(holder.ivNotificationBase)

        // The lambda captures this bind's model, so a tap opens the item the row currently shows.
        holder.layNewAndActivity.setOnClickListener {
            L.e("Data click : " + Gson().toJson(model))
            L.e("Data id : " + model.id)
            // The intent is built with the application context but started through ctx. The id is
            // sent as a String. The extra keys are the contract with JuristicNotifyDetailActivity.
            val intent: Intent = Intent(FacebookSdk.getApplicationContext(), JuristicNotifyDetailActivity::class.java)
            intent.putExtra("activity_id", model.id.toString())
            intent.putExtra("project_id", model.projectId)
            intent.putExtra("slot_flag", model.flag)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ctx.startActivity(intent)
        }

        // Set on every bind from a fixed string resource, so each row shows the same label.
        holder.tvMoreDetail.text = holder.itemView.context.getString(R.string.fragment_juristic_dashboard_juristic_viewpager_more);

    }

    /**
     * Reads the size on each call, so changes the owner makes to the list only appear after
     * RecyclerView is notified.
     */
    override fun getItemCount(): Int {
        L.e("The Big count : " + imageModelArrayList.size)
        return imageModelArrayList.size
    }
}
