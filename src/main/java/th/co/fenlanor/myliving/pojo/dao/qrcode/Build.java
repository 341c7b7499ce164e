/*
 * Gson fills both fields from the JSON keys of the same name, and each getter returns null when
 * its key is missing.
 */
package th.co.fenlanor.myliving.pojo.dao.qrcode;

import com.google.gson.annotations.SerializedName;

/**
 * One building of a project plan.
 */
public class Build {

    @SerializedName("buildId")
    private String buildId;

    @SerializedName("buildName")
    private String buildName;

    public String getBuildId() {
        return buildId;
    }

    public String getBuildName() {
        return buildName;
    }
}
