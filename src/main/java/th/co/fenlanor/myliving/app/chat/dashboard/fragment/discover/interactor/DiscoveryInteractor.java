/*
 * Sends discovery requests that either fetch nearby users, optionally filtered by search terms, or
 * add a friend between two user identifiers. Each request reports its result through the callback
 * passed in.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.discover.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface DiscoveryInteractor {

    void getNearbyFriend(String searchTerms, CallbackListener callbackListener);

    void addFriend(String userIdentifyFrom, String userIdentifyTo, CallbackListener callbackListener);
}
