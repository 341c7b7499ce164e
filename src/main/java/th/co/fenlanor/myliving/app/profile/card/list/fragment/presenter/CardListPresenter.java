/*
 * Actions the view triggers: load all cards or delete one by token.
 */
package th.co.fenlanor.myliving.app.profile.card.list.fragment.presenter;

public interface CardListPresenter {

    void getCardList();
    void deleteCard(String TokenID);

}
