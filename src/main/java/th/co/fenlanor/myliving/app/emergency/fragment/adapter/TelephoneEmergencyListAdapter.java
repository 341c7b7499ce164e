/*
 * Shows the telephone numbers of one emergency group and reports a tap on any row to the parent
 * EmergencyListAdapter. Each bound row gets click listeners on both its call button and its whole
 * item view, and both pass the row's number to onBtnTelephoneCallClicked. EmergencyListAdapter
 * creates this adapter and supplies its list through setData when it binds a group row.
 */
package th.co.fenlanor.myliving.app.emergency.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.listemergency.ListTelephoneEmergency;

public class TelephoneEmergencyListAdapter extends RecyclerView.Adapter<TelephoneEmergencyListAdapter.EmergencyViewHolder> {

    /**
     * The parent adapter, which forwards each tapped number on to the fragment.
     */
    private final EmergencyListAdapter listener;
    private List<ListTelephoneEmergency> datas;

    public TelephoneEmergencyListAdapter(EmergencyListAdapter listener) {
        this.listener = listener;
    }

    public interface TelephoneEmergencyListListener {
        void onBtnTelephoneCallClicked(String telephone);
    }

    @Override
    public TelephoneEmergencyListAdapter.EmergencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TelephoneEmergencyListAdapter.EmergencyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_emergency_telephone, parent, false));
    }

    @Override
    public void onBindViewHolder(TelephoneEmergencyListAdapter.EmergencyViewHolder holder, int position) {
        // Declared final so the click listeners can capture it; each listener reads the number
        // from this row's data when tapped.
        final ListTelephoneEmergency data = datas.get(position);
        holder.txtTelephone.setText(data.getEmeTelephone());
        // The button and the whole row report the same number, so a tap anywhere on the row
        // triggers the same call action.
        holder.btnTelephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBtnTelephoneCallClicked(data.getEmeTelephone());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBtnTelephoneCallClicked(data.getEmeTelephone());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero while no data is set, so an unset list shows no rows.
        return datas == null ? 0 : datas.size();
    }

    public void setData(List<ListTelephoneEmergency> item) {
        this.datas = item;
    }

    class EmergencyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTelephone)
        TextView txtTelephone;
        @BindView(R.id.btnTelephone)
        AppCompatImageView btnTelephone;

        EmergencyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
