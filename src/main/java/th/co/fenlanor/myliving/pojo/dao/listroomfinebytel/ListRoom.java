/*
 * Holds one entry of the "listData" array in ListRoomFindByTel: thirteen string values that Gson
 * fills from the JSON keys in the annotations, exposed through getters and setters with no logic
 * of their own. Gson reads and writes the fields directly, so the accessor names, including those
 * with an m after get or set, play no part in the JSON mapping.
 */
package th.co.fenlanor.myliving.pojo.dao.listroomfinebytel;

import com.google.gson.annotations.SerializedName;

public class ListRoom {

    @SerializedName("budId")
    private String mBudId;
    @SerializedName("budName")
    private String mBudName;
    @SerializedName("floorId")
    private String mFloorId;
    @SerializedName("ownId")
    private String mOwnId;
    @SerializedName("planId")
    private String mPlanId;
    @SerializedName("projectId")
    private String mProjectId;
    @SerializedName("projectImage")
    private String mProjectImage;
    @SerializedName("roomId")
    private String mRoomId;
    /**
     * Typed as String, not boolean, so whatever the server sends is kept as text and callers must
     * compare it themselves.
     */
    @SerializedName("userIsOwner")
    private String mUserIsOwner;
    /**
     * The fields from here down are reached through accessors named get or set followed by the
     * field name as written, such as getmProjectName, and callers must use those names as they
     * stand.
     */
    @SerializedName("projectName")
    private String mProjectName;
    @SerializedName("userRoomStatus")
    private String mUserRoomStatus;
    @SerializedName("ownName")
    private  String mOwnName;
    @SerializedName("userType")
    private  String mUserType;

    public String getBudId() {
        return mBudId;
    }

    public void setBudId(String mBudId) {
        this.mBudId = mBudId;
    }

    public String getBudName() {
        return mBudName;
    }

    public void setBudName(String mBudName) {
        this.mBudName = mBudName;
    }

    public String getFloorId() {
        return mFloorId;
    }

    public void setFloorId(String mFloorId) {
        this.mFloorId = mFloorId;
    }

    public String getPlanId() {
        return mPlanId;
    }

    public void setPlanId(String mPlanId) {
        this.mPlanId = mPlanId;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String mProjectId) {
        this.mProjectId = mProjectId;
    }

    public String getProjectImage() {
        return mProjectImage;
    }

    public void setProjectImage(String mProjectImage) {
        this.mProjectImage = mProjectImage;
    }


    public String getRoomId() {
        return mRoomId;
    }

    public void setRoomId(String mRoomId) {
        this.mRoomId = mRoomId;
    }

    public String getUserIsOwner() {
        return mUserIsOwner;
    }

    public void setUserIsOwner(String mUserIsOwner) {
        this.mUserIsOwner = mUserIsOwner;
    }

    public String getmProjectName() {
        return mProjectName;
    }

    public void setmProjectName(String mProjectName) {
        this.mProjectName = mProjectName;
    }

    public String getmUserRoomStatus() {
        return mUserRoomStatus;
    }

    public void setmUserRoomStatus(String mUserRoomStatus) {
        this.mUserRoomStatus = mUserRoomStatus;
    }

    public String getmOwnName() {
        return mOwnName;
    }

    public void setmOwnName(String mOwnName) {
        this.mOwnName = mOwnName;
    }

    public String getmUserType() {
        return mUserType;
    }

    public void setmUserType(String mUserType) {
        this.mUserType = mUserType;
    }

    /**
     * The accessors for mOwnId sit here at the end rather than beside the other id fields, and
     * follow the same get-plus-field-name pattern.
     */
    public String getmOwnId() {
        return mOwnId;
    }

    public void setmOwnId(String mOwnId) {
        this.mOwnId = mOwnId;
    }
}
