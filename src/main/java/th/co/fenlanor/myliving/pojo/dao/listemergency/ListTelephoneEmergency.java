/*
 * Innermost emergency entry, holding the one telephone string that Gson reads from the
 * emeTelephone key.
 */
package th.co.fenlanor.myliving.pojo.dao.listemergency;

import com.google.gson.annotations.SerializedName;

public class ListTelephoneEmergency {

    @SerializedName("emeTelephone")
    private String mEmeTelephone;

    public String getEmeTelephone() {
        return mEmeTelephone;
    }

    public void setEmeTelephone(String emeTelephone) {
        mEmeTelephone = emeTelephone;
    }

}
