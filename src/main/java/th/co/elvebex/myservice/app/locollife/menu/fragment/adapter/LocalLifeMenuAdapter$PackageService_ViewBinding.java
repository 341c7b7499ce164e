/*
 * Connects a PackageService holder's five view fields to views found by id in its row layout, and
 * later clears them. The constructor fills each field with Utils.findRequiredViewAsType, which
 * throws an exception naming the field when a view is missing or has another type. unbind sets
 * them back to null.
 */
package th.co.elvebex.myservice.app.locollife.menu.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class LocalLifeMenuAdapter$PackageService_ViewBinding implements Unbinder {
  private LocalLifeMenuAdapter.PackageService target;

  public LocalLifeMenuAdapter$PackageService_ViewBinding(LocalLifeMenuAdapter.PackageService target,
      View source) {
    this.target = target;

    target.ivService = Utils.findRequiredViewAsType(source, R.id.ivService, "field 'ivService'", ImageView.class);
    target.tvPopularService = Utils.findRequiredViewAsType(source, R.id.tvPopularService, "field 'tvPopularService'", TextView.class);
    target.tvPriceService = Utils.findRequiredViewAsType(source, R.id.tvPriceService, "field 'tvPriceService'", TextView.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tvTimeLimit, "field 'tvTimeLimit'", TextView.class);
    target.tvkilo = Utils.findRequiredViewAsType(source, R.id.tvkilo, "field 'tvkilo'", AppCompatTextView.class);
  }

  /**
   * Works once per binding: target is cleared before the fields are nulled, so a second call
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    LocalLifeMenuAdapter.PackageService target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivService = null;
    target.tvPopularService = null;
    target.tvPriceService = null;
    target.tvTimeLimit = null;
    target.tvkilo = null;
  }
}
