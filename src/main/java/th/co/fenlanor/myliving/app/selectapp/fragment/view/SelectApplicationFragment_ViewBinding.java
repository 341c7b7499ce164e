/*
 * Binds SelectApplicationFragment to its layout in ButterKnife's generated style. The constructor
 * looks up the two image views by id and assigns them to the fragment's fields. It then attaches a
 * debounced click listener to each of the two choice layouts and the Continue button, and every
 * listener forwards the clicked view to onViewClicked. The three clickable views are kept so
 * unbind can detach their listeners. unbind then clears the fragment's image fields and drops its
 * own reference to the fragment. Calling unbind a second time throws.
 */
package th.co.fenlanor.myliving.app.selectapp.fragment.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class SelectApplicationFragment_ViewBinding implements Unbinder {
    private SelectApplicationFragment target;

    private View laySelectMyLivingView;
    private View laySelectMyServiceView;
    private View btnContinueView;

    public SelectApplicationFragment_ViewBinding(final SelectApplicationFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups fail with an exception naming the field or method if an id is
        // missing from the layout, so layout and fields must stay in step.
        target.imgAppLiving = Utils.findRequiredViewAsType(source, R.id.imgAppLiving, "field 'imgAppLiving'", ImageView.class);
        target.imgAppService = Utils.findRequiredViewAsType(source, R.id.imgAppService, "field 'imgAppService'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.laySelectMyLiving, "method 'onViewClicked'");
        laySelectMyLivingView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while another debounced
        // click is still being handled, which prevents double taps on Continue from adding two
        // login fragments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.laySelectMyService, "method 'onViewClicked'");
        laySelectMyServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onViewClicked'");
        btnContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SelectApplicationFragment target = this.target;
        // target is nulled on the first call, which is how a repeat call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAppLiving = null;
        target.imgAppService = null;

        // Removing the listeners stops the views from keeping the fragment reachable after its
        // view is destroyed.
        laySelectMyLivingView.setOnClickListener(null);
        laySelectMyLivingView = null;
        laySelectMyServiceView.setOnClickListener(null);
        laySelectMyServiceView = null;
        btnContinueView.setOnClickListener(null);
        btnContinueView = null;
    }
}
