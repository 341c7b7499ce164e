/*
 * Lists a user's rooms, each row showing the room id and either a horizontally paged list of that
 * room's notifications with a dot indicator, or an empty-state block when the room has none. The
 * room list is supplied through setData and read at bind time. Each bind builds a fresh
 * EventInRoomListAdapter for the row, attaches a PagerSnapHelper so notifications snap one per
 * page, and points the indicator at the row's list. The see-all button in every row hands its room
 * to the RoomEventListener given at construction.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kingfisher.easyviewindicator.RecyclerViewIndicator;
import com.rd.PageIndicatorView;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.listeventgroupbyroom.ListNotification;
import th.co.fenlanor.myliving.pojo.dao.listeventgroupbyroom.ListRoomByUser;
import th.co.fenlanor.myliving.pojo.dao.listitemreserve.ItemReserveDetail;

public class RoomEventListAdapter extends RecyclerView.Adapter<RoomEventListAdapter.RoomEventViewHolder> implements EventInRoomListAdapter.EventInRoomListener {

    /**
     * Null until setData is called. The list is kept as passed, and getItemCount and
     * onBindViewHolder both read from it.
     */
    private List<ListRoomByUser> listRoomByUsers;
    private RoomEventListener listener;
    private String image;

    public RoomEventListAdapter(RoomEventListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RoomEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RoomEventViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_juristic_room, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RoomEventViewHolder holder, int position) {
        ListRoomByUser room = listRoomByUsers.get(position);

        // The same room-id format fills the title of both the filled and the empty block, so
        // whichever block is visible shows the room.
        holder.tvJuristicRoomViewPagerTitle.setText(String.format(holder.itemView.getContext().getString(R.string.string_format_room_id), room.getRoomId()));
        holder.tvJuristicRoomViewPagerEmptyTitle.setText(String.format(holder.itemView.getContext().getResources().getString(R.string.string_format_room_id), room.getRoomId()));
        holder.tvJuristicRoomEmptyWarningTitle.setText(String.format(holder.itemView.getContext().getString(R.string.string_format_no_have_notification), room.getRoomId()));

        // A null or empty notification list selects the empty block. For example, a room with 3
        // notifications shows the paged list and a see-all label formatted with 3.
        if (room.getListNotification() != null && room.getListNotification().size() > 0) {

            holder.layoutJuristicRoom.setVisibility(View.VISIBLE);
            holder.layoutJuristicRoomEmpty.setVisibility(View.GONE);
            // A new inner adapter is made on every bind, with this adapter as its item listener.
            EventInRoomListAdapter eventInRoomListAdapter = new EventInRoomListAdapter(this);
            eventInRoomListAdapter.setData(room.getListNotification());
            holder.rvJuristicRoom.setAdapter(eventInRoomListAdapter);
            holder.rvJuristicRoom.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.HORIZONTAL, false));
            // A recycled holder still carries the snap helper from its last bind. It is detached
            // and the fling listener cleared because PagerSnapHelper.attachToRecyclerView throws
            // if the RecyclerView already has an OnFlingListener.
            if (holder.snapHelper != null) {
                holder.snapHelper.attachToRecyclerView(null);
            }
            holder.rvJuristicRoom.setOnFlingListener(null);
            holder.snapHelper = new PagerSnapHelper();
            holder.snapHelper.attachToRecyclerView(holder.rvJuristicRoom);
            // The indicator is re-pointed and told to recount, since the RecyclerView now holds a
            // different adapter with its own item count.
            holder.pivJuristicRoom.setRecyclerView(holder.rvJuristicRoom);
            holder.pivJuristicRoom.forceUpdateItemCount();

            holder.tvJuristicRoomViewPagerCount.setVisibility(View.GONE);
            holder.btnJuristicRoomSeeAll.setText(String.format(holder.itemView.getResources().getString(R.string.string_format_all_notification), room.getListNotification().size()));

        } else {

            // The RecyclerView keeps whatever adapter an earlier bind gave it; here it is only
            // hidden.
            holder.layoutJuristicRoom.setVisibility(View.GONE);
            holder.layoutJuristicRoomEmpty.setVisibility(View.VISIBLE);
        }

        // Set in both branches, and it captures this bind's room, so a recycled row reports the
        // room it shows now, not the one it showed before.
        holder.btnJuristicRoomSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSeeAllClickListener(room);
            }
        });

    }

    @Override
    public void onItemClickListener(ListNotification notification) {

    }

    @Override
    public void onChatClickListener(ListNotification notification) {

    }

    @Override
    public void onQrCodeClickListener(ListNotification notification) {

    }

    @Override
    public int getItemCount() {
        // No list yet counts as zero rows.
        return listRoomByUsers == null ? 0 : listRoomByUsers.size();
    }

    public void setData(List<ListRoomByUser> listRoomByUsers) {
        this.listRoomByUsers = listRoomByUsers;
    }

    /**
     * Of these callbacks, this adapter itself calls only onSeeAllClickListener.
     */
    public interface RoomEventListener {
        void onSeeAllClickListener(ListRoomByUser room);

        void onItemClickListener(String roomId, String postId);

        void onChatClickListener(String roomNo);

        void onQrCodeClickListener(ItemReserveDetail reserve);
    }

    /**
     * Its fields are filled by ButterKnife from the inflated row in the constructor.
     */
    class RoomEventViewHolder extends RecyclerView.ViewHolder {
        @BindView(th.co.fenlanor.myspace.app.R.id.tvJuristicRoomViewPagerTitle)
        TextView tvJuristicRoomViewPagerTitle;
        @BindView(th.co.fenlanor.myspace.app.R.id.tvJuristicRoomViewPagerCount)
        TextView tvJuristicRoomViewPagerCount;
        @BindView(th.co.fenlanor.myspace.app.R.id.pivJuristicRoom)
        RecyclerViewIndicator pivJuristicRoom;
        @BindView(th.co.fenlanor.myspace.app.R.id.btnJuristicRoomSeeAll)
        TextView btnJuristicRoomSeeAll;
        @BindView(R.id.layoutJuristicRoomSection)
        LinearLayout layoutJuristicRoomSection;
        @BindView(th.co.fenlanor.myspace.app.R.id.rvJuristicRoom)
        RecyclerView rvJuristicRoom;
        @BindView(th.co.fenlanor.myspace.app.R.id.layoutJuristicRoom)
        LinearLayout layoutJuristicRoom;
        @BindView(th.co.fenlanor.myspace.app.R.id.tvJuristicRoomViewPagerEmptyTitle)
        AppCompatTextView tvJuristicRoomViewPagerEmptyTitle;
        @BindView(R.id.pivJuristicRoomEmpty)
        PageIndicatorView pivJuristicRoomEmpty;
        @BindView(th.co.fenlanor.myspace.app.R.id.tvJuristicRoomEmptyWarningTitle)
        AppCompatTextView tvJuristicRoomEmptyWarningTitle;
        @BindView(th.co.fenlanor.myspace.app.R.id.layoutJuristicRoomEmpty)
        LinearLayout layoutJuristicRoomEmpty;
        /**
         * Null until the first bind with notifications. It is kept per holder so a later bind can
         * detach it first.
         */
        PagerSnapHelper snapHelper;

        RoomEventViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
