/*
 * Top-level Gson target whose "listData" array becomes ListRoom objects. Its "success" flag is a
 * boxed Boolean that is null rather than false when the key is missing.
 */
package th.co.fenlanor.myliving.pojo.dao.listmemberinroom;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListMemberInRoom {

    @SerializedName("listData")
    private List<ListRoom> mListData;
    @SerializedName("success")
    private Boolean mSuccess;

    public List<ListRoom> getListData() {
        return mListData;
    }

    public void setListData(List<ListRoom> listData) {
        mListData = listData;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
