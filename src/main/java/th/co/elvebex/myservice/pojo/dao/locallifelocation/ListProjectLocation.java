/*
 * Gson maps one project entry of the location response onto this holder. Each of its twelve fields
 * is kept as the raw JSON string, including the coordinates, status flags and phone number. No
 * field is validated or converted, and any key missing from the JSON leaves its field null.
 */
package th.co.elvebex.myservice.pojo.dao.locallifelocation;

import com.google.gson.annotations.SerializedName;

public class ListProjectLocation {

    /**
     * A status carried as a string. This class does no interpretation, so callers decide which
     * values count as joined.
     */
    @SerializedName("joinLocalLife")
    private String mJoinLocalLife;
    @SerializedName("projAccountComCode")
    private String mProjAccountComCode;
    @SerializedName("projActiveStatus")
    private String mProjActiveStatus;
    @SerializedName("projOwn")
    private String mProjOwn;
    @SerializedName("projectId")
    private String mProjectId;
    @SerializedName("projectImage")
    private String mProjectImage;
    /**
     * Latitude is stored as text. Callers that place it on a map must parse it to a number and
     * handle null or malformed values.
     */
    @SerializedName("projectLat")
    private String mProjectLat;
    /**
     * Longitude is stored as text like the latitude, and it needs the same parsing and null
     * handling before use.
     */
    @SerializedName("projectLong")
    private String mProjectLong;
    @SerializedName("projectStatus")
    private String mProjectStatus;
    /**
     * Keeping the phone number as a string preserves leading zeros and any formatting characters
     * the server sends.
     */
    @SerializedName("projectTelephone")
    private String mProjectTelephone;
    @SerializedName("projectType")
    private String mProjectType;
    @SerializedName("userProjectName")
    private String mUserProjectName;

    public String getJoinLocalLife() {
        return mJoinLocalLife;
    }

    public void setJoinLocalLife(String joinLocalLife) {
        mJoinLocalLife = joinLocalLife;
    }

    public String getProjAccountComCode() {
        return mProjAccountComCode;
    }

    public void setProjAccountComCode(String projAccountComCode) {
        mProjAccountComCode = projAccountComCode;
    }

    public String getProjActiveStatus() {
        return mProjActiveStatus;
    }

    public void setProjActiveStatus(String projActiveStatus) {
        mProjActiveStatus = projActiveStatus;
    }

    public String getProjOwn() {
        return mProjOwn;
    }

    public void setProjOwn(String projOwn) {
        mProjOwn = projOwn;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    public String getProjectImage() {
        return mProjectImage;
    }

    public void setProjectImage(String projectImage) {
        mProjectImage = projectImage;
    }

    public String getProjectLat() {
        return mProjectLat;
    }

    public void setProjectLat(String projectLat) {
        mProjectLat = projectLat;
    }

    public String getProjectLong() {
        return mProjectLong;
    }

    public void setProjectLong(String projectLong) {
        mProjectLong = projectLong;
    }

    public String getProjectStatus() {
        return mProjectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        mProjectStatus = projectStatus;
    }

    public String getProjectTelephone() {
        return mProjectTelephone;
    }

    public void setProjectTelephone(String projectTelephone) {
        mProjectTelephone = projectTelephone;
    }

    public String getProjectType() {
        return mProjectType;
    }

    public void setProjectType(String projectType) {
        mProjectType = projectType;
    }

    public String getUserProjectName() {
        return mUserProjectName;
    }

    public void setUserProjectName(String userProjectName) {
        mUserProjectName = userProjectName;
    }

}
