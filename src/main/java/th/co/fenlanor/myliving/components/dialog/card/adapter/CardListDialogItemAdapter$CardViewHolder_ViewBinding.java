/*
 * Connects a card row holder's name text, edit icon and radio button fields to views found by id
 * in the row, and clears them again on unbind. Each lookup uses Utils.findRequiredViewAsType,
 * which throws if the id is missing from the row layout or the view has another type.
 */
package th.co.fenlanor.myliving.components.dialog.card.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class CardListDialogItemAdapter$CardViewHolder_ViewBinding implements Unbinder {
  private CardListDialogItemAdapter.CardViewHolder target;

  public CardListDialogItemAdapter$CardViewHolder_ViewBinding(CardListDialogItemAdapter.CardViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_list_item_card_name_list, "field 'tvName'", TextView.class);
    target.imvEdit = Utils.findRequiredViewAsType(source, R.id.imv_list_item_card_edit, "field 'imvEdit'", ImageView.class);
    target.rdoSelectCard = Utils.findRequiredViewAsType(source, R.id.rdoSelectCard, "field 'rdoSelectCard'", RadioButton.class);
  }

  @Override
  public void unbind() {
    CardListDialogItemAdapter.CardViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later unbind call takes the
    // throwing branch above.
    this.target = null;

    target.tvName = null;
    target.imvEdit = null;
    target.rdoSelectCard = null;
  }
}
