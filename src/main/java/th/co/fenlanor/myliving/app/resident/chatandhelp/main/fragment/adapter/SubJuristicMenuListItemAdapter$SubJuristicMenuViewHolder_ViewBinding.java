/*
 * Binds the icon, name and button views of one sub menu row to its view holder and releases them
 * again. The constructor runs once per inflated row through ButterKnife.bind.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class SubJuristicMenuListItemAdapter$SubJuristicMenuViewHolder_ViewBinding implements Unbinder {
    private SubJuristicMenuListItemAdapter.SubJuristicMenuViewHolder target;

    public SubJuristicMenuListItemAdapter$SubJuristicMenuViewHolder_ViewBinding(SubJuristicMenuListItemAdapter.SubJuristicMenuViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or holds a view of another type.
        target.iconMenu = Utils.findRequiredViewAsType(source, R.id.iconMenu, "field 'iconMenu'", AppCompatImageView.class);
        target.nameMenu = Utils.findRequiredViewAsType(source, R.id.nameMenu, "field 'nameMenu'", AppCompatTextView.class);
        target.btnMenu = Utils.findRequiredViewAsType(source, R.id.btnMenu, "field 'btnMenu'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SubJuristicMenuListItemAdapter.SubJuristicMenuViewHolder target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconMenu = null;
        target.nameMenu = null;
        target.btnMenu = null;
    }
}
