/*
 * Gson fills listContact from the "listData" array even though the names differ; it stays null
 * when the key is absent.
 */
package th.co.fenlanor.myliving.pojo.dao.listcontact;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of listFriend: {success, listData[ListContact]}.
 */
public class ContactCollection {

    @SerializedName("listData")
    private List<ListContact> listContact;

    public List<ListContact> getListContact() {
        return listContact;
    }
}
