/*
 * Gson target for one parcel record, returned as a single object rather than wrapped in a listData
 * array, so it carries its own "success" flag beside the parcel data. Most fields are strings; the
 * three receive fields are typed as Object, and listParcelRef nests a list of ListParcelRef
 * entries. Getters and setters only store and return values, with no checks or conversion.
 */
package th.co.fenlanor.myliving.pojo.dao.parceldetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParcelDetail {

    @SerializedName("budId")
    private String mBudId;
    /**
     * Null when the JSON has no "listParcelRef" key, while an empty JSON array gives an empty
     * list, so callers that iterate should handle both.
     */
    @SerializedName("listParcelRef")
    private List<ListParcelRef> mListParcelRef;
    @SerializedName("parcelCreateDate")
    private String mParcelCreateDate;
    @SerializedName("parcelId")
    private String mParcelId;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON value itself: a string becomes
     * String, a number Double, an object a Map, an array a List, and JSON null stays null. Callers
     * must check the runtime type before casting, and the same holds for the next two fields.
     */
    @SerializedName("parcelReceiveDate")
    private Object mParcelReceiveDate;
    @SerializedName("parcelReceiveName")
    private Object mParcelReceiveName;
    @SerializedName("parcelReceiveSignature")
    private Object mParcelReceiveSignature;
    @SerializedName("parcelSrc")
    private String mParcelSrc;
    @SerializedName("planId")
    private String mPlanId;
    /**
     * Kept as raw text; nothing in this class relates it to whether the three receive fields above
     * hold values.
     */
    @SerializedName("receiveStatus")
    private String mReceiveStatus;
    @SerializedName("roomId")
    private String mRoomId;
    /**
     * A Boolean wrapper, so a response without a "success" key yields null; unboxing that into a
     * boolean throws NullPointerException, so compare against Boolean.TRUE or check for null
     * first.
     */
    @SerializedName("success")
    private Boolean mSuccess;
    @SerializedName("userId")
    private String mUserId;
    /**
     * Name and surname arrive under two separate keys and are stored apart; nothing here joins
     * them.
     */
    @SerializedName("userProfileName")
    private String mUserProfileName;
    @SerializedName("userProfileSrc")
    private String mUserProfileSrc;
    @SerializedName("userProfileSurname")
    private String mUserProfileSurname;

    public String getBudId() {
        return mBudId;
    }

    public void setBudId(String mBudId) {
        this.mBudId = mBudId;
    }

    public List<ListParcelRef> getListParcelRef() {
        return mListParcelRef;
    }

    public void setListParcelRef(List<ListParcelRef> mListParcelRef) {
        this.mListParcelRef = mListParcelRef;
    }

    public String getParcelCreateDate() {
        return mParcelCreateDate;
    }

    public void setParcelCreateDate(String mParcelCreateDate) {
        this.mParcelCreateDate = mParcelCreateDate;
    }

    public String getParcelId() {
        return mParcelId;
    }

    public void setParcelId(String mParcelId) {
        this.mParcelId = mParcelId;
    }

    public Object getParcelReceiveDate() {
        return mParcelReceiveDate;
    }

    public void setParcelReceiveDate(Object mParcelReceiveDate) {
        this.mParcelReceiveDate = mParcelReceiveDate;
    }

    public Object getParcelReceiveName() {
        return mParcelReceiveName;
    }

    public void setParcelReceiveName(Object mParcelReceiveName) {
        this.mParcelReceiveName = mParcelReceiveName;
    }

    public Object getParcelReceiveSignature() {
        return mParcelReceiveSignature;
    }

    public void setParcelReceiveSignature(Object mParcelReceiveSignature) {
        this.mParcelReceiveSignature = mParcelReceiveSignature;
    }

    public String getParcelSrc() {
        return mParcelSrc;
    }

    public void setParcelSrc(String mParcelSrc) {
        this.mParcelSrc = mParcelSrc;
    }

    public String getPlanId() {
        return mPlanId;
    }

    public void setPlanId(String mPlanId) {
        this.mPlanId = mPlanId;
    }

    public String getReceiveStatus() {
        return mReceiveStatus;
    }

    public void setReceiveStatus(String mReceiveStatus) {
        this.mReceiveStatus = mReceiveStatus;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public void setRoomId(String mRoomId) {
        this.mRoomId = mRoomId;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean mSuccess) {
        this.mSuccess = mSuccess;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getUserProfileName() {
        return mUserProfileName;
    }

    public void setUserProfileName(String mUserProfileName) {
        this.mUserProfileName = mUserProfileName;
    }

    public String getUserProfileSrc() {
        return mUserProfileSrc;
    }

    public void setUserProfileSrc(String mUserProfileSrc) {
        this.mUserProfileSrc = mUserProfileSrc;
    }

    public String getUserProfileSurname() {
        return mUserProfileSurname;
    }

    public void setUserProfileSurname(String mUserProfileSurname) {
        this.mUserProfileSurname = mUserProfileSurname;
    }

}
