/*
 * Gson maps the order-history response onto this holder: a success flag plus the listData array,
 * whose elements each become a ListHistoryOrder. Both fields stay null when their keys are absent
 * from the JSON.
 */
package th.co.elvebex.myservice.pojo.dao.locallifehistoryorder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryOrder {

    @SerializedName("listData")
    private List<ListHistoryOrder> mListData;
    @SerializedName("success")
    private Boolean mSuccess;

    public List<ListHistoryOrder> getListData() {
        return mListData;
    }

    public void setListData(List<ListHistoryOrder> listData) {
        mListData = listData;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
