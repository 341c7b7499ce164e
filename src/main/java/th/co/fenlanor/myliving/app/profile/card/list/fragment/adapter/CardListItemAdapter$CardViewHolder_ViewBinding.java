/*
 * Connects a card row's views to the fields of CardListItemAdapter.CardViewHolder. The constructor
 * finds each view by id in the row and assigns it, and unbind clears those fields again. The
 * target holder is kept until unbind, which may run only once.
 */
package th.co.fenlanor.myliving.app.profile.card.list.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class CardListItemAdapter$CardViewHolder_ViewBinding implements Unbinder {
  private CardListItemAdapter.CardViewHolder target;

  public CardListItemAdapter$CardViewHolder_ViewBinding(CardListItemAdapter.CardViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or if the view is not of the
    // given class.
    target.imvPreviewCard = Utils.findRequiredViewAsType(source, R.id.imvPreviewCard, "field 'imvPreviewCard'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_list_item_card_name_list, "field 'tvName'", TextView.class);
    target.imvEdit = Utils.findRequiredViewAsType(source, R.id.imv_list_item_card_edit, "field 'imvEdit'", ImageView.class);
    target.imvCardType = Utils.findRequiredViewAsType(source, R.id.imvCardType, "field 'imvCardType'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardListItemAdapter.CardViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvPreviewCard = null;
    target.tvName = null;
    target.imvEdit = null;
    target.imvCardType = null;
  }
}
