/*
 * One room that a user is tied to, read from ListEventGroupByRoom's listData. It holds the
 * building, floor, plan and room ids as strings, plus a nested listNotification array that Gson
 * turns into ListNotification objects. Nothing here parses the ids or checks them against each
 * other.
 */
package th.co.fenlanor.myliving.pojo.dao.listeventgroupbyroom;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListRoomByUser {

    @SerializedName("budId")
    private String mBudId;
    @SerializedName("budName")
    private String mBudName;
    @SerializedName("floorId")
    private String mFloorId;
    /**
     * Null rather than empty when the key is absent, so iterate only after a null check.
     */
    @SerializedName("listNotification")
    private List<ListNotification> mListNotification;
    @SerializedName("planId")
    private String mPlanId;
    @SerializedName("roomId")
    private String mRoomId;
    /**
     * Kept as raw text rather than a boolean, so callers must compare the string themselves; no
     * values are validated here.
     */
    @SerializedName("userIsOwner")
    private String mUserIsOwner;

    public String getBudId() {
        return mBudId;
    }

    public void setBudId(String budId) {
        mBudId = budId;
    }

    public String getBudName() {
        return mBudName;
    }

    public void setBudName(String budName) {
        mBudName = budName;
    }

    public String getFloorId() {
        return mFloorId;
    }

    public void setFloorId(String floorId) {
        mFloorId = floorId;
    }

    public List<ListNotification> getListNotification() {
        return mListNotification;
    }

    public void setListNotification(List<ListNotification> listNotification) {
        mListNotification = listNotification;
    }

    public String getPlanId() {
        return mPlanId;
    }

    public void setPlanId(String planId) {
        mPlanId = planId;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }

    public String getUserIsOwner() {
        return mUserIsOwner;
    }

    public void setUserIsOwner(String userIsOwner) {
        mUserIsOwner = userIsOwner;
    }

}
