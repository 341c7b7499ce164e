/*
 * Feeds a list of strings into a RecyclerView, one text row per item, and reports taps to an
 * optional listener. A tap passes the tapped item's one-based position as text. When a
 * RecyclerView reference is held, the tap also smoothly scrolls that list to the item.
 */
package th.co.elvebex.myservice.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import th.co.fenlanor.myspace.app.R;

public class PickerAdapter extends RecyclerView.Adapter<PickerAdapter.TextVH> {
    private List<String> dataList;
    private Context context;
    private RecyclerView recyclerView;
    private int value;

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public PickerAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    @Override
    public TextVH onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.picker_item_layout, parent, false);
        return new TextVH(v);
    }

    @Override
    public void onBindViewHolder(TextVH holder, final int position) {

        // Each bind replaces the row's listener, so a recycled row reports the position it was
        // last bound to.
        holder.pickerTxt.setText(dataList.get(position));
        holder.pickerTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(position);
                }

                if (onClickListener != null){
                    // Converted to one-based, so tapping the first row, at position 0, sends "1".
                    int pos = position +1;
                    onClickListener.onScrollAmount(String.valueOf(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Replaces the whole list and redraws every row, with no item-level change events.
     */
    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    class TextVH extends RecyclerView.ViewHolder {
        TextView pickerTxt;

        public TextVH(View itemView) {
            super(itemView);
            pickerTxt = (TextView) itemView.findViewById(R.id.picker_item);
        }
    }

    /**
     * Receives the tapped item's one-based position as a string.
     */
    public interface OnClickListener {
        void onScrollAmount(String content);
    }
}
