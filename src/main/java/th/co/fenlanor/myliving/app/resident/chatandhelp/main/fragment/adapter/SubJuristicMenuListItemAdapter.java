/*
 * Feeds a RecyclerView with sub juristic menu rows, each showing an icon and a name, and reports
 * button taps to the listener with that row's MenuJuristic. It matches the main menu adapter
 * except that it has no description and no badge. The owner sets the list and triggers
 * notification.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.menujuristic.MenuJuristic;
import th.co.fenlanor.myliving.utilities.L;

public class SubJuristicMenuListItemAdapter extends RecyclerView.Adapter<SubJuristicMenuListItemAdapter.SubJuristicMenuViewHolder> {

    /**
     * Null until setListData runs, and getItemCount treats that as an empty list.
     */
    private List<MenuJuristic> listMenu;
    private SubJuristicMenuListItemListener listener;

    public SubJuristicMenuListItemAdapter(SubJuristicMenuListItemListener listener) {
        this.listener = listener;
    }

    @Override
    public SubJuristicMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_sub_juristic_menu, parent, false);
        return new SubJuristicMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SubJuristicMenuViewHolder holder, int position) {

        MenuJuristic data = listMenu.get(position);

        // The icon value becomes an Integer, which Glide treats as a drawable resource id, with
        // the avatar drawable as placeholder.
        Glide.with(holder.itemView.getContext())
                .load(Integer.valueOf(data.getIconMenu()))
                .apply(new RequestOptions().placeholder(R.drawable.icon_avatar))
                .into(holder.iconMenu);

        holder.nameMenu.setText(data.getNameMenu());

        // Set again on every bind, so a recycled holder reports the item it currently shows.
        holder.btnMenu.setOnClickListener(view -> listener.onMenuClicked(data));
    }

    @Override
    public int getItemCount() {
        L.e("getItemCount -> " + (listMenu == null ? 0 : listMenu.size()));
        return listMenu != null ? listMenu.size() : 0;
    }

    /**
     * Keeps the caller's list by reference and does not notify, so the caller must do that.
     */
    public void setListData(List<MenuJuristic> listData) {
        this.listMenu = listData;
    }

    /**
     * Returns the same list instance the adapter renders.
     */
    public List<MenuJuristic> getListChoiceVote() {

        return listMenu;
    }

    class SubJuristicMenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iconMenu)
        AppCompatImageView iconMenu;
        @BindView(R.id.nameMenu)
        AppCompatTextView nameMenu;
        @BindView(R.id.btnMenu)
        LinearLayout btnMenu;

        SubJuristicMenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface SubJuristicMenuListItemListener {
        void onMenuClicked(MenuJuristic menu);
    }
}
