/*
 * Connects the views of the service-type request screen to the fields of a RequestServiceFragment,
 * and routes taps on the confirm button to its confirmType method. The constructor looks up each
 * view by id in the given root view and assigns it into the fragment. unbind later nulls those
 * fields and detaches the click listener, so the fragment stops holding views once they are gone.
 * Construction must come before unbind, and unbind may run only once.
 */
package th.co.elvebex.myservice.app.requestservice.fragment.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;

public class RequestServiceFragment_ViewBinding implements Unbinder {
    private RequestServiceFragment target;

    /**
     * Kept only so unbind can remove the click listener from the same view the constructor
     * attached it to.
     */
    private View btnConfirmTypeView;

    public RequestServiceFragment_ViewBinding(final RequestServiceFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the quoted field if the id is missing or
        // the view has a different type, so a layout mismatch surfaces at binding time.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.layout_action_bar, "field 'actionBar'", MyActionBar.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm_choose_type_service, "field 'btnConfirmType' and method 'confirmType'");
        target.btnConfirmType = Utils.castView(view, R.id.btn_confirm_choose_type_service, "field 'btnConfirmType'", Button.class);
        btnConfirmTypeView = view;
        // The debouncing listener ignores further taps until the main thread has handled the
        // current one, so a quick burst of taps calls confirmType once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmType();
            }
        });
        target.rvTypeService = Utils.findRequiredViewAsType(source, R.id.rv_choose_type_service, "field 'rvTypeService'", RecyclerView.class);
        target.rvPreRequest = Utils.findRequiredViewAsType(source, R.id.rvPreRequest, "field 'rvPreRequest'", RecyclerView.class);
        target.linearLayoutChooseType = Utils.findRequiredViewAsType(source, R.id.linear_choose_type, "field 'linearLayoutChooseType'", LinearLayout.class);
        target.linearLayoutPreRequest = Utils.findRequiredViewAsType(source, R.id.linear_pre_request, "field 'linearLayoutPreRequest'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RequestServiceFragment target = this.target;
        // A second unbind finds target already null and throws, which limits teardown to exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.btnConfirmType = null;
        target.rvTypeService = null;
        target.rvPreRequest = null;
        target.linearLayoutChooseType = null;
        target.linearLayoutPreRequest = null;

        btnConfirmTypeView.setOnClickListener(null);
        btnConfirmTypeView = null;
    }
}
