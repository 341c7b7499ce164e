/*
 * Shows service modules as RecyclerView rows, each with a title and a Glide-loaded icon, and
 * reports row taps to a listener. Callers supply the list through setItemDialogAdapter and the
 * listener through setOnClickServiceListener. Neither setter calls notifyDataSetChanged, so the
 * caller must refresh the adapter after changing the list.
 */
package th.co.elvebex.myservice.app.mainmyservice.adapter;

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
import th.co.elvebex.myservice.pojo.dao.mymainservice.ModuleListService;

public class ServiceItemPopupAdapter extends RecyclerView.Adapter<ServiceItemPopupAdapter.PopularService> {

    private Context mContext ;
    private List<ModuleListService> serviceList ;
    private ServiceItemPopupAdapter.OnClickServiceListener onClickServiceListener;


    public ServiceItemPopupAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The list is kept by reference, so rows reflect that same list object on the next bind.
     */
    public void setItemDialogAdapter(List<ModuleListService> serviceList) {
        this.serviceList = serviceList;
    }

    public void setOnClickServiceListener(ServiceItemPopupAdapter.OnClickServiceListener onClickServiceListener) {
        this.onClickServiceListener = onClickServiceListener;
    }

    @Override
    public PopularService onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_all_service_popup,viewGroup,false);
        return new PopularService(view);
    }

    @Override
    public void onBindViewHolder(PopularService holder, int position) {
        // The position indexes straight into serviceList, so the list must still hold at least
        // getItemCount entries when binding runs.
        ModuleListService moduleListService = serviceList.get(position);
        holder.tvNameService.setText(moduleListService.getTitleModule());

        Glide.with(mContext)
                .load(moduleListService.getImageModule())
                .apply(new RequestOptions().placeholder(R.drawable.icon_avatar))
                .into(holder.ivService);

        // The lambda captures the position at bind time, and onClickServiceListener must be set
        // before any row is tapped.
        holder.itemView.setOnClickListener(v -> {
            onClickServiceListener.onClickService(serviceList.get(position),position);
        });
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as zero rows, so the RecyclerView can lay out before
        // data arrives.
        return serviceList == null ? 0 : serviceList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind through the matching view-binding class.
     */
    class PopularService extends RecyclerView.ViewHolder{

        @BindView(R.id.ivAllService)
        ImageView ivService;

        @BindView(R.id.tvServiceName)
        TextView tvNameService;

        PopularService(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives the tapped module together with its position in the list.
     */
    public interface OnClickServiceListener{
        void onClickService(ModuleListService moduleListService, int position);
    }

}
