/*
 * Holds an activity or event record as mapped by Gson, with activity fields, slot fields, users in
 * two lists and images. Every date and time arrives and is stored as text. The getters parse it
 * into Date with one of three patterns, while the setters store the caller's text unchanged, so
 * text passed to a setter must match the pattern its getter uses. Lists start null and stay null
 * when their key is absent.
 */
package th.co.fenlanor.myliving.pojo.dao.event;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import th.co.fenlanor.myliving.utilities.DateFormat;

public class ActivityEvent {

    /**
     * The field and its JSON key both use the spelling acitivityEnd, and the key must stay as
     * written for Gson to fill it; the accessors are named getActivityEnd and setActivityEnd.
     */
    @SerializedName("acitivityEnd")
    private String acitivityEnd;
    /**
     * Uses the same acitivity spelling as the end field, kept in the key and in the
     * getAcitivityLocation and setAcitivityLocation names.
     */
    @SerializedName("acitivityLocation")
    private String acitivityLocation;
    @SerializedName("activityDetail")
    private String activityDetail;
    @SerializedName("activityId")
    private String activityId;
    @SerializedName("activityName")
    private String activityName;
    @SerializedName("activitySrc")
    private String activitySrc;
    @SerializedName("activityStart")
    private String activityStart;
    @SerializedName("activityType")
    private String activityType;
    @SerializedName("activityView")
    private String activityView;
    @SerializedName("endSlotDate")
    private String endSlotDate;
    @SerializedName("endSlotTime")
    private String endSlotTime;
    @SerializedName("eventType")
    private String eventType;
    @SerializedName("slotDesc")
    private String slotDesc;
    @SerializedName("slotFlag")
    private String slotFlag;
    @SerializedName("slotId")
    private String slotId;
    @SerializedName("slotImage")
    private String slotImage;
    @SerializedName("slotLocation")
    private String slotLocation;
    @SerializedName("slotTopic")
    private String slotTopic;
    @SerializedName("startSlotDate")
    private String startSlotDate;
    @SerializedName("startSlotTime")
    private String startSlotTime;
    /**
     * Because the field is primitive, a response without a success key leaves it false rather than
     * null.
     */
    @SerializedName("success")
    private boolean success;
    @SerializedName("listActivityUser")
    private List<ActivityUser> listActivityUser = null;
    /**
     * Shares the ActivityUser element type with listActivityUser; the two lists are filled from
     * separate keys, and nothing here keeps them consistent.
     */
    @SerializedName("listJoinedUser")
    private List<ActivityUser> listJoinedUser = null;
    @SerializedName("listImageActivity")
    private List<ImageActivity> listImageActivity = null;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public Date getActivityStart() {
        // Expects date and time together in yyyy-MM-dd HH:mm:ss form; getActivityEnd uses the same
        // pattern for the end.
        return DateFormat.format("yyyy-MM-dd HH:mm:ss",activityStart);
    }

    public void setActivityStart(String activityStart) {
        this.activityStart = activityStart;
    }

    public Date getActivityEnd() {
        // Reads acitivityEnd with the same full timestamp pattern as getActivityStart, so both
        // come back as comparable Date values.
        return DateFormat.format("yyyy-MM-dd HH:mm:ss",acitivityEnd);
    }

    public void setActivityEnd(String acitivityEnd) {
        this.acitivityEnd = acitivityEnd;
    }

    public String getAcitivityLocation() {
        return acitivityLocation;
    }

    public void setAcitivityLocation(String acitivityLocation) {
        this.acitivityLocation = acitivityLocation;
    }

    public String getActivityDetail() {
        return activityDetail;
    }

    public void setActivityDetail(String activityDetail) {
        this.activityDetail = activityDetail;
    }

    public String getActivitySrc() {
        return activitySrc;
    }

    public void setActivitySrc(String activitySrc) {
        this.activitySrc = activitySrc;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getActivityView() {
        return activityView;
    }

    public void setActivityView(String activityView) {
        this.activityView = activityView;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotFlag() {
        // Never returns null: a missing slotFlag becomes an empty string, so callers can call
        // string methods on it directly.
        return slotFlag==null?"":slotFlag;
    }

    public void setSlotFlag(String slotFlag) {
        this.slotFlag = slotFlag;
    }

    public String getSlotTopic() {
        return slotTopic;
    }

    public void setSlotTopic(String slotTopic) {
        this.slotTopic = slotTopic;
    }

    public String getSlotDesc() {
        return slotDesc;
    }

    public void setSlotDesc(String slotDesc) {
        this.slotDesc = slotDesc;
    }

    public Date getStartSlotDate() {
        // Slot dates use the date-only pattern yyyy-MM-dd, apart from the time-only slot fields,
        // so a slot's start is split across getStartSlotDate and getStartSlotTime.
        return DateFormat.format("yyyy-MM-dd",startSlotDate);
    }

    public void setStartSlotDate(String startSlotDate) {
        this.startSlotDate = startSlotDate;
    }

    public Date getStartSlotTime() {
        // The time-only pattern HH:mm:ss holds no date part; the slot's day comes from
        // getStartSlotDate.
        return DateFormat.format("HH:mm:ss",startSlotTime);
    }

    public void setStartSlotTime(String startSlotTime) {
        this.startSlotTime = startSlotTime;
    }

    public Date getEndSlotDate() {
        // End counterpart of getStartSlotDate, using the same yyyy-MM-dd pattern.
        return DateFormat.format("yyyy-MM-dd",endSlotDate);
    }

    public void setEndSlotDate(String endSlotDate) {
        this.endSlotDate = endSlotDate;
    }

    public Date getEndSlotTime() {
        // End counterpart of getStartSlotTime, using the same HH:mm:ss pattern.
        return DateFormat.format("HH:mm:ss",endSlotTime);
    }

    public void setEndSlotTime(String endSlotTime) {
        this.endSlotTime = endSlotTime;
    }

    public String getSlotLocation() {
        return slotLocation;
    }

    public void setSlotLocation(String slotLocation) {
        this.slotLocation = slotLocation;
    }

    public String getSlotImage() {
        return slotImage;
    }

    public void setSlotImage(String slotImage) {
        this.slotImage = slotImage;
    }

    public List<ActivityUser> getListActivityUser() {
        // Returns the held list itself, not a copy, so any changes callers make show up in this
        // object.
        return listActivityUser;
    }

    public void setListActivityUser(List<ActivityUser> listActivityUser) {
        this.listActivityUser = listActivityUser;
    }

    public List<ActivityUser> getListJoinedUser() {
        return listJoinedUser;
    }

    public void setListJoinedUser(List<ActivityUser> listJoinedUser) {
        this.listJoinedUser = listJoinedUser;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ImageActivity> getListImageActivity() {
        return listImageActivity;
    }

    public void setListImageActivity(List<ImageActivity> listImageActivity) {
        this.listImageActivity = listImageActivity;
    }

}
