/*
 * Holds one list row that offers to add a service. ButterKnife.bind fills the view fields from
 * itemView, and bindView makes the whole row layout call the listener passed to
 * setOnClickAddServiceListener. The listener can be set before or after bindView, because the
 * click handler reads the field only when a click happens.
 */
package th.co.elvebex.myservice.app.bookingservice.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import th.co.fenlanor.myspace.app.R;

public class AddServiceViewHolder extends RecyclerView.ViewHolder {

    public void setOnClickAddServiceListener(onClickAddServiceListener onClickAddServiceListener) {
        this.onClickAddServiceListener = onClickAddServiceListener;
    }

    public interface onClickAddServiceListener {
        void onClickAddServiceListener();
    }

    private Context context;

    @BindView(R.id.tvAddServiceName)
    TextView tvAddServiceName;
    @BindView(R.id.tvAddService)
    ImageView tvAddService;

    @BindView(R.id.linear_add_service)
    LinearLayout linear_add_service;

    private onClickAddServiceListener onClickAddServiceListener;
    public AddServiceViewHolder(@NonNull View itemView, Context context) {
        super(itemView);

        ButterKnife.bind(this,itemView);
        this.context = context;
    }

    public void bindView() {
        try {
            // With no listener set, clicks do nothing, and any exception thrown while attaching
            // the handler is caught and ignored.
            linear_add_service.setOnClickListener(v -> {
                if (onClickAddServiceListener != null) {
                    onClickAddServiceListener.onClickAddServiceListener();
                }
            });
        } catch (Exception ex) {
        }
    }
}
