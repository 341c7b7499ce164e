/*
 * Feeds a RecyclerView with main juristic menu rows, each showing an icon, a name, a description
 * and an optional notification badge. The owner supplies the list through setListData and must
 * notify the adapter itself. A tap on a row's button is reported to the listener with that row's
 * MenuJuristic.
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

public class MainJuristicMenuListItemAdapter extends RecyclerView.Adapter<MainJuristicMenuListItemAdapter.MainJuristicMenuViewHolder> {

    /**
     * Null until setListData is called, and getItemCount reports zero rows until then.
     */
    private List<MenuJuristic> listMenu;
    private MainJuristicMenuListItemListener listener;

    public MainJuristicMenuListItemAdapter(MainJuristicMenuListItemListener listener) {
        this.listener = listener;
    }

    @Override
    public MainJuristicMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_main_juristic_menu, parent, false);
        return new MainJuristicMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MainJuristicMenuViewHolder holder, int position) {

        MenuJuristic data = listMenu.get(position);

        // The icon value is passed as an Integer, which Glide loads as a drawable resource id, and
        // the avatar drawable shows while it loads.
        Glide.with(holder.itemView.getContext())
                .load(Integer.valueOf(data.getIconMenu()))
                .apply(new RequestOptions().placeholder(R.drawable.icon_avatar))
                .into(holder.iconMenu);

        holder.nameMenu.setText(data.getNameMenu());
        holder.descMenu.setText(data.getDescMenu());

        // The lambda captures this row's data, so rebinding a recycled holder replaces the
        // listener with one for the new item.
        holder.btnMenu.setOnClickListener(view -> listener.onMenuClicked(data));

        // Hidden first because holders are recycled; without the reset, a badge from an earlier
        // row would stay on a row with no count.
        holder.tvCountNotification.setVisibility(View.GONE);

        // getNotiCount must be empty or an integer string: "" and "0" leave the badge hidden,
        // while "5" shows it with the text 5.
        if (!"".equals(data.getNotiCount()) && Integer.parseInt(data.getNotiCount()) != 0) {
            holder.tvCountNotification.setVisibility(View.VISIBLE);
            holder.tvCountNotification.setText(data.getNotiCount());
        }
    }

    @Override
    public int getItemCount() {
        L.e("getItemCount -> " + (listMenu == null ? 0 : listMenu.size()));
        return listMenu != null ? listMenu.size() : 0;
    }

    /**
     * Stores the reference without notifying, so the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void setListData(List<MenuJuristic> listData) {
        this.listMenu = listData;
    }

    /**
     * Returns the same list instance the adapter renders, not a copy.
     */
    public List<MenuJuristic> getListChoiceVote() {

        return listMenu;
    }

    class MainJuristicMenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iconMenu)
        AppCompatImageView iconMenu;
        @BindView(R.id.nameMenu)
        AppCompatTextView nameMenu;
        @BindView(R.id.descMenu)
        AppCompatTextView descMenu;
        @BindView(R.id.btnMenu)
        LinearLayout btnMenu;
        @BindView(th.co.fenlanor.myspace.app.R.id.tvCountNotification)
        AppCompatTextView tvCountNotification;

        MainJuristicMenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface MainJuristicMenuListItemListener {
        void onMenuClicked(MenuJuristic menu);
    }
}
