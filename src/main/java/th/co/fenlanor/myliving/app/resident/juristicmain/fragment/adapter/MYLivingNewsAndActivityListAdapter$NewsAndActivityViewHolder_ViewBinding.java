/*
 * Connects a MYLivingNewsAndActivityListAdapter row holder to the views of its row layout, and
 * later lets go of them. ButterKnife.bind in the holder's constructor creates this object. The
 * constructor looks up each view by id inside the source view and stores it in the holder field of
 * the same name. unbind sets those same fields back to null so the holder no longer refers to the
 * row's views, and it may run only once.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class MYLivingNewsAndActivityListAdapter$NewsAndActivityViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. It becomes null after unbind, which is how a second unbind
     * call is detected and rejected.
     */
    private MYLivingNewsAndActivityListAdapter.NewsAndActivityViewHolder target;

    public MYLivingNewsAndActivityListAdapter$NewsAndActivityViewHolder_ViewBinding(MYLivingNewsAndActivityListAdapter.NewsAndActivityViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the row or
        // the view there is of another class. A layout change that drops or retypes any of these
        // views therefore fails as soon as a row is created.
        target.ivNotificationBase = Utils.findRequiredViewAsType(source, R.id.ivNotificationBase, "field 'ivNotificationBase'", ImageView.class);
        target.tvNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tvNotificationTitle, "field 'tvNotificationTitle'", AppCompatTextView.class);
        target.tvNotificationSubTitle = Utils.findRequiredViewAsType(source, R.id.tvNotificationSubTitle, "field 'tvNotificationSubTitle'", AppCompatTextView.class);
        target.tvNotificationDate = Utils.findRequiredViewAsType(source, R.id.tvNotificationDate, "field 'tvNotificationDate'", AppCompatTextView.class);
        target.tvMoreDetail = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.tvMoreDetail, "field 'tvMoreDetail'", TextView.class);
        target.imageView4 = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.imageView4, "field 'imageView4'", ImageView.class);
        target.layNewAndActivity = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.layNewAndActivity, "field 'layNewAndActivity'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MYLivingNewsAndActivityListAdapter.NewsAndActivityViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind hits the check above.
        this.target = null;

        target.ivNotificationBase = null;
        target.tvNotificationTitle = null;
        target.tvNotificationSubTitle = null;
        target.tvNotificationDate = null;
        target.tvMoreDetail = null;
        target.imageView4 = null;
        target.layNewAndActivity = null;
    }
}
