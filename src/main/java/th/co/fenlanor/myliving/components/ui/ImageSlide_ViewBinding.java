/*
 * Binds an ImageSlide's picture and remove icon to its fields and routes debounced clicks on the
 * remove icon to onRemoveClicked. unbind may run once; it clears both fields and detaches that
 * listener.
 */
package th.co.fenlanor.myliving.components.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class ImageSlide_ViewBinding implements Unbinder {
  private ImageSlide target;

  private View view2131362351;

  public ImageSlide_ViewBinding(ImageSlide target) {
    this(target, target);
  }

  public ImageSlide_ViewBinding(final ImageSlide target, View source) {
    this.target = target;

    View view;
    target.imvImage = Utils.findRequiredViewAsType(source, R.id.imv_image_slide, "field 'imvImage'", ImageView.class);
    // The remove icon is both a field and a click source, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.imv_remove_image_slide, "field 'imvRemoveSlide' and method 'onRemoveClicked'");
    target.imvRemoveSlide = Utils.castView(view, R.id.imv_remove_image_slide, "field 'imvRemoveSlide'", ImageView.class);
    view2131362351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ImageSlide target = this.target;
    // A second unbind throws here instead of failing on the already-null view reference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvImage = null;
    target.imvRemoveSlide = null;

    view2131362351.setOnClickListener(null);
    view2131362351 = null;
  }
}
