/*
 * Holds one entry of the "listData" array in ListProjectJoin: five string values read by Gson from
 * the keys in the annotations, exposed through matching getters and setters with no checks or
 * conversion.
 */
package th.co.fenlanor.myliving.pojo.dao.listprojectjoin;

import com.google.gson.annotations.SerializedName;

public class JoinStatus {

    /**
     * A key absent from the JSON leaves its field null, so callers should expect null from any
     * getter in this class.
     */
    @SerializedName("approveStatus")
    private String mApproveStatus;
    @SerializedName("projectId")
    private String mProjectId;
    @SerializedName("projectName")
    private String mProjectName;
    @SerializedName("roomId")
    private String mRoomId;
    @SerializedName("userTypeDesc")
    private String mUserTypeDesc;

    public String getApproveStatus() {
        return mApproveStatus;
    }

    public void setApproveStatus(String mApproveStatus) {
        this.mApproveStatus = mApproveStatus;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String mProjectId) {
        this.mProjectId = mProjectId;
    }

    public String getProjectName() {
        return mProjectName;
    }

    public void setProjectName(String mProjectName) {
        this.mProjectName = mProjectName;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public void setRoomId(String mRoomId) {
        this.mRoomId = mRoomId;
    }

    public String getUserTypeDesc() {
        return mUserTypeDesc;
    }

    public void setUserTypeDesc(String mUserTypeDesc) {
        this.mUserTypeDesc = mUserTypeDesc;
    }

}
