/*
 * Gives the top-level shape of the service response: Gson fills listData with ListService objects,
 * taking the element type from the field's declaration, and success stays null when its key is
 * absent.
 */
package th.co.elvebex.myservice.pojo.dao.locallofeservice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocalLifeService {

    @SerializedName("listData")
    private List<ListService> mListData;
    @SerializedName("success")
    private Boolean mSuccess;

    public List getListData() {
        return mListData;
    }

    public void setListData(List listData) {
        mListData = listData;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
