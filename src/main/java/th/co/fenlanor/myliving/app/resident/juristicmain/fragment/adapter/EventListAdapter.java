/*
 * Outer list adapter in which each row holds a nested vertical RecyclerView driven by an
 * EventInRoomListAdapter. The nested adapter is created in onCreateViewHolder and given this
 * adapter's whole notification list, so every row lists all notifications. This adapter is the
 * nested adapters' listener, and its callback bodies are empty, so nested taps stop here and do
 * not reach the EventListener. setData only stores the list for later row creation.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.listeventgroupbyroom.ListNotification;
import th.co.fenlanor.myliving.pojo.dao.listitemreserve.ItemReserveDetail;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.EventViewHolder> implements EventInRoomListAdapter.EventInRoomListener {
    private List<ListNotification> listNotifications;
    private String image;
    private EventListener listener;

    public EventListAdapter(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Creating the nested adapter here rather than in onBindViewHolder means each holder keeps
        // the list reference it had when created. A later setData does not reach nested adapters
        // that already exist.
        EventListAdapter.EventViewHolder eventViewHolder = (new EventListAdapter.EventViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_juristic_project_horizontal, parent, false)));
        EventInRoomListAdapter eventInRoomAdapter = new EventInRoomListAdapter(this);
        eventInRoomAdapter.setData(listNotifications);
        eventViewHolder.rvMainJuristicNotification.setAdapter(eventInRoomAdapter);
        eventViewHolder.rvMainJuristicNotification.setLayoutManager(new LinearLayoutManager(eventViewHolder.itemView.getContext()));

        return eventViewHolder;
    }

    /**
     * Empty, so rows differ only in what their nested adapter was given at creation.
     */
    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The row count equals the notification count, and each row shows every notification. With
        // three notifications there are three rows, each listing the same three items.
        return listNotifications == null ? 0 : listNotifications.size();
    }

    public void setData(List<ListNotification> list) {
        this.listNotifications = list;
    }

    /**
     * Implements EventInRoomListener for the nested adapters; it does not call the stored
     * EventListener.
     */
    @Override
    public void onQrCodeClickListener(ListNotification slotId) {

    }

    @Override
    public void onChatClickListener(ListNotification slotId) {

    }

    @Override
    public void onItemClickListener(ListNotification slotId) {

    }

    class EventViewHolder extends RecyclerView.ViewHolder {
        @BindView(th.co.fenlanor.myspace.app.R.id.rvMainJuristicNotification)
        RecyclerView rvMainJuristicNotification;


        EventViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Its callbacks take ItemReserveDetail and String ids, not the ListNotification passed by the
     * nested adapter.
     */
    public interface EventListener {
        void onQrCodeClickListener(ItemReserveDetail slotId);

        void onChatClickListener(String slotId);

        void onItemClickListener(String slotId, String trn);
    }
}
