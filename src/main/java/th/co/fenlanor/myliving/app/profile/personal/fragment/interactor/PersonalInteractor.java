/*
 * Declares the network calls behind the personal-profile screen. Each call takes a listener that
 * receives the server's result later instead of returning a value.
 */
package th.co.fenlanor.myliving.app.profile.personal.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;

public interface PersonalInteractor {
    void getCustomerDetail(CallbackListener listener);

    void updateCustomerFullName(String firstName, String lastName, CallbackListener callbackListenerAdapter);

    void updateCustomerImage(String imageUrl, CallbackListener callbackListenerAdapter);

    void forgotPassword(CallbackListener callbackListenerAdapter);

    /**
     * Unlike the other methods, this one takes the adapter class rather than the CallbackListener
     * interface.
     */
    void updateCustomerProfile(String firstName, String lastName, String phone, String imageUrl, String identityNo, CallbackListenerAdapter callbackListenerAdapter);
}
