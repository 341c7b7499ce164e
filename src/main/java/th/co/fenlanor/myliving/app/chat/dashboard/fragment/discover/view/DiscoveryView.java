/*
 * Callbacks the discovery presenter uses to push the four nearby-contact lists into the screen and
 * to read the current search text.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.discover.view;

import java.util.List;

import th.co.fenlanor.myliving.pojo.dao.listnearby.NearbyContact;

public interface DiscoveryView {
    void setRestaurantList(List<NearbyContact> list);

    void setProviderList(List<NearbyContact> list);

    void setNeighborList(List<NearbyContact> list);

    void setUnknownList(List<NearbyContact> list);

    String getSearchValue();
}
