/*
 * Shows a full-width dialog listing the user's cards to pick one from, and reports the choice or a
 * request to add a card through a listener. Callers create it with newInstance and chain
 * setCardList and setListener before the dialog is created. onCreateDialog then sets the layout,
 * binds the views and hands the current list to a new adapter. Each of the two buttons tells the
 * listener, if one is set, and then dismisses.
 */
package th.co.fenlanor.myliving.components.dialog.card.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myliving.components.dialog.card.adapter.CardListDialogItemAdapter;
import th.co.fenlanor.myliving.pojo.dao.card.CardList;
import th.co.fenlanor.myspace.app.R;

public class CardListDialog extends BaseDialogFragment {

    public static final String TAG = CardListDialog.class.getSimpleName();
    @BindView(R.id.rv_card_list_dialog)
    RecyclerView rvCardList;
    /**
     * Read only once, in initInstance, so a list set after the dialog is created does not reach
     * the adapter.
     */
    private List<CardList> cardDaos;
    private CardListDialogItemAdapter adapter;
    private CardListDialogListener listener;

    public static CardListDialog newInstance() {
        return new CardListDialog();
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        initInstance(dialog);
        setLayoutParams(dialog);
        return dialog;
    }

    private void initInstance(Dialog dialog) {
        // The title feature has to be requested before setContentView, because the platform throws
        // once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_card_list);
        // Binding searches the dialog's content, so it must follow setContentView.
        ButterKnife.bind(this, dialog);
        adapter = new CardListDialogItemAdapter();
        adapter.setCards(cardDaos);
        rvCardList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCardList.setAdapter(adapter);
    }


    private void setLayoutParams(Dialog dialog) {

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // A transparent window background lets the layout's own background show. The window
            // spans the screen width, its height follows the content, and it is centred.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    public CardListDialog setCardList(List<CardList> cardDaos) {
        this.cardDaos = cardDaos;
        return this;
    }

    @OnClick(R.id.btn_card_list_dialog_add_new_card)
    void onAddNewCardClicked() {
        if (listener != null) {
            listener.onAddNewCard();
        }
        // Dismisses even when no listener is set.
        dismiss();
    }

    @OnClick(R.id.btn_card_list_dialog_confirm_card)
    void onConfirmCardClicked() {
        if (listener != null) {
            // Passes the first flagged card, or null when no card is flagged.
            listener.onCardSelected(adapter.getSelectedCard());
        }
        dismiss();
    }

    public CardListDialog setListener(CardListDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public interface CardListDialogListener {

        void onCardSelected(CardList card);

        void onAddNewCard();
    }

}
