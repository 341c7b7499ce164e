/*
 * Shows cards as radio-button rows and stores the choice as a selecting flag on each card in the
 * list. Rows are drawn from the list given to setCards. Tapping a row sets the flag on that card,
 * clears it on the others and redraws every row. Each bind first falls back to flagging the first
 * card when no card is flagged yet. getSelectedCard reads the flags back for the dialog that owns
 * the adapter.
 */
package th.co.fenlanor.myliving.components.dialog.card.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import th.co.fenlanor.myliving.pojo.dao.card.CardList;
import th.co.fenlanor.myspace.app.R;

public class CardListDialogItemAdapter extends RecyclerView.Adapter<CardListDialogItemAdapter.CardViewHolder> {

    /**
     * Held by reference as given to setCards, so the selection flags are written into the caller's
     * own CardList objects.
     */
    private List<CardList> cards;

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.list_item_card, parent, false);
        return new CardViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        CardList card = cards.get(position);
        // The brand fills the first placeholder of the format resource and the card number fills
        // the second.
        holder.tvName.setText(String.format(holder.itemView.getContext().getResources().getString(R.string.string_format_2_string_variable), card.getBrand(), card.getCardNumber()));
        // The shared row layout has an edit icon, but this chooser always hides it.
        holder.imvEdit.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(view -> setSelectCardPosition(position));
        // Runs before the radio is set so that, with nothing chosen yet, card 0 is flagged before
        // row 0 reads its flag and shows as checked.
        setSelectDefault();
        holder.rdoSelectCard.setChecked(card.getSelecting());
    }


    /**
     * With 3 cards and position 1, the flags become false, true, false. notifyDataSetChanged then
     * rebinds all rows, so every radio button shows its new flag.
     */
    private void setSelectCardPosition(int position) {
        if (this.cards != null) {
            for (int i = 0; i < this.cards.size(); i++) {
                cards.get(i).setSelecting(position == i);
            }
        }

        notifyDataSetChanged();
    }

    // Selects the first card only while no card has been selected yet
    private void setSelectDefault(){
        if(cards != null && cards.size() != 0 && getSelectedCard() == null){
            cards.get(0).setSelecting(true);
        }
    }


    /**
     * Scans in list order and returns the first flagged card, or null when none is flagged.
     */
    public CardList getSelectedCard(){
        for (CardList card : this.cards) {
            if (card.getSelecting()) {
                return card;
            }
        }

        return null;
    }

    public void setCards(List<CardList> cards) {
        this.cards = cards;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setCards is
        // called.
        return cards == null ? 0 : cards.size();
    }

    class CardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_list_item_card_name_list)
        TextView tvName;
        @BindView(R.id.imv_list_item_card_edit)
        ImageView imvEdit;
        @BindView(R.id.rdoSelectCard)
        RadioButton rdoSelectCard;

        CardViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three annotated view fields from this row's view.
            ButterKnife.bind(this, itemView);
        }
    }
}
