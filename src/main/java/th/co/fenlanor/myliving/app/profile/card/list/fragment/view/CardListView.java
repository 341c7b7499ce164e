/*
 * Calls the presenter makes to show a card list, the empty state or an error.
 */
package th.co.fenlanor.myliving.app.profile.card.list.fragment.view;

import java.util.List;

import th.co.fenlanor.myliving.pojo.dao.card.CardList;

public interface CardListView {
    void setCardListAdapter(List<CardList> cardList);
    void showNoCard();
    void showError(String error);
}
