/*
 * One entry of the listImage array, with Gson filling the image id, its URL and the plan id it
 * carries directly from the matching keys; all three remain strings and may be null.
 */
package th.co.fenlanor.myliving.pojo.dao.juristicinfo;

import com.google.gson.annotations.SerializedName;

public class ListImage {

    @SerializedName("pimgId")
    private String mPimgId;
    @SerializedName("pimgUrl")
    private String mPimgUrl;
    @SerializedName("planId")
    private String mPlanId;

    public String getPimgId() {
        return mPimgId;
    }

    public void setPimgId(String pimgId) {
        mPimgId = pimgId;
    }

    public String getPimgUrl() {
        return mPimgUrl;
    }

    public void setPimgUrl(String pimgUrl) {
        mPimgUrl = pimgUrl;
    }

    public String getPlanId() {
        return mPlanId;
    }

    public void setPlanId(String planId) {
        mPlanId = planId;
    }

}
