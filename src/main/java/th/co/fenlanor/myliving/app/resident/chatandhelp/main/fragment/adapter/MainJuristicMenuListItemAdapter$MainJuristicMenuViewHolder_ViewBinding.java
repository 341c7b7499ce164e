/*
 * Binds the five views of one main menu row to its view holder by id and later clears them.
 * ButterKnife.bind in the holder's constructor creates it once per inflated row, and unbind nulls
 * the same five fields.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class MainJuristicMenuListItemAdapter$MainJuristicMenuViewHolder_ViewBinding implements Unbinder {
    private MainJuristicMenuListItemAdapter.MainJuristicMenuViewHolder target;

    public MainJuristicMenuListItemAdapter$MainJuristicMenuViewHolder_ViewBinding(MainJuristicMenuListItemAdapter.MainJuristicMenuViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view found is of another type,
        // naming the field in the message.
        target.iconMenu = Utils.findRequiredViewAsType(source, R.id.iconMenu, "field 'iconMenu'", AppCompatImageView.class);
        target.nameMenu = Utils.findRequiredViewAsType(source, R.id.nameMenu, "field 'nameMenu'", AppCompatTextView.class);
        target.descMenu = Utils.findRequiredViewAsType(source, R.id.descMenu, "field 'descMenu'", AppCompatTextView.class);
        target.btnMenu = Utils.findRequiredViewAsType(source, R.id.btnMenu, "field 'btnMenu'", LinearLayout.class);
        // The badge id comes from the th.co.fenlanor.myspace.app R class, as on the holder's
        // annotation.
        target.tvCountNotification = Utils.findRequiredViewAsType(source, th.co.fenlanor.myspace.app.R.id.tvCountNotification, "field 'tvCountNotification'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MainJuristicMenuListItemAdapter.MainJuristicMenuViewHolder target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconMenu = null;
        target.nameMenu = null;
        target.descMenu = null;
        target.btnMenu = null;
        target.tvCountNotification = null;
    }
}
