package th.co.fenlanor.myliving.pojo.dao.projectjuristic;

import com.google.gson.annotations.SerializedName;

/**
 * Project details carried Base64-encoded in a push message's "dataBase64".
 */
public class ProjectJuristicDetail {

    @SerializedName("projectName")
    private String projectName;

    public String getProjectName() {
        return projectName;
    }
}
