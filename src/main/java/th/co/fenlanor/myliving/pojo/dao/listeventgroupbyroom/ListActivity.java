/*
 * One scheduled slot that Gson reads from the listActivity array of ListEventGroupByRoom; each
 * SerializedName key fills its matching field. Every value, including dates and times, is kept as
 * the raw string received, and the accessors neither parse, validate nor compare them. The keys
 * are the same as ListNotification's, so one JSON object shape fits both types.
 */
package th.co.fenlanor.myliving.pojo.dao.listeventgroupbyroom;

import com.google.gson.annotations.SerializedName;

public class ListActivity {

    /**
     * Date and time arrive as two separate strings. No code here joins them or checks that the end
     * comes after the start.
     */
    @SerializedName("endSlotDate")
    private String mEndSlotDate;
    @SerializedName("endSlotTime")
    private String mEndSlotTime;
    /**
     * Shares its key name with ListRoomByUser's roomId, but nothing in this class links an
     * activity to a room.
     */
    @SerializedName("roomId")
    private String mRoomId;
    @SerializedName("slotDesc")
    private String mSlotDesc;
    /**
     * Accepts any string; no set of allowed flag values is checked here.
     */
    @SerializedName("slotFlag")
    private String mSlotFlag;
    @SerializedName("slotId")
    private String mSlotId;
    @SerializedName("slotImage")
    private String mSlotImage;
    @SerializedName("slotLocation")
    private String mSlotLocation;
    @SerializedName("slotTopic")
    private String mSlotTopic;
    /**
     * The start pair mirrors the end pair. To order or compare slots, callers must parse both
     * pairs themselves, because this class exposes only raw text.
     */
    @SerializedName("startSlotDate")
    private String mStartSlotDate;
    @SerializedName("startSlotTime")
    private String mStartSlotTime;
    /**
     * toMemberId and userId are stored independently as received, with no relation between them
     * enforced.
     */
    @SerializedName("toMemberId")
    private String mToMemberId;
    @SerializedName("userId")
    private String mUserId;
    @SerializedName("userProfileName")
    private String mUserProfileName;

    public String getEndSlotDate() {
        return mEndSlotDate;
    }

    /**
     * Each setter assigns directly and accepts null. Strings are immutable, so no copy is needed.
     */
    public void setEndSlotDate(String endSlotDate) {
        mEndSlotDate = endSlotDate;
    }

    public String getEndSlotTime() {
        return mEndSlotTime;
    }

    public void setEndSlotTime(String endSlotTime) {
        mEndSlotTime = endSlotTime;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }

    public String getSlotDesc() {
        return mSlotDesc;
    }

    public void setSlotDesc(String slotDesc) {
        mSlotDesc = slotDesc;
    }

    public String getSlotFlag() {
        return mSlotFlag;
    }

    public void setSlotFlag(String slotFlag) {
        mSlotFlag = slotFlag;
    }

    public String getSlotId() {
        return mSlotId;
    }

    public void setSlotId(String slotId) {
        mSlotId = slotId;
    }

    public String getSlotImage() {
        return mSlotImage;
    }

    public void setSlotImage(String slotImage) {
        mSlotImage = slotImage;
    }

    public String getSlotLocation() {
        return mSlotLocation;
    }

    public void setSlotLocation(String slotLocation) {
        mSlotLocation = slotLocation;
    }

    public String getSlotTopic() {
        return mSlotTopic;
    }

    public void setSlotTopic(String slotTopic) {
        mSlotTopic = slotTopic;
    }

    public String getStartSlotDate() {
        return mStartSlotDate;
    }

    public void setStartSlotDate(String startSlotDate) {
        mStartSlotDate = startSlotDate;
    }

    public String getStartSlotTime() {
        return mStartSlotTime;
    }

    public void setStartSlotTime(String startSlotTime) {
        mStartSlotTime = startSlotTime;
    }

    public String getToMemberId() {
        return mToMemberId;
    }

    public void setToMemberId(String toMemberId) {
        mToMemberId = toMemberId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getUserProfileName() {
        return mUserProfileName;
    }

    public void setUserProfileName(String userProfileName) {
        mUserProfileName = userProfileName;
    }

}
