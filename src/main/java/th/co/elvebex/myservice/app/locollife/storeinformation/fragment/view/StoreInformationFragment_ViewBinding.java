/*
 * Assigns and clears the view fields of StoreInformationFragment in the shape ButterKnife's bind
 * and Unbinder calls use. The constructor finds each of the twelve fields by id in the inflated
 * layout and checks its type; if a required view is absent, it throws. unbind sets the same fields
 * to null so the fragment stops holding the views, and it may be called only once.
 */
package th.co.elvebex.myservice.app.locollife.storeinformation.fragment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;

public class StoreInformationFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null here means the bindings are already cleared.
   */
  private StoreInformationFragment target;

  public StoreInformationFragment_ViewBinding(StoreInformationFragment target, View source) {
    this.target = target;

    // The quoted field description goes into the exception message when the view is missing or has
    // the wrong type.
    target.layoutActionBar = Utils.findRequiredViewAsType(source, R.id.layout_action_bar, "field 'layoutActionBar'", MyActionBar.class);
    target.stDetailImage = Utils.findRequiredViewAsType(source, R.id.stDetailImage, "field 'stDetailImage'", CircleImageView.class);
    target.stDetailName = Utils.findRequiredViewAsType(source, R.id.stDetailName, "field 'stDetailName'", TextView.class);
    target.stDetailNameOwn = Utils.findRequiredViewAsType(source, R.id.stDetailNameOwn, "field 'stDetailNameOwn'", TextView.class);
    target.stDetailPromotion = Utils.findRequiredViewAsType(source, R.id.stDetailPromotion, "field 'stDetailPromotion'", TextView.class);
    target.stDetailStoreDetail = Utils.findRequiredViewAsType(source, R.id.stDetailStoreDetail, "field 'stDetailStoreDetail'", TextView.class);
    target.stDetailAddress = Utils.findRequiredViewAsType(source, R.id.stDetailAddress, "field 'stDetailAddress'", TextView.class);
    target.stDetailTel = Utils.findRequiredViewAsType(source, R.id.stDetailTel, "field 'stDetailTel'", TextView.class);
    target.imgFacebook = Utils.findRequiredViewAsType(source, R.id.imgFacebook, "field 'imgFacebook'", ImageView.class);
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.imgLine, "field 'imgLine'", ImageView.class);
    // The field imgIg is bound to the layout id imageIg, not to an id with the same name.
    target.imgIg = Utils.findRequiredViewAsType(source, R.id.imageIg, "field 'imgIg'", ImageView.class);
    target.stMarkerStoreName = Utils.findRequiredViewAsType(source, R.id.stMarkerStoreName, "field 'stMarkerStoreName'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreInformationFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call sees null and fails
    // at the check above.
    this.target = null;

    target.layoutActionBar = null;
    target.stDetailImage = null;
    target.stDetailName = null;
    target.stDetailNameOwn = null;
    target.stDetailPromotion = null;
    target.stDetailStoreDetail = null;
    target.stDetailAddress = null;
    target.stDetailTel = null;
    target.imgFacebook = null;
    target.imgLine = null;
    target.imgIg = null;
    target.stMarkerStoreName = null;
  }
}
