/*
 * Gson target for a response with a "listData" array of JoinStatus entries and a "success" flag.
 */
package th.co.fenlanor.myliving.pojo.dao.listprojectjoin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListProjectJoin {

    @SerializedName("listData")
    private List<JoinStatus> mListData;

    /**
     * A Boolean wrapper, so a missing "success" key gives null rather than false; unboxing it
     * without a check throws NullPointerException.
     */
    @SerializedName("success")
    private Boolean mSuccess;

    public List<JoinStatus> getListData() {
        return mListData;
    }

    public void setListData(List<JoinStatus> mListData) {
        this.mListData = mListData;
    }
    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        this.mSuccess = success;
    }
}
