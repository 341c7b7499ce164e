/*
 * Declares the four contact requests the presenter sends: a list with a search filter, delete,
 * rename, and block or unblock, each reporting back through a CallbackListener.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.contact.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface ContactListInteractor {
    void getContactList(String searchValue, CallbackListener callbackListener);
    void deleteContact(String userIdTo, CallbackListener callbackListener);
    void updateContactName(String userIdTo, String friendName, CallbackListener callbackListener);
    void blockContact(String userIdTo, boolean isBlock, CallbackListener callbackListener);
}
