/*
 * Binds the views of JuristicInformationFragment by id and later releases them. The constructor
 * looks up each field's view in the inflated layout and assigns it to the fragment, and unbind
 * sets the same fields back to null. Construction must come before unbind, and unbind can succeed
 * only once.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.information.fragment.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.MyActionBar;

public class JuristicInformationFragment_ViewBinding implements Unbinder {
    private JuristicInformationFragment target;

    public JuristicInformationFragment_ViewBinding(JuristicInformationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, and the quoted field name goes into that error message.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyActionBar.class);
        target.imvJuristic = Utils.findRequiredViewAsType(source, R.id.imvJuristic, "field 'imvJuristic'", ViewPager.class);
        // This id and the indicator's id come from the th.co.fenlanor.myspace.app R class,
        // matching the fragment's annotations.
        target.tvJuristicName = Utils.findRequiredViewAsType(source, th.co.fenlanor.myspace.app.R.id.tvJuristicName, "field 'tvJuristicName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvAmountArea = Utils.findRequiredViewAsType(source, R.id.tvAmountArea, "field 'tvAmountArea'", TextView.class);
        target.tvAmountBuilding = Utils.findRequiredViewAsType(source, R.id.tvAmountBuilding, "field 'tvAmountBuilding'", TextView.class);
        target.tvAmountFloor = Utils.findRequiredViewAsType(source, R.id.tvAmountFloor, "field 'tvAmountFloor'", TextView.class);
        target.tvAmountUnit = Utils.findRequiredViewAsType(source, R.id.tvAmountUnit, "field 'tvAmountUnit'", TextView.class);
        target.rvListJuristicNews = Utils.findRequiredViewAsType(source, R.id.rvListJuristicNews, "field 'rvListJuristicNews'", RecyclerView.class);
        target.pageIndicatorImage = Utils.findRequiredViewAsType(source, th.co.fenlanor.myspace.app.R.id.pageIndicatorImage, "field 'pageIndicatorImage'", PageIndicatorView.class);
    }

    @Override
    public void unbind() {
        JuristicInformationFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer refers to the fragment.
        this.target = null;

        target.actionBar = null;
        target.imvJuristic = null;
        target.tvJuristicName = null;
        target.tvAddress = null;
        target.tvAmountArea = null;
        target.tvAmountBuilding = null;
        target.tvAmountFloor = null;
        target.tvAmountUnit = null;
        target.rvListJuristicNews = null;
        target.pageIndicatorImage = null;
    }
}
