/*
 * One emergency group: an id and a name, plus the listEmergency array, which Gson turns into
 * ListTelephoneEmergency objects that each hold one telephone string. Instances sit inside
 * ListEmergency's listData.
 */
package th.co.fenlanor.myliving.pojo.dao.listemergency;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmergencyDetail {

    @SerializedName("emeId")
    private String mEmeId;
    @SerializedName("emeName")
    private String mEmeName;
    /**
     * Null rather than an empty list when the key is absent from the JSON, so check it before
     * iterating.
     */
    @SerializedName("listEmergency")
    private List<ListTelephoneEmergency> mListEmergency;

    public String getEmeId() {
        return mEmeId;
    }

    public void setEmeId(String emeId) {
        mEmeId = emeId;
    }

    public String getEmeName() {
        return mEmeName;
    }

    public void setEmeName(String emeName) {
        mEmeName = emeName;
    }

    public List<ListTelephoneEmergency> getListEmergency() {
        return mListEmergency;
    }

    public void setListEmergency(List<ListTelephoneEmergency> listEmergency) {
        mListEmergency = listEmergency;
    }

}
