/*
 * Connects the close button in the fragment's view to its onViewClicked handler and undoes that
 * link on unbind. The constructor finds the button in the given root view, stores it, and attaches
 * a debouncing listener that calls the target. unbind clears both the target and the listener.
 */
package th.co.elvebex.myservice.app.locollife.success.fragment.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class CreateOrderSuccessFragment_ViewBinding implements Unbinder {
    private CreateOrderSuccessFragment target;

    private View view7f0a0087;

    public CreateOrderSuccessFragment_ViewBinding(final CreateOrderSuccessFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnClose, "method 'onViewClicked'");
        view7f0a0087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0a0087.setOnClickListener(null);
        view7f0a0087 = null;
    }
}
