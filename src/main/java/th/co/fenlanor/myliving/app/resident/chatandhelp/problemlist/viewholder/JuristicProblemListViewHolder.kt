/*
 * Binds one problem row: the title, a background colored by status, the problem image, the first
 * assigned staff member or a fallback text, the status text, the id, the creation date, and the
 * chat, call and row click handlers. Images load through setImage, which wraps Glide and shows the
 * given placeholder when a load fails. Rows are recycled, so both sides of each branch set every
 * view they touch, and no value from an earlier item stays visible.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.problemlist.viewholder

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.item_juristic_problem.view.*

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.pojo.dao.problemlist.ProblemDetail
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.DateFormat
import th.co.fenlanor.myliving.utilities.L
import th.co.fenlanor.myliving.utilities.gone
import th.co.fenlanor.myliving.utilities.visible

class JuristicProblemListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bindData(item: ProblemDetail, onChatClick: ((ProblemDetail) -> Unit)?, onCallClick: ((ProblemDetail) -> Unit)?, onItemClick: ((ProblemDetail) -> Unit)?): View {
        itemView.apply {
            tvJuristicProblemTitle?.text = item.problemTopic

            val problemStatus = item.problemStatus
            run {
                // Status "1" and any unknown code share one color, "2" and "3" share another, and
                // "4" and "9" each have their own. For example, status "3" gives
                // colorJuristicProblemType1.
                layoutJuristicProblemBackgroundStatus.setBackgroundColor(resources.getColor(when (problemStatus) {
                    "1" -> {
                        R.color.colorJuristicProblemType2
                    }
                    "2" -> R.color.colorJuristicProblemType1
                    "3" -> R.color.colorJuristicProblemType1
                    "4" -> R.color.colorJuristicProblemType4
                    "9" -> R.color.colorJuristicProblemType3
                    else -> R.color.colorJuristicProblemType2
                }))
            }

            L.e("Problem id : ${item.problemId} -> ${item.problemSrc}")

            // A missing source is passed on as the text "null"
            setImage(ivJuristicProblemImage, item.problemSrc ?: item.problemSrc.toString(), R.drawable.ic_problem_placeholder)

            val lstStaff = item.listStaff
            // Only the first staff entry is shown; a null or empty list falls through to the
            // received-information text.
            if (lstStaff != null && lstStaff.any()) {
                val staff = lstStaff[0]

                tvJuristicProblemStaff?.run {
                    text = String.format(context.getString(R.string.string_format_responsibity_by), staff.userProfileName, staff.userProfileSurname)
                }

                // When the staff member has no image source, the avatar view loads the problem's
                // own source instead and shows the avatar icon if that load fails.
                setImage(ivJuristicProblemTypeOther, staff.staffSrc ?: item.problemSrc.toString(), R.drawable.icon_avatar)
            } else {
                tvJuristicProblemStaff?.run {
                    text = resources.getString(R.string.fragment_juristic_create_problem_success_juristic_received_your_information)
                }

                // Clearing Glide first cancels any avatar load still running for a recycled row,
                // so it cannot overwrite the default icon later.
                Glide.with(ivJuristicProblemTypeOther.context).clear(ivJuristicProblemTypeOther)
                ivJuristicProblemTypeOther.setImageResource(R.drawable.icon_avatar)
            }

            tvJuristicProblemStatusDescription.text = item.problemStatusDescription

            tvJuristicProblemId.text = String.format(resources.getString(R.string.string_format_problem_id), item.problemId)

            // The date is written as a two-digit day, a short month name and a four-digit year
            // before it goes into the format string.
            tvJuristicProblemCreateDate.text = String.format(resources.getString(R.string.string_format_job_create_at), DateFormat.format("dd MMM yyyy", item.problemCrateDate))

            btnJuristicProblemChat?.run {
                setOnClickListener {
                    onChatClick?.invoke(item)
                }
            }

            // The call button is shown only when the current juristic model has at least one phone
            // number, but its click listener is attached either way.
            if (AppSession.getInstance().currentJuristicModel.telList.isNotEmpty()) {
                btnJuristicProblemCall.visible()
            } else {
                btnJuristicProblemCall.gone()
            }
            
            btnJuristicProblemCall?.run {
                setOnClickListener {
                    onCallClick?.invoke(item)
                }
            }
            
            setOnClickListener { 
                onItemClick?.invoke(item)
            }
        }
        return itemView
    }

    /**
     * Without a placeholder the request has no error drawable; with one, the placeholder appears
     * only when the load fails, not while it is loading.
     */
    fun setImage(imageView: ImageView, url: String, placeHolder: Int? = null) {
        when(placeHolder) {
            null -> {
                Glide.with(imageView.context).load(url).into(imageView)
            }
            else -> {
                Glide.with(imageView.context).load(url).apply(RequestOptions().error(placeHolder)).into(imageView)
            }
        }
    }
}
