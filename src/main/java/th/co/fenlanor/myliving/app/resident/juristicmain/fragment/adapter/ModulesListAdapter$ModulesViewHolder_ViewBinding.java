/*
 * Fills the three view fields of a ModulesListAdapter row holder from its row layout when
 * ButterKnife.bind runs, and sets them back to null on unbind so the holder drops its view
 * references. Each lookup throws with the field's name if its id is missing or the view has
 * another class. unbind throws if it is called a second time.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class ModulesListAdapter$ModulesViewHolder_ViewBinding implements Unbinder {
    private ModulesListAdapter.ModulesViewHolder target;

    public ModulesListAdapter$ModulesViewHolder_ViewBinding(ModulesListAdapter.ModulesViewHolder target, View source) {
        this.target = target;

        target.ivAllService = Utils.findRequiredViewAsType(source, R.id.ivAllService, "field 'ivAllService'", ImageView.class);
        target.layService = Utils.findRequiredViewAsType(source, R.id.layService, "field 'layService'", FrameLayout.class);
        target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tvServiceName, "field 'tvServiceName'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ModulesListAdapter.ModulesViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAllService = null;
        target.layService = null;
        target.tvServiceName = null;
    }
}
