/*
 * Issues the card requests through the shared ApiManager: a GET for the card list, and a POST to a
 * delete path with the card token appended as its last segment.
 */
package th.co.fenlanor.myliving.app.profile.card.list.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public class CardListInteractorImpl implements CardListInteractor {
    @Override
    public void getCardList(CallbackListener listener) {
        ApiManager.getInstance().getRequestWithHeader("api/v1/payment/cards", listener);
    }

    @Override
    public void deleteCard(String tokenID, CallbackListener callback) {
        ApiManager.getInstance().postRequestWithHeader("api/v1/payment/cards/delete/"+tokenID, callback);
    }
}
