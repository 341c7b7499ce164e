/*
 * Top-level response for events grouped by room: Gson fills listActivity with ListActivity slots,
 * and listData with ListRoomByUser rooms, each holding its own nested ListNotification list. It
 * also reads success into a boxed Boolean.
 */
package th.co.fenlanor.myliving.pojo.dao.listeventgroupbyroom;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListEventGroupByRoom {

    @SerializedName("listActivity")
    private List<ListActivity> mListActivity;
    @SerializedName("listData")
    private List<ListRoomByUser> mListData;
    /**
     * Null when the key is absent, so check it before unboxing.
     */
    @SerializedName("success")
    private Boolean mSuccess;

    public List<ListActivity> getListActivity() {
        return mListActivity;
    }

    public void setListActivity(List<ListActivity> listActivity) {
        mListActivity = listActivity;
    }

    public List<ListRoomByUser> getListData() {
        return mListData;
    }

    public void setListData(List<ListRoomByUser> listData) {
        mListData = listData;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
