/*
 * Top-level car brand response: Gson turns the listData array into CarBrand objects and reads the
 * success key into a boxed Boolean.
 */
package th.co.fenlanor.myliving.pojo.dao.listcarbrand;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListCarBrand {

    @SerializedName("listData")
    private List<CarBrand> mListData;
    @SerializedName("success")
    private Boolean mSuccess;

    public List<CarBrand> getListData() {
        return mListData;
    }

    public void setListData(List<CarBrand> listData) {
        mListData = listData;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
