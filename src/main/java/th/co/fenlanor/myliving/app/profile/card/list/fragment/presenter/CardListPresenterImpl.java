/*
 * Sits between the card list view and the interactor, starting requests and turning the JSON
 * replies into view calls. Loading parses the reply into a CardList wrapper. It then either shows
 * the empty state or hands over the inner list with its first card preselected. A successful
 * delete simply loads the list again, so the view is refreshed from the server.
 */
package th.co.fenlanor.myliving.app.profile.card.list.fragment.presenter;

import com.google.gson.Gson;

import th.co.fenlanor.myliving.app.profile.card.list.fragment.interactor.CardListInteractor;
import th.co.fenlanor.myliving.app.profile.card.list.fragment.interactor.CardListInteractorImpl;
import th.co.fenlanor.myliving.app.profile.card.list.fragment.view.CardListView;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.card.CardList;
import th.co.fenlanor.myliving.utilities.JsonUtils;
import th.co.fenlanor.myliving.utilities.L;

public class CardListPresenterImpl implements CardListPresenter {
    private CardListView cardListView;
    private CardListInteractor interactor;

    public CardListPresenterImpl(CardListView cardListView) {
        this.cardListView = cardListView;
        this.interactor = new CardListInteractorImpl();
    }

    @Override
    public void getCardList() {
        interactor.getCardList(new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String jsonResponse) {
                // The response holds card tokens and numbers, so it is not logged
                L.e("getCardList : received " + (jsonResponse == null ? 0 : jsonResponse.length()) + " chars");
                CardList cardList = new Gson().fromJson(jsonResponse, CardList.class);

                // A null parsed reply, a missing inner list or an empty list all count as having
                // no cards.
                if (cardList == null
                        || cardList.getCardList() == null
                        || cardList.getCardList().size() <= 0) {
                    cardListView.showNoCard();
                } else {
                    // Marks the first card as selected to match the fragment, which reports item 0
                    // as the selected card when the list is set.
                    cardList.getCardList().get(0).setSelecting(true);
                    cardListView.setCardListAdapter(cardList.getCardList());
                }
            }

            @Override
            public void onError(String jsonResponse) {
                super.onError(jsonResponse);
                cardListView.showError(JsonUtils.getMessage(jsonResponse));
            }
        });
    }

    @Override
    public void deleteCard(String TokenID) {
        interactor.deleteCard(TokenID, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String jsonResponse) {
                // Reloads instead of removing the card locally. The view's loading indicator is
                // then dismissed by setCardListAdapter, showNoCard or showError.
                getCardList();
            }

            @Override
            public void onError(String jsonResponse) {
                cardListView.showError(JsonUtils.getMessage(jsonResponse));
            }

            @Override
            public void onFailure(Throwable throwable) {
                cardListView.showError(throwable.getMessage());
            }
        });
    }
}
