/*
 * Holds one entry of ParcelDetail's "listParcelRef" array: a single string read by Gson from the
 * "parcelRefId" key, null when that key is absent.
 */
package th.co.fenlanor.myliving.pojo.dao.parceldetail;

import com.google.gson.annotations.SerializedName;

public class ListParcelRef {

    @SerializedName("parcelRefId")
    private String mParcelRefId;

    public String getParcelRefId() {
        return mParcelRefId;
    }

    public void setParcelRefId(String mParcelRefId) {
        this.mParcelRefId = mParcelRefId;
    }
}
