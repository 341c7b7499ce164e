/*
 * Shows post topics as rows in a RecyclerView. Tapping a row passes that row's PostDetail to the
 * listener given at construction. setListData only stores the list reference, and the adapter is
 * not told of the change here.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.information.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.listpost.PostDetail;
import th.co.fenlanor.myliving.utilities.L;

public class PostListItemAdapter extends RecyclerView.Adapter<PostListItemAdapter.PostViewHolder> {

    private StaffResolveListItemListener listener;
    private List<PostDetail> listData;

    public PostListItemAdapter(StaffResolveListItemListener listener) {
        this.listener = listener;
    }

    public void setListData(List<PostDetail> listData) {
        this.listData = listData;
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_post, parent, false));
    }

    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {
        // A null list gives a count of zero, so the RecyclerView never asks to bind a row and this
        // get never sees null.
        PostDetail detail = listData.get(position);
        holder.tvTopic.setText(detail.getPostTopic());
        // The click handler is set again on each bind, so a recycled row reports the detail it
        // currently shows and not one from an earlier position.
        holder.itemView.setOnClickListener(v -> listener.onItemClicked(detail));
    }

    @Override
    public int getItemCount() {
        // Logs the count every time the RecyclerView asks for it, which happens often during
        // layout.
        L.e("getItemCount -> " + (listData == null ? 0 : listData.size()));
        // A null list counts as empty.
        return listData != null ? listData.size() : 0;
    }

    public interface StaffResolveListItemListener {
        void onItemClicked(PostDetail detail);
    }

    class PostViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTopic)
        TextView tvTopic;

        PostViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
