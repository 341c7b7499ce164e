/*
 * Connects PaymentServiceSuccessFragment to its inflated layout. The constructor finds the close
 * button and image view, stores them in the fragment's fields and routes button clicks to
 * onViewClicked. unbind reverses each of those steps. ButterKnife.bind locates and creates this
 * class from the fragment's class name.
 */
package th.co.elvebex.myservice.app.bookingservice.success.fragment.view;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class PaymentServiceSuccessFragment_ViewBinding implements Unbinder {
  private PaymentServiceSuccessFragment target;

  private View btnCloseView;

  public PaymentServiceSuccessFragment_ViewBinding(final PaymentServiceSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in source, and its message names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", AppCompatButton.class);
    btnCloseView = view;
    // The debouncing listener drops repeat clicks until the main thread has handled the first one,
    // so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentServiceSuccessFragment target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.imageView = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
