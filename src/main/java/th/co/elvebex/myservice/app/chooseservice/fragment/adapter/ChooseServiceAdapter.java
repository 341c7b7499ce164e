/*
 * Shows a list of services as clickable cells, each with a name and an image that Glide loads with
 * a placeholder. The owner supplies the list through setItemAdapter and a click listener through
 * setOnClickServiceListener. Each cell's click reports its item and position to that listener.
 */
package th.co.elvebex.myservice.app.chooseservice.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.pojo.dao.chooseservice.ModuleListInService;

public class ChooseServiceAdapter extends RecyclerView.Adapter<ChooseServiceAdapter.PackageService> {
    private List<ModuleListInService> moduleDetailsList;
    private OnClickServiceListener onClickServiceListener;
    private Context mContext;


    public ChooseServiceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The list reference is stored as given, not copied. The caller must notify the adapter after
     * changing or replacing the list.
     */
    public void setItemAdapter(List<ModuleListInService> moduleDetailsList) {
        this.moduleDetailsList = moduleDetailsList;
    }

    public void setOnClickServiceListener(OnClickServiceListener onClickServiceListener) {
        this.onClickServiceListener = onClickServiceListener;
    }

    @Override
    public PackageService onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackageService(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_choose_service,parent,false));
    }

    @Override
    public void onBindViewHolder(PackageService holder, int position) {
        // This method runs only for positions below getItemCount, so the list is non-null whenever
        // it is reached.
        ModuleListInService item = moduleDetailsList.get(position);
        holder.tvNameService.setText(item.getServiceName());
        Glide.with(mContext).load(item.getServiceImage()).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder_background)).into(holder.ivService);
        // The click reads the item at the position captured when the cell was bound. It calls
        // whichever listener is set at the moment of the click.
        holder.itemView.setOnClickListener(v -> onClickServiceListener.onClickService(moduleDetailsList.get(position),position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be attached before any data is set.
        return moduleDetailsList == null ? 0:moduleDetailsList.size();
    }

    /**
     * ButterKnife fills the annotated view fields in the constructor, using the ids of the
     * inflated item_choose_service layout.
     */
    class PackageService extends RecyclerView.ViewHolder {
                @BindView(R.id.tvServiceName)
                TextView tvNameService;
                @BindView(R.id.ivAllService)
                ImageView ivService;

        PackageService(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnClickServiceListener {
        void onClickService(ModuleListInService item, int position);
    }
}
