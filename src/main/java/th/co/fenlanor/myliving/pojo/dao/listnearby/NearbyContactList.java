/*
 * Gson fills nearbyContacts from the "listData" array even though the names differ; it stays null
 * when the key is absent.
 */
package th.co.fenlanor.myliving.pojo.dao.listnearby;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of listDiscovery: {success, listData[NearbyContact]}.
 */
public class NearbyContactList {

    @SerializedName("listData")
    private List<NearbyContact> nearbyContacts;

    public List<NearbyContact> getNearbyContacts() {
        return nearbyContacts;
    }
}
