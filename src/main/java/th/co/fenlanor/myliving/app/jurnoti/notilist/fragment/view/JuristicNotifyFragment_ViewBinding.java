/*
 * Binds the fragment's action bar and list fields to views in the inflated layout, and clears them
 * again on unbind. The constructor looks up each required view by id and type and stores it on the
 * target. unbind may run only once: a second call throws, because the target has already been
 * cleared.
 */
package th.co.fenlanor.myliving.app.jurnoti.notilist.fragment.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.MyActionBar;

public class JuristicNotifyFragment_ViewBinding implements Unbinder {
    private JuristicNotifyFragment target;

    public JuristicNotifyFragment_ViewBinding(JuristicNotifyFragment target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar_juristic_notify, "field 'actionBar'", MyActionBar.class);
        target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rv_juristic_notify_list, "field 'rvNotification'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        JuristicNotifyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.rvNotification = null;
    }
}
