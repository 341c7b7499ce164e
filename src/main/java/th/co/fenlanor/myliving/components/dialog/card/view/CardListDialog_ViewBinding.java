/*
 * Connects the card dialog's list field and its add and confirm buttons to views in the dialog
 * layout, and undoes this on unbind. Each button click goes through a DebouncingOnClickListener to
 * the matching handler on the dialog. The button views are kept in fields so that unbind can
 * remove their listeners. The target is cleared first, so a second unbind throws.
 */
package th.co.fenlanor.myliving.components.dialog.card.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class CardListDialog_ViewBinding implements Unbinder {
  private CardListDialog target;

  private View view2131361987;

  private View view2131361988;

  public CardListDialog_ViewBinding(CardListDialog target, View source) {
    this.target = target;

    View view;
    target.rvCardList = Utils.findRequiredViewAsType(source, R.id.rv_card_list_dialog, "field 'rvCardList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_card_list_dialog_add_new_card, "method 'onAddNewCardClicked'");
    view2131361987 = view;
    // The debouncing listener ignores further clicks until the next frame, so a quick double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_card_list_dialog_confirm_card, "method 'onConfirmCardClicked'");
    view2131361988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmCardClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CardListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCardList = null;

    // Removing the listeners means the buttons no longer hold references to the dialog after
    // unbind.
    view2131361987.setOnClickListener(null);
    view2131361987 = null;
    view2131361988.setOnClickListener(null);
    view2131361988 = null;
  }
}
