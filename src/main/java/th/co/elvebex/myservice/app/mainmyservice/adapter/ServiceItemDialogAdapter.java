/*
 * Shows up to four module services in a RecyclerView, each row an icon loaded with Glide and a
 * title. The caller supplies the list with setItemDialogAdapter and a tap handler with
 * setOnClickServiceListener, and each tap reports the module and its row position. Only the list
 * reference is stored, so it must be set before the RecyclerView first asks for the item count.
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

public class ServiceItemDialogAdapter extends RecyclerView.Adapter<ServiceItemDialogAdapter.PopularService> {
    private List<ModuleListService> serviceList;
    private OnClickServiceListener onClickServiceListener;
    private Context mContext;

   public ServiceItemDialogAdapter(Context mContext){
       this.mContext = mContext;
   }

    public void setItemDialogAdapter(List<ModuleListService> serviceList) {
        this.serviceList = serviceList;
    }

    public void setOnClickServiceListener(OnClickServiceListener onClickServiceListener){
       this.onClickServiceListener = onClickServiceListener;
    }

    public interface OnClickServiceListener{
       void onClickService(ModuleListService moduleListService,int position);
    }

    @Override
    public PopularService onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopularService(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_service, parent, false));
    }

    @Override
    public void onBindViewHolder(ServiceItemDialogAdapter.PopularService holder, final int position) {
        ModuleListService item = serviceList.get(position);
        // Glide shows the placeholder icon until the module image has loaded.
        holder.tvNameService.setText(item.getTitleModule());
        Glide.with(mContext).load(item.getImageModule())
                .apply(new RequestOptions().placeholder(R.drawable.icon_avatar))
                .into(holder.ivService);

        // A listener must be set before any tap, because it is called without a check. The module
        // is read from the list at click time using the position captured at bind.
        holder.itemView.setOnClickListener(view -> onClickServiceListener.onClickService(serviceList.get(position),position));
    }

    @Override
    public int getItemCount() {
        // Caps the row count at four: a list of 6 shows items 0 to 3, while a list of 3 shows all
        // three. serviceList is read without a null check, so setItemDialogAdapter must come
        // first.
        return serviceList.size() > 4 ? 4 : serviceList.size();
    }

    class PopularService extends RecyclerView.ViewHolder {

        @BindView(R.id.ivAllService)
        ImageView ivService;
        @BindView(R.id.tvServiceName)
        TextView tvNameService;

        PopularService(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
