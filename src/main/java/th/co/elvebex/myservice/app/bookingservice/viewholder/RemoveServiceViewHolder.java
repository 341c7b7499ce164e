/*
 * Shows a two-step remove control for a booked service. Tapping the remove row swaps it for a
 * confirm row; that row's cancel button swaps back, and its remove button asks the listener to
 * delete the service. Each swap is also reported to the listener, so it must be set with
 * setOnClickRemoveListener before any of bindView's handlers run.
 */
package th.co.elvebex.myservice.app.bookingservice.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import th.co.fenlanor.myspace.app.R;

public class RemoveServiceViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.linear_remove_confirm_service)
    LinearLayout linear_delete_confirm_service;
    @BindView(R.id.linear_remove_service)
    LinearLayout linear_delete_service;
    @BindView(R.id.btnRemove)
    Button btnDelete;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    private Context context;
    private onClickRemoveListener onClickRemoveListener;

    public void setOnClickRemoveListener(RemoveServiceViewHolder.onClickRemoveListener onClickRemoveListener) {
        this.onClickRemoveListener = onClickRemoveListener;
    }

    public interface onClickRemoveListener {
        void removeService();

        void readyToRemove();

        void cancelToRemove();
    }

    public RemoveServiceViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    /**
     * Button text is white when active and gray otherwise. Only the colour changes, so the button
     * still takes taps either way.
     */
    public void changeColor(boolean isActive) {
        if (isActive) {
            btnDelete.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            btnDelete.setTextColor(context.getResources().getColor(R.color.gray));
        }
    }

    /**
     * Closes an open confirm row, which also reports cancelToRemove. Does nothing when the confirm
     * row is not visible.
     */
    public void updateStatusButton() {
        if (linear_delete_confirm_service.getVisibility() == View.VISIBLE) {
            onCancel();
        }
    }

    public void bindView() {
        try {
            linear_delete_service.setOnClickListener(view -> {
                onReady();
            });

            btnCancel.setOnClickListener(view -> {
                onCancel();
            });

            btnDelete.setOnClickListener(view -> {
                onClickRemoveListener.removeService();
            });
        } catch (Exception e) {
            return;
        }
    }


    /**
     * onReady and onCancel each show one row, hide the other and then notify the listener.
     */
    public void onReady() {
        linear_delete_service.setVisibility(View.GONE);
        linear_delete_confirm_service.setVisibility(View.VISIBLE);
        onClickRemoveListener.readyToRemove();
    }

    public void onCancel() {
        linear_delete_service.setVisibility(View.VISIBLE);
        linear_delete_confirm_service.setVisibility(View.GONE);
        onClickRemoveListener.cancelToRemove();
    }
}
