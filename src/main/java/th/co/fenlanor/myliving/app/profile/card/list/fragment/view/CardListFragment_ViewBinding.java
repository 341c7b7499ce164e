/*
 * Connects CardListFragment to its layout. The constructor assigns the list and action bar fields
 * by id and routes clicks on the add-card button to onAddNewCardClicked, while unbind undoes all
 * of it and may run only once.
 */
package th.co.fenlanor.myliving.app.profile.card.list.fragment.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.MyActionBar;

public class CardListFragment_ViewBinding implements Unbinder {
  private CardListFragment target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View viewAddNewCard;

  public CardListFragment_ViewBinding(final CardListFragment target, View source) {
    this.target = target;

    View view;
    target.rvCardList = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'rvCardList'", RecyclerView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar_card_list, "field 'actionBar'", MyActionBar.class);
    view = Utils.findRequiredView(source, R.id.btn_card_list_add_new_card, "method 'onAddNewCardClicked'");
    viewAddNewCard = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // opens CardActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNewCardClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CardListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCardList = null;
    target.actionBar = null;

    viewAddNewCard.setOnClickListener(null);
    viewAddNewCard = null;
  }
}
