/*
 * Connects the discovery screen to its interactor. It requests nearby users, decodes the JSON
 * reply with Gson, sorts the contacts into category lists and passes those lists to the view.
 * Adding a friend sends the current user's encrypted member id together with the target's
 * identifier. On success it reloads the nearby list using the view's current search text, so the
 * screen shows the change.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.discover.presenter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.app.chat.dashboard.fragment.discover.interactor.DiscoveryInteractor;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.discover.interactor.DiscoveryInteractorImpl;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.discover.view.DiscoveryView;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.listnearby.NearbyContact;
import th.co.fenlanor.myliving.pojo.dao.listnearby.NearbyContactList;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class DiscoveryPresenterImpl implements DiscoveryPresenter {

    private DiscoveryView discoveryView;
    /**
     * Created in the constructor as DiscoveryInteractorImpl, so this presenter always calls that
     * implementation.
     */
    private DiscoveryInteractor interactor;

    public DiscoveryPresenterImpl(DiscoveryView discoveryView) {
        this.discoveryView = discoveryView;
        interactor = new DiscoveryInteractorImpl();
    }

    @Override
    public void getNearbyFriend(String searchValue) {
        interactor.getNearbyFriend(searchValue, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                NearbyContactList nearbyContactList = gson.fromJson(response, NearbyContactList.class);

                List<NearbyContact> restaurantList = new ArrayList<>();
                List<NearbyContact> providerList = new ArrayList<>();
                List<NearbyContact> neighborList = new ArrayList<>();
                List<NearbyContact> unknownList = new ArrayList<>();

                // Each contact is sorted by its friend category. Contacts whose category equals
                // the one literal string go to neighborList, and every other value goes to
                // unknownList. For example, two contacts with that string and one with any other
                // category give a neighbor list of two and an unknown list of one.
                for (NearbyContact nearbyContact : nearbyContactList.getNearbyContacts()) {
                    switch (nearbyContact.getFriendCategory()) {
                        case "เพื่อนบ้าน":
                            neighborList.add(nearbyContact);
                            break;
                        default:
                            unknownList.add(nearbyContact);
                            break;
                    }
                }

                // All four lists are passed to the view on each successful reply, so an empty list
                // still reaches the view and can replace what it showed before.
                discoveryView.setRestaurantList(restaurantList);
                discoveryView.setProviderList(providerList);
                discoveryView.setNeighborList(neighborList);
                discoveryView.setUnknownList(unknownList);
            }
        });
    }

    @Override
    public void addFriend(String userIdentifyTo) {
        interactor.addFriend(CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()),
                userIdentifyTo, new CallbackListenerAdapter() {
                    @Override
                    public void onSuccess(String response) {
                        // Reading the search text from the view again keeps the refreshed list
                        // filtered the same way the user currently sees it.
                        getNearbyFriend(discoveryView.getSearchValue());
                    }
                });
    }
}
