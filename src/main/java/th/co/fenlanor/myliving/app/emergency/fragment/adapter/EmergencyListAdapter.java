/*
 * Shows emergency groups as a list in which each row has a name and its own nested list of
 * telephone numbers. onBindViewHolder builds a fresh TelephoneEmergencyListAdapter for the row and
 * passes itself as that adapter's listener. A tap on a number therefore comes back through
 * onBtnTelephoneCallClicked and is forwarded to the fragment's onCallClick. setData only swaps the
 * list reference and does not notify, so the caller must refresh the list itself after a later
 * change.
 */
package th.co.fenlanor.myliving.app.emergency.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.emergency.fragment.view.EmergencyListFragment;
import th.co.fenlanor.myliving.pojo.dao.listemergency.EmergencyDetail;

public class EmergencyListAdapter extends RecyclerView.Adapter<EmergencyListAdapter.EmergencyViewHolder>
        implements TelephoneEmergencyListAdapter.TelephoneEmergencyListListener {

    private EmergencyListFragment listener;
    /**
     * Null until setData is called; getItemCount then reports zero, so no row is bound.
     */
    private List<EmergencyDetail> datas;
    private TelephoneEmergencyListAdapter adapter;

    public EmergencyListAdapter(EmergencyListFragment listener) {
        this.listener = listener;
    }

    public interface EmergencyListListener {
        void onCallClick(String telephone);
    }

    @Override
    public EmergencyListAdapter.EmergencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmergencyListAdapter.EmergencyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_emergency_list, parent, false));
    }

    @Override
    public void onBindViewHolder(EmergencyListAdapter.EmergencyViewHolder holder, int position) {
        EmergencyDetail data = datas.get(position);
        holder.txtEmergencyName.setText(data.getEmeName());
        // Each bind creates a new child adapter, so a recycled row shows the numbers of its new
        // position rather than those of the row it came from.
        adapter = new TelephoneEmergencyListAdapter(this);
        adapter.setData(data.getListEmergency());
        holder.rvTelephoneList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        // Nested scrolling is turned off so the inner list does not scroll by itself inside the
        // outer one.
        holder.rvTelephoneList.setNestedScrollingEnabled(false);
        holder.rvTelephoneList.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setData(List<EmergencyDetail> item) {
        this.datas = item;
    }

    /**
     * Bridge from the nested telephone lists to the fragment.
     */
    @Override
    public void onBtnTelephoneCallClicked(String telephone) {
        listener.onCallClick(telephone);
    }

    /**
     * Inner non-static class, so each holder keeps a reference to its adapter. ButterKnife.bind
     * fills its fields.
     */
    class EmergencyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtEmergencyName)
        TextView txtEmergencyName;
        @BindView(R.id.rvTelephoneList)
        RecyclerView rvTelephoneList;

        EmergencyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
