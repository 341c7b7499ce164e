/*
 * Binds a room's notification card. It writes the room title into both the filled and the empty
 * layout, then shows one of them depending on whether notificationList has any entries. When there
 * are entries, a new horizontal adapter is wired to the caller's callbacks, and a PagerSnapHelper
 * pages it one card at a time while a RecyclerViewIndicator follows it. snapHelper is the only
 * state kept between binds, so the previous helper can be detached before a new one attaches on a
 * recycled holder.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kingfisher.easyviewindicator.RecyclerViewIndicator
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.dashboard.adapter.JuristicRoomHorizontalAdapter
import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardJuristicModel
import th.co.fenlanor.myliving.app.resident.dashboard.model.RoomNotificationModel
import th.co.fenlanor.myliving.utilities.gone
import th.co.fenlanor.myliving.utilities.visible

class JuristicRoomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var snapHelper: PagerSnapHelper? = null

    fun bindData(
        item: RoomNotificationModel,
        onSeeAllClick: ((RoomNotificationModel) -> Unit)?,
        onItemClick: ((String, String) -> Unit)?,
        onChatClick: ((String) -> Unit)?,
        onQrCodeClickListener: ((JuristicDashboardJuristicModel) -> Unit)?
    ) = itemView.apply {
        // The filled and empty titles use the same room format, so the room id shows whichever
        // layout is visible.
        findViewById<TextView>(R.id.tvJuristicRoomViewPagerTitle).text = String.format(
            context.getString(R.string.string_format_room_id),
            item.roomId
        )
        findViewById<AppCompatTextView>(R.id.tvJuristicRoomViewPagerEmptyTitle).text =
            String.format(
                resources.getString(R.string.string_format_room_id),
                item.roomId
            )

        findViewById<AppCompatTextView>(R.id.tvJuristicRoomEmptyWarningTitle).text =
            String.format(
                context.getString(R.string.string_format_no_have_notification),
                item.roomId
            )

        // A null list makes this expression null, so it falls to else just like an empty list;
        // only a list with at least one entry takes the true branch.
        when (item.notificationList?.any()) {
            true -> {
                visible(findViewById<LinearLayout>(R.id.layoutJuristicRoom))
                gone(findViewById<LinearLayout>(R.id.layoutJuristicRoomEmpty))

                JuristicRoomHorizontalAdapter().apply {
                    // Item clicks forward the id and flag as strings; the !! throws if the adapter
                    // reports a null item.
                    setOnItemClickListener { item -> onItemClick?.invoke(item!!.id.toString(), item.flag.toString()) }
                    setOnChatClickListener {
                        onChatClick?.invoke(it)
                    }
                    setOnQrCodeClickListener {
                        onQrCodeClickListener?.invoke(it)
                    }
                }.also { adapter ->
                    findViewById<RecyclerView>(R.id.rvJuristicRoom).apply {
                        this.adapter = adapter
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                        // PagerSnapHelper.attachToRecyclerView throws if a fling listener is
                        // already set, which a recycled holder keeps from its previous bind;
                        // detaching the previous helper removes its listeners, so a new one can
                        // attach.
                        snapHelper?.attachToRecyclerView(null)
                        // This also clears any fling listener that the detach above did not
                        // remove, so attaching the new snap helper does not throw.
                        onFlingListener = null
                    }
                    adapter.submitList(item.notificationList)
                    snapHelper = PagerSnapHelper().apply { attachToRecyclerView(findViewById(R.id.rvJuristicRoom)) }
                    findViewById<RecyclerViewIndicator>(R.id.pivJuristicRoom).setRecyclerView(
                        findViewById(
                            R.id.rvJuristicRoom
                        )
                    )
                    // Called after setRecyclerView so the indicator is refreshed against the
                    // adapter that was just installed.
                    findViewById<RecyclerViewIndicator>(R.id.pivJuristicRoom).forceUpdateItemCount()

                    findViewById<TextView>(R.id.tvJuristicRoomViewPagerCount)?.apply {
                        // Shows totalNotification in parentheses, so 12 becomes "(12)". This field
                        // is separate from notificationList, so it can differ from the number of
                        // cards submitted.
                        text = "(${item.totalNotification})"
                        visible(this)
                    }
                }
            }
            else -> {
                // For a null or empty list, the empty layout shows the room title and the
                // no-notification warning.
                gone(findViewById<LinearLayout>(R.id.layoutJuristicRoom))
                visible(findViewById<LinearLayout>(R.id.layoutJuristicRoomEmpty))
            }
        }

        // Set outside the when so see-all works in both states, and it hands back the whole room
        // model.
        findViewById<TextView>(R.id.btnJuristicRoomSeeAll).setOnClickListener {
            onSeeAllClick?.invoke(item)
        }
    }
}
