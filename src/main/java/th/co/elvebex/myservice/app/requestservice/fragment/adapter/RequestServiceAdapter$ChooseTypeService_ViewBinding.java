/*
 * Binds and releases the three views of a RequestServiceAdapter.ChooseTypeService holder. The
 * constructor looks up each view by id in the row and stores it in the holder's matching field,
 * and unbind clears those fields and the stored target.
 */
package th.co.elvebex.myservice.app.requestservice.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class RequestServiceAdapter$ChooseTypeService_ViewBinding implements Unbinder {
  private RequestServiceAdapter.ChooseTypeService target;

  public RequestServiceAdapter$ChooseTypeService_ViewBinding(RequestServiceAdapter.ChooseTypeService target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field description is used in that error.
    target.ivService = Utils.findRequiredViewAsType(source, R.id.imgTypeService, "field 'ivService'", ImageView.class);
    target.tvNameService = Utils.findRequiredViewAsType(source, R.id.tvItemChooseType, "field 'tvNameService'", TextView.class);
    target.rdoCheck = Utils.findRequiredViewAsType(source, R.id.rdoChooseType, "field 'rdoCheck'", RadioButton.class);
  }

  @Override
  public void unbind() {
    RequestServiceAdapter.ChooseTypeService target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivService = null;
    target.tvNameService = null;
    target.rdoCheck = null;
  }
}
