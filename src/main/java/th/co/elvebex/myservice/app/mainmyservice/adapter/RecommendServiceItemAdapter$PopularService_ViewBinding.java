/*
 * Binds the image, three text views and divider of a RecommendServiceItemAdapter row to the fields
 * of the PopularService holder, and nulls them on unbind. Every id must be present in the row
 * layout. A second unbind throws IllegalStateException because target is cleared first.
 */
package th.co.elvebex.myservice.app.mainmyservice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myspace.app.R;

public class RecommendServiceItemAdapter$PopularService_ViewBinding implements Unbinder {
  private RecommendServiceItemAdapter.PopularService target;

  public RecommendServiceItemAdapter$PopularService_ViewBinding(
      RecommendServiceItemAdapter.PopularService target, View source) {
    this.target = target;

    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.ivService, "field 'circleImageView'", CircleImageView.class);
    target.tvPopular = Utils.findRequiredViewAsType(source, R.id.tvPopularService, "field 'tvPopular'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPriceService, "field 'tvPrice'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tvTimeLimit, "field 'tvLimit'", TextView.class);
    // The divider field is a plain View, so it is found without a type cast.
    target.view = Utils.findRequiredView(source, R.id.view_recommend_service, "field 'view'");
  }

  @Override
  public void unbind() {
    RecommendServiceItemAdapter.PopularService target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.tvPopular = null;
    target.tvPrice = null;
    target.tvLimit = null;
    target.view = null;
  }
}
