/*
 * Gson target for a response with a "listData" array of MenuJuristic entries and a "success" flag,
 * each mapped by the key in its annotation; absent keys leave the fields null.
 */
package th.co.fenlanor.myliving.pojo.dao.menujuristic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListMenuJuristic {
    @SerializedName("listData")
    private List<MenuJuristic> mListData;
    @SerializedName("success")
    private Boolean mSuccess;

    public List<MenuJuristic> getListData() {
        return mListData;
    }

    public void setListData(List<MenuJuristic> mListData) {
        this.mListData = mListData;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean mSuccess) {
        this.mSuccess = mSuccess;

    }
}
