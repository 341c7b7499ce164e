/*
 * Models one room's JSON payload: String ids and names, a Boolean success flag, and four nested
 * lists that Gson fills from the listDoc, listOwner, listRenter and listResident arrays. Only
 * getListDoc guards against a missing array; the other three list getters can return null.
 */
package th.co.fenlanor.myliving.pojo.dao.listmemberinroom;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ListRoom {

    @SerializedName("budId")
    private String mBudId;
    @SerializedName("budName")
    private String mBudName;
    @SerializedName("floorId")
    private String mFloorId;
    /**
     * An absent listDoc key leaves this field null; the getter below covers that case.
     */
    @SerializedName("listDoc")
    private List<ListDoc> mListDoc;
    @SerializedName("listOwner")
    private List<ListOwner> mListOwner;
    @SerializedName("listRenter")
    private List<ListRenter> mListRenter;
    @SerializedName("listResident")
    private List<ListResident> mListResident;
    @SerializedName("planId")
    private String mPlanId;
    @SerializedName("planName")
    private String mPlanName;
    @SerializedName("roomId")
    private String mRoomId;
    @SerializedName("success")
    private Boolean mSuccess;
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

    /**
     * Returns a new empty ArrayList when the field is null, so callers can loop without a null
     * check; that list is not stored, so items added to it are lost and the next call returns
     * another empty list.
     */
    public List<ListDoc> getListDoc() {
        return mListDoc == null ? new ArrayList<>() : mListDoc;
    }

    public void setListDoc(List<ListDoc> listDoc) {
        mListDoc = listDoc;
    }

    /**
     * No null fallback here, unlike getListDoc; a payload without listOwner makes this return
     * null.
     */
    public List<ListOwner> getListOwner() {
        return mListOwner;
    }

    public void setListOwner(List<ListOwner> listOwner) {
        mListOwner = listOwner;
    }

    public List<ListRenter> getListRenter() {
        return mListRenter;
    }

    public void setListRenter(List<ListRenter> listRenter) {
        mListRenter = listRenter;
    }

    public List<ListResident> getListResident() {
        return mListResident;
    }

    public void setListResident(List<ListResident> listResident) {
        mListResident = listResident;
    }

    public String getPlanId() {
        return mPlanId;
    }

    public void setPlanId(String planId) {
        mPlanId = planId;
    }

    public String getPlanName() {
        return mPlanName;
    }

    public void setPlanName(String planName) {
        mPlanName = planName;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }

    /**
     * Boxed Boolean: it is null when the key is missing, and unboxing it, as in if
     * (room.getSuccess()), then throws NullPointerException.
     */
    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

    /**
     * Held as a String, not a boolean, so the JSON value is kept as text and not interpreted here.
     */
    public String getUserIsOwner() {
        return mUserIsOwner;
    }

    public void setUserIsOwner(String userIsOwner) {
        mUserIsOwner = userIsOwner;
    }
}
