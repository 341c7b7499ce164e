/*
 * Gson maps the project-location response onto this holder: a success flag plus the listData
 * array, whose elements each become a ListProjectLocation. A missing key leaves its field null
 * rather than empty or false.
 */
package th.co.elvebex.myservice.pojo.dao.locallifelocation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocalLifeLocation {

    @SerializedName("listData")
    private List<ListProjectLocation> mListData;
    @SerializedName("success")
    private Boolean mSuccess;

    public List<ListProjectLocation> getListData() {
        return mListData;
    }

    public void setListData(List<ListProjectLocation> listData) {
        mListData = listData;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
