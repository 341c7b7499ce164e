/*
 * Connects CardFragment's annotated fields to the views of its inflated layout and routes clicks
 * on the save view to onSaveCardDetailClicked. The constructor does every lookup at once and fails
 * if a required view is missing or has the wrong type. unbind reverses this by clearing the fields
 * and the click listener.
 */
package th.co.fenlanor.myliving.app.profile.card.card.fragment.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.MyActionBar;

public class CardFragment_ViewBinding implements Unbinder {
  private CardFragment target;

  /**
   * Held only so that unbind can remove the click listener from the save view.
   */
  private View view7f0a0600;

  public CardFragment_ViewBinding(final CardFragment target, View source) {
    this.target = target;

    View view;
    target.edtCardHolderName = Utils.findRequiredViewAsType(source, R.id.edt_card_detail_holder_name, "field 'edtCardHolderName'", TextInputEditText.class);
    target.edtCardNumber = Utils.findRequiredViewAsType(source, R.id.edt_card_detail_number, "field 'edtCardNumber'", TextInputEditText.class);
    target.edtExpireDate = Utils.findRequiredViewAsType(source, R.id.edt_card_detail_expire_date, "field 'edtExpireDate'", TextInputEditText.class);
    target.edtCvv = Utils.findRequiredViewAsType(source, R.id.edt_card_detail_cvv, "field 'edtCvv'", TextInputEditText.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar_card_detail, "field 'actionBar'", MyActionBar.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_save_card_detail, "field 'tvSaveCardDetail' and method 'onSaveCardDetailClicked'");
    target.tvSaveCardDetail = Utils.castView(view, R.id.tv_save_card_detail, "field 'tvSaveCardDetail'", TextView.class);
    view7f0a0600 = view;
    // The debouncing listener ignores clicks that arrive too soon after the previous one, which
    // limits duplicate save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveCardDetailClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CardFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCardHolderName = null;
    target.edtCardNumber = null;
    target.edtExpireDate = null;
    target.edtCvv = null;
    target.actionBar = null;
    target.tvSaveCardDetail = null;

    view7f0a0600.setOnClickListener(null);
    view7f0a0600 = null;
  }
}
