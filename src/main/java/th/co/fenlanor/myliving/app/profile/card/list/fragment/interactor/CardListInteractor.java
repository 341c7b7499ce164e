/*
 * Declares the two network calls for the card list screen, each of which reports through a
 * CallbackListener.
 */
package th.co.fenlanor.myliving.app.profile.card.list.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface CardListInteractor {

    /**
     *  http method calling
     * */
    void getCardList(CallbackListener callback);

    void deleteCard(String tokenID, CallbackListener callback);

}
