/*
 * Describes one staff entry in the listData array of ProblemDetail, with each field bound by Gson
 * to a camelCase JSON key. Gson fills it while parsing the enclosing ProblemDetail, and code reads
 * it back through getters named after those keys. All values, including the start and end resolve
 * times, stay as raw strings with no conversion.
 */
package th.co.fenlanor.myliving.pojo.dao.problemdetail;

import com.google.gson.annotations.SerializedName;

public class ListStaffResolve {

    /**
     * The annotations are needed because the fields carry an m prefix. Without them Gson would
     * look for keys such as mStaffId and leave every field null.
     */
    @SerializedName("problemResolveStatus")
    private String mProblemResolveStatus;

    @SerializedName("staffDeptId")
    private String mStaffDeptId;
    /**
     * Both resolve times are plain strings. Nothing here checks that start comes before end or
     * that either one is present.
     */
    @SerializedName("staffEndResolve")
    private String mStaffEndResolve;
    @SerializedName("staffId")
    private String mStaffId;
    @SerializedName("staffPosition")
    private String mStaffPosition;
    @SerializedName("staffSex")
    private String mStaffSex;
    @SerializedName("staffSrc")
    private String mStaffSrc;
    @SerializedName("staffStartResolve")
    private String mStaffStartResolve;
    @SerializedName("userProfileName")
    private String mUserProfileName;
    @SerializedName("userProfileSurname")
    private String mUserProfileSurname;
    @SerializedName("userTelephone")
    private String mUserTelephone;

    /**
     * Accessors drop the m prefix, so getter names match the JSON keys rather than the field
     * names, and setters take any value, null included.
     */
    public String getStaffDeptId() {
        return mStaffDeptId;
    }

    public void setStaffDeptId(String mStaffDeptId) {
        this.mStaffDeptId = mStaffDeptId;
    }

    public String getStaffEndResolve() {
        return mStaffEndResolve;
    }

    public void setStaffEndResolve(String mStaffEndResolve) {
        this.mStaffEndResolve = mStaffEndResolve;
    }

    public String getStaffId() {
        return mStaffId;
    }

    public void setStaffId(String mStaffId) {
        this.mStaffId = mStaffId;
    }

    public String getStaffPosition() {
        return mStaffPosition;
    }

    public void setStaffPosition(String mStaffPosition) {
        this.mStaffPosition = mStaffPosition;
    }

    public String getStaffSex() {
        return mStaffSex;
    }

    public void setStaffSex(String mStaffSex) {
        this.mStaffSex = mStaffSex;
    }

    public String getStaffSrc() {
        return mStaffSrc;
    }

    public void setStaffSrc(String mStaffSrc) {
        this.mStaffSrc = mStaffSrc;
    }

    public String getStaffStartResolve() {
        return mStaffStartResolve;
    }

    public void setStaffStartResolve(String mStaffStartResolve) {
        this.mStaffStartResolve = mStaffStartResolve;
    }

    public String getUserProfileName() {
        return mUserProfileName;
    }

    public void setUserProfileName(String mUserProfileName) {
        this.mUserProfileName = mUserProfileName;
    }

    public String getUserProfileSurname() {
        return mUserProfileSurname;
    }

    public void setUserProfileSurname(String mUserProfileSurname) {
        this.mUserProfileSurname = mUserProfileSurname;
    }

    public String getUserTelephone() {
        return mUserTelephone;
    }

    public void setUserTelephone(String mUserTelephone) {
        this.mUserTelephone = mUserTelephone;
    }

    /**
     * This status belongs to one staff entry and is a separate value from the problemResolveStatus
     * key on ProblemDetail itself.
     */
    public String getProblemResolveStatus() {
        return mProblemResolveStatus;
    }

    public void setProblemResolveStatus(String mProblemResolveStatus) {
        this.mProblemResolveStatus = mProblemResolveStatus;
    }

}
