/*
 * Top-level Gson target whose "listData" array becomes ItemReserveDetail objects. Its "success"
 * key fills a boxed Boolean that stays null, not false, when absent.
 */
package th.co.fenlanor.myliving.pojo.dao.listitemreserve;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListItemReserve {

    @SerializedName("listData")
    private List<ItemReserveDetail> mListData;
    @SerializedName("success")
    private Boolean mSuccess;

    public List<ItemReserveDetail> getListData() {
        return mListData;
    }

    public void setListData(List<ItemReserveDetail> listData) {
        mListData = listData;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
