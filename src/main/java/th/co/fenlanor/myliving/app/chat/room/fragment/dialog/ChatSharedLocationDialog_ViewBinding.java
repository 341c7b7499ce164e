/*
 * Connects ChatSharedLocationDialog's three view fields and its confirm button to the views inside
 * a given source view. unbind later clears them again. findRequiredView and findRequiredViewAsType
 * fail with an exception naming the field or method when the layout lacks the id, so a renamed id
 * shows up at bind time.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.MyActionBar;

public class ChatSharedLocationDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private ChatSharedLocationDialog target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View btnConfirmLocation;

    public ChatSharedLocationDialog_ViewBinding(ChatSharedLocationDialog target, View source) {
        this.target = target;

        target.relativeMainAddress = Utils.findRequiredViewAsType(source, R.id.relative_main_address, "field 'relativeMainAddress'", RelativeLayout.class);
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", MyActionBar.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'address'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnConfirmLocation, "method 'OnClickBtnConfirmLocation'");
        btnConfirmLocation = view;
        // The debouncing listener filters rapid repeat clicks, so one tap reaches
        // OnClickBtnConfirmLocation once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClickBtnConfirmLocation();
            }
        });
    }

    @Override
    public void unbind() {
        ChatSharedLocationDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeMainAddress = null;
        target.actionBar = null;
        target.address = null;

        btnConfirmLocation.setOnClickListener(null);
        btnConfirmLocation = null;
    }
}
