/*
 * Top-level Gson target for a response: the "success" flag and a "listData" array whose elements
 * become NewsDetail objects.
 */
package th.co.fenlanor.myliving.pojo.dao.listhomenews;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListHomeNews {

    @SerializedName("listData")
    private List<NewsDetail> mListData;
    /**
     * Boxed Boolean, so it stays null when the key is absent, and unboxing getSuccess() in a
     * condition would then throw NullPointerException.
     */
    @SerializedName("success")
    private Boolean mSuccess;

    public List<NewsDetail> getListData() {
        return mListData;
    }

    public void setListData(List<NewsDetail> listData) {
        mListData = listData;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
