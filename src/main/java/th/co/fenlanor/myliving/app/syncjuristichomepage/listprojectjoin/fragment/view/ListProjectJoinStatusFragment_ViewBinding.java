/*
 * Wires ListProjectJoinStatusFragment's view fields to views found by id in the inflated layout,
 * and routes clicks on the accept button to onViewClicked. unbind reverses this by nulling every
 * field and removing the click listener. The target reference is cleared first, so a second unbind
 * throws IllegalStateException.
 */
package th.co.fenlanor.myliving.app.syncjuristichomepage.listprojectjoin.fragment.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myspace.app.R;

public class ListProjectJoinStatusFragment_ViewBinding implements Unbinder {
    private ListProjectJoinStatusFragment target;

    /**
     * The accept view is kept separately so unbind can still remove its listener after the
     * fragment's field is nulled.
     */
    private View btnAcceptView;

    public ListProjectJoinStatusFragment_ViewBinding(final ListProjectJoinStatusFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is absent or the view has the wrong type, and the
        // quoted description goes into the message.
        target.ivJuristic = Utils.findRequiredViewAsType(source, R.id.ivJuristic, "field 'ivJuristic'", AppCompatImageView.class);
        target.appCompatTextView2 = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.appCompatTextView2, "field 'appCompatTextView2'", AppCompatTextView.class);
        target.tvMemberInRoomName = Utils.findRequiredViewAsType(source, R.id.tvMemberInRoomName, "field 'tvMemberInRoomName'", AppCompatTextView.class);
        target.ivMemberInRoom = Utils.findRequiredViewAsType(source, R.id.ivMemberInRoom, "field 'ivMemberInRoom'", CircleImageView.class);
        target.rvListStaff = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.rvListStaff, "field 'rvListStaff'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onViewClicked'");
        target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", TextView.class);
        btnAcceptView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ListProjectJoinStatusFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivJuristic = null;
        target.appCompatTextView2 = null;
        target.tvMemberInRoomName = null;
        target.ivMemberInRoom = null;
        target.rvListStaff = null;
        target.btnAccept = null;

        btnAcceptView.setOnClickListener(null);
        btnAcceptView = null;
    }
}
