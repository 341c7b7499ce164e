/*
 * Top-level emergency response: Gson maps emeTelephone to a single number string, listData to
 * EmergencyDetail groups that each carry their own telephone list, and success to a boxed Boolean.
 */
package th.co.fenlanor.myliving.pojo.dao.listemergency;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListEmergency {

    @SerializedName("emeTelephone")
    private String mEmeTelephone;
    @SerializedName("listData")
    private List<EmergencyDetail> mListData;
    /**
     * Null when the key is missing, so unboxing it without a check throws NullPointerException.
     */
    @SerializedName("success")
    private Boolean mSuccess;

    public String getEmeTelephone() {
        return mEmeTelephone;
    }

    public void setEmeTelephone(String emeTelephone) {
        mEmeTelephone = emeTelephone;
    }

    public List<EmergencyDetail> getListData() {
        return mListData;
    }

    public void setListData(List<EmergencyDetail> listData) {
        mListData = listData;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
