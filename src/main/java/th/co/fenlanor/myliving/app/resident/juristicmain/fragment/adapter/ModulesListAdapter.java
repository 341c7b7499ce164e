/*
 * Shows a short strip of service modules. Only the first three entries of the list given to
 * setData are shown, each with its title and image. Tapping an entry's frame passes its
 * ModuleDetail to the ModulesListener. onCreateViewHolder inflates the rows and onBindViewHolder
 * fills them, relying on getItemCount to keep every position inside the list.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.elvebex.myservice.pojo.dao.listmodule.ModuleDetail;

public class ModulesListAdapter extends RecyclerView.Adapter<ModulesListAdapter.ModulesViewHolder> {

    /**
     * Null until setData is called. It may hold more entries than are shown.
     */
    private List<ModuleDetail> datas;
    private String image;
    private ModulesListAdapter.ModulesListener listener;

    public ModulesListAdapter(ModulesListAdapter.ModulesListener listener) {
        this.listener = listener;
    }

    @Override
    public ModulesListAdapter.ModulesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModulesListAdapter.ModulesViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_module_my_livine, parent, false));
    }

    @Override
    public void onBindViewHolder(ModulesListAdapter.ModulesViewHolder holder, int position) {
        // The position is always below getItemCount's capped value, so indexes past 2 are never
        // read even when the list is longer.
        ModuleDetail item = datas.get(position);
        holder.tvServiceName.setText(item.getTitleModule());
        // The avatar icon is shown while the module image loads.
        Glide
                .with(holder.itemView.getContext())
                .load(item.getImageModule())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_avatar)
                )
                .into(holder.ivAllService);
        // The handler captures this bind's item, so a reused holder reports the module it now
        // shows.
        holder.layService.setOnClickListener(v -> {
            listener.onModuleItemClickListener(item);
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three. A list of 5 modules gives 3 rows, a list of 2 gives 2, and
        // a null or empty list gives none.
        if (datas == null) {
            return 0;
        } else if (datas.size() > 3) {
            return 3;
        } else {
            return datas.size();
        }
    }


    /**
     * Replaces the list reference only. Nothing is redrawn until the caller notifies the adapter.
     */
    public void setData(List<ModuleDetail> datas) {
        this.datas = datas;
    }

    /**
     * The fields are package-visible so that the ButterKnife binding class can assign them during
     * bind in the constructor.
     */
    class ModulesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAllService)
        ImageView ivAllService;
        @BindView(R.id.layService)
        FrameLayout layService;
        @BindView(R.id.tvServiceName)
        AppCompatTextView tvServiceName;

        ModulesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ModulesListener {
        void onModuleItemClickListener(ModuleDetail item);
    }
}
