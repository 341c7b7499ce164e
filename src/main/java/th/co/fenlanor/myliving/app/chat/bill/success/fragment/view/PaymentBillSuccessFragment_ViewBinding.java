/*
 * Binds the success fragment's close button and three display views to its fields, and sends close
 * clicks to onViewClicked. The constructor looks up each view by id in the source hierarchy and
 * checks its type. unbind() clears those fields and the click listener, then rejects any further
 * call because the stored target is null.
 */
package th.co.fenlanor.myliving.app.chat.bill.success.fragment.view;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class PaymentBillSuccessFragment_ViewBinding implements Unbinder {
  private PaymentBillSuccessFragment target;

  /**
   * Close button view, kept so unbind() can detach its click listener.
   */
  private View view7f0a0087;

  public PaymentBillSuccessFragment_ViewBinding(final PaymentBillSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the btnClose field and the click handler. findRequiredView throws,
    // using this description, if the id is absent.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", AppCompatButton.class);
    view7f0a0087 = view;
    // The debouncing listener drops a repeated tap that comes before it re-enables itself, so
    // onViewClicked runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.appCompatTextView5 = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.appCompatTextView5, "field 'appCompatTextView5'", AppCompatTextView.class);
    target.appCompatTextView3 = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.appCompatTextView3, "field 'appCompatTextView3'", AppCompatTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentBillSuccessFragment target = this.target;
    // Calling unbind() twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.appCompatTextView5 = null;
    target.appCompatTextView3 = null;
    target.imageView = null;

    // Removing the listener releases the anonymous class's hold on the fragment.
    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
  }
}
