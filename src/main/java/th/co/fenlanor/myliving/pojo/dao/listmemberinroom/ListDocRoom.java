/*
 * Carries the same two annotated keys as ListDoc plus five plain fields: planId, planName, budId,
 * budName and roomId. None of these classes converts between the two.
 */
package th.co.fenlanor.myliving.pojo.dao.listmemberinroom;

import com.google.gson.annotations.SerializedName;

public class ListDocRoom {

    @SerializedName("docId")
    private String mDocId;
    @SerializedName("fileSrc")
    private String mFileSrc;
    private String planId;
    private String planName;
    private String budId;
    private String budName;
    private String roomId;

    public String getDocId() {
        return mDocId;
    }

    public void setDocId(String docId) {
        mDocId = docId;
    }

    public String getFileSrc() {
        return mFileSrc;
    }

    public void setFileSrc(String fileSrc) {
        mFileSrc = fileSrc;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanName() {
        return planName;
    }

    public void setBudId(String budId) {
        this.budId = budId;
    }

    public String getBudId() {
        return budId;
    }

    public void setBudName(String budName) {
        this.budName = budName;
    }

    public String getBudName() {
        return budName;
    }
}
