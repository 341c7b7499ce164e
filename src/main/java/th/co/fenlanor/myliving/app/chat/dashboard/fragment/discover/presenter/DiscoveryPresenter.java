/*
 * Lets the discovery screen load nearby users for a search text and add one of them as a friend.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.discover.presenter;

public interface DiscoveryPresenter {

    void getNearbyFriend(String searchValue);

    void addFriend(String userIdentifyTo);
}
