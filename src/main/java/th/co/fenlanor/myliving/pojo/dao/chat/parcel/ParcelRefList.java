/*
 * Wraps one parcel_ref_id string from JSON; ParcelData holds a list of these as its reference ids.
 */
package th.co.fenlanor.myliving.pojo.dao.chat.parcel;

import com.google.gson.annotations.SerializedName;

public class ParcelRefList {

    @SerializedName("parcel_ref_id")
    private String parcelRefId;

    public String getParcelRefId() {
        return parcelRefId;
    }

    public void setParcelRefId(String parcelRefId) {
        this.parcelRefId = parcelRefId;
    }

}
