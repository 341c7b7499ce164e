/*
 * Connects the dialog's btnCloseAll field to its view and sends the view's clicks to
 * onViewClicked, then undoes both on unbind. Clicks pass through a DebouncingOnClickListener,
 * which ignores rapid repeat taps.
 */
package th.co.fenlanor.myliving.app.vote.detail.fragment.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class VoteSuccessfulyDialog_ViewBinding implements Unbinder {
    private VoteSuccessfulyDialog target;

    private View btnCloseAllView;

    public VoteSuccessfulyDialog_ViewBinding(VoteSuccessfulyDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnCloseAll, "field 'btnCloseAll' and method 'onViewClicked'");
        target.btnCloseAll = Utils.castView(view, R.id.btnCloseAll, "field 'btnCloseAll'", AppCompatImageView.class);
        // The view is kept so that unbind can remove its click listener after the target field is
        // cleared.
        btnCloseAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        VoteSuccessfulyDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCloseAll = null;

        // Removing the listener drops the anonymous handler, which holds a reference to the
        // dialog.
        btnCloseAllView.setOnClickListener(null);
        btnCloseAllView = null;
    }
}
