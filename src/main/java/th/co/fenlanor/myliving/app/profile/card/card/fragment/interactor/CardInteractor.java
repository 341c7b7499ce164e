/*
 * Card network calls: create sends one token string, and update sends a new expiry and holder
 * name; results arrive through CallbackListener.
 */
package th.co.fenlanor.myliving.app.profile.card.card.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface CardInteractor {
    void createCard(String headerToken,CallbackListener callbackListener);
    void updateCard(String id, int month, int year, String name,CallbackListener callbackListener);
}
