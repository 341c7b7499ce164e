/*
 * Shows the saved payment cards as RecyclerView rows, one per CardList item, and reports row
 * actions to a CardListItemListener. The owner supplies the list through setCards and must refresh
 * the adapter itself. A row click marks only that card as selected, tells the listener and redraws
 * every row, while the edit icon passes the row's card to the listener. The card-type icons are
 * chosen from the leading digits of the card number.
 */
package th.co.fenlanor.myliving.app.profile.card.list.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.card.CardList;

public class CardListItemAdapter extends RecyclerView.Adapter<CardListItemAdapter.CardViewHolder> {
    /**
     * Null until setCards is called, and getItemCount reports zero rows until then.
     */
    private List<CardList> cards;
    private CardListItemListener listener;

    public CardListItemAdapter(CardListItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        CardList cardList = cards.get(position);
        holder.tvName.setText(cards.get(position).getCardNumber());
        holder.imvEdit.setOnClickListener(v -> listener.onEditingClicked(cardList));
        // Captures the position this row was bound at, which setSelectCardPosition uses to choose
        // the card that gets the selected flag.
        holder.itemView.setOnClickListener(v -> setSelectCardPosition(position));
        String cardNumber = cardList.getCardNumber();
        // A number starting with 4 gets the Visa icons. Otherwise the first two digits are parsed,
        // so a number starting 54 falls in 51 to 55 and gets the Mastercard icons, while one
        // starting 35 falls through to the JCB icons.
        if (cardNumber.substring(0, 1).equals("4")) {
            holder.imvPreviewCard.setImageDrawable(holder.itemView.getResources().getDrawable(R.drawable.icon_preview_visa));
            holder.imvCardType.setImageDrawable(holder.itemView.getResources().getDrawable(R.drawable.icon_visa));
        } else if ((Integer.parseInt(cardNumber.substring(0, 2)) >= 51) &&
                (Integer.parseInt(cardNumber.substring(0, 2)) <= 55)) {
            holder.imvPreviewCard.setImageDrawable(holder.itemView.getResources().getDrawable(R.drawable.icon_preview_master));
            holder.imvCardType.setImageDrawable(holder.itemView.getResources().getDrawable(R.drawable.icon_master_card));
        } else {
            holder.imvPreviewCard.setImageDrawable(holder.itemView.getResources().getDrawable(R.drawable.icon_preview_jcb));
            holder.imvCardType.setImageDrawable(holder.itemView.getResources().getDrawable(R.drawable.icon_jcb));
        }
    }

    /**
     * Sets selecting to true on the card at position and to false on every other card, then
     * notifies the listener. The full data-set refresh rebinds all rows.
     */
    private void setSelectCardPosition(int position) {
        if (cards != null) {
            for (int i = 0; i < cards.size(); i++) {
                cards.get(i).setSelecting(position == i);
            }
            listener.onCardSelected(cards.get(position));
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the reference without notifying, so the caller must call notifyDataSetChanged
     * afterwards, as the fragment does.
     */
    public void setCards(List<CardList> cards) {
        this.cards = cards;
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    public interface CardListItemListener {
        void onEditingClicked(CardList cardList);
        void onCardSelected(CardList cardList);
    }

    /**
     * ButterKnife.bind in the constructor fills the four view fields, which the binding class sets
     * directly.
     */
    class CardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imvPreviewCard)
        ImageView imvPreviewCard;
        @BindView(R.id.tv_list_item_card_name_list)
        TextView tvName;
        @BindView(R.id.imv_list_item_card_edit)
        ImageView imvEdit;
        @BindView(R.id.imvCardType)
        ImageView imvCardType;

        CardViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
