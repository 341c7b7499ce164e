/*
 * Lists recommended services in a RecyclerView, one row each showing a name, description, time and
 * an image loaded with Glide. The caller supplies a Context at construction, the data through
 * setRecommendList and a click handler through setOnClickRecommendListener. setRecommendList only
 * stores the reference, so refreshing the RecyclerView is up to the caller. Each tap reports the
 * tapped item and its position.
 */
package th.co.elvebex.myservice.app.mainmyservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.pojo.dao.mymainservice.RecommendListService;

public class RecommendServiceItemAdapter extends RecyclerView.Adapter<RecommendServiceItemAdapter.PopularService> {
    private List<RecommendListService> recommendListServices;
    private OnClickRecommendListener onClickRecommendListener;
    /**
     * Glide image loads in onBindViewHolder are tied to this Context rather than to each row's
     * view.
     */
    private Context mContext;

    public void setOnClickRecommendListener(OnClickRecommendListener onClickRecommendListener){
        this.onClickRecommendListener = onClickRecommendListener;
    }

    public RecommendServiceItemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public interface OnClickRecommendListener{
        void onClickRecommendService(RecommendListService recommendListService,int position);
    }

    public void setRecommendList(List<RecommendListService> recommendListServices) {
        this.recommendListServices = recommendListServices;
    }

    @Override
    public PopularService onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopularService(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular_service, parent, false));
    }

    @Override
    public void onBindViewHolder(RecommendServiceItemAdapter.PopularService holder, final int position) {
        RecommendListService item = recommendListServices.get(position);
        holder.tvPopular.setText(item.getService_name());
        holder.tvPrice.setText(item.getService_desc());
        holder.tvLimit.setText(item.getService_time());
        Glide.with(mContext).load(item.getService_image()).apply(new RequestOptions().placeholder(R.drawable.icon_avatar)).into(holder.circleImageView);

        // Hide the divider only under the last item; recycled holders need it shown again
        if (position == recommendListServices.size() - 1) {
            // For a list of 3, only position 2 reaches here. INVISIBLE keeps the divider's space,
            // so the last row stays the same height as the others.
            holder.view.setVisibility(View.INVISIBLE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
        // setOnClickRecommendListener must be called before any row is tapped, because the
        // listener is used here without a check. The item is read from the list at click time
        // using the position captured when the row was bound.
        holder.itemView.setOnClickListener(view -> onClickRecommendListener.onClickRecommendService(recommendListServices.get(position),position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return recommendListServices == null ? 0 : recommendListServices.size();
    }

    class PopularService extends RecyclerView.ViewHolder {

        @BindView(R.id.ivService)
        CircleImageView circleImageView;
        @BindView(R.id.tvPopularService)
        TextView tvPopular;
        @BindView(R.id.tvPriceService)
        TextView tvPrice;
        @BindView(R.id.tvTimeLimit)
        TextView tvLimit;
        @BindView(R.id.view_recommend_service)
        View view;

        PopularService(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
