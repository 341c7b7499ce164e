package th.co.fenlanor.myliving.pojo.dao.bookingfacilitydetail;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import th.co.fenlanor.myliving.utilities.DateFormat;

/**
 * Gson fills these private fields straight from the JSON keys below. The date and time fields keep
 * the server's raw text and are parsed only when a getter is called. Renaming a field is harmless,
 * but changing a SerializedName key breaks the mapping.
 */
public class BookingFacilityDetail{

    @SerializedName("item_id")
    private String mItemId;
    @SerializedName("item_name")
    private String mItemName;
    @SerializedName("staff_id")
    private String mStaffId;
    /**
     * This is a boxed Boolean, so it stays null when the key is missing. Check for null before
     * unboxing it.
     */
    @SerializedName("success")
    private Boolean mSuccess;
    @SerializedName("use_date")
    private String mUseDate;
    @SerializedName("use_end_time")
    private String mUseEndTime;
    @SerializedName("use_start_time")
    private String mUseStartTime;
    @SerializedName("use_status")
    private String mUseStatus;

    /**
     * No args constructor for use in serialization
     * 
     */
    public BookingFacilityDetail() {
    }

    /**
     * 
     * @return
     *     The mItemId
     */
    public String getItemId() {
        return mItemId;
    }

    /**
     * 
     * @param mItemId
     *     The mItemId
     */
    public void setItemId(String mItemId) {
        this.mItemId = mItemId;
    }

    /**
     * 
     * @return
     *     The mItemName
     */
    public String getItemName() {
        return mItemName;
    }

    /**
     * 
     * @param mItemName
     *     The mItemName
     */
    public void setItemName(String mItemName) {
        this.mItemName = mItemName;
    }

    /**
     * 
     * @return
     *     The staff_id
     */
    public String getStaffId() {
        return mStaffId;
    }

    /**
     * 
     * @param mStaffId
     *     The staff_id
     */
    public void setStaffId(String mStaffId) {
        this.mStaffId = mStaffId;
    }

    /**
     * 
     * @return
     *     The mSuccess
     */
    public Boolean getSuccess() {
        return mSuccess;
    }

    /**
     * 
     * @param mSuccess
     *     The mSuccess
     */
    public void setSuccess(Boolean mSuccess) {
        this.mSuccess = mSuccess;
    }

    /**
     * 
     * @return
     *     The mUseDate
     */
    public Date getUseDate() {
        // This parses with "yyyy-MM-dd" on every call. The setter takes the raw String, so the
        // Date returned here cannot be passed back to it.
        return DateFormat.format("yyyy-MM-dd",mUseDate);
    }

    /**
     * 
     * @param mUseDate
     *     The mUseDate
     */
    public void setUseDate(String mUseDate) {
        this.mUseDate = mUseDate;
    }

    /**
     * 
     * @return
     *     The mUseEndTime
     */
    public Date getUseEndTime() { return DateFormat.format("HH:mm:ss",mUseEndTime); }

    /**
     * 
     * @param mUseEndTime
     *     The mUseEndTime
     */
    public void setUseEndTime(String mUseEndTime) {
        this.mUseEndTime = mUseEndTime;
    }

    /**
     * 
     * @return
     *     The mUseStartTime
     */
    public Date getUseStartTime() {
        // Start and end times are parsed with "HH:mm:ss" alone, apart from the use date. A full
        // moment needs both values combined.
        return DateFormat.format("HH:mm:ss",mUseStartTime);
    }

    /**
     * 
     * @param mUseStartTime
     *     The mUseStartTime
     */
    public void setUseStartTime(String mUseStartTime) {
        this.mUseStartTime = mUseStartTime;
    }

    /**
     * 
     * @return
     *     The mUseStatus
     */
    public String getUseStatus() {
        return mUseStatus;
    }

    /**
     * 
     * @param mUseStatus
     *     The mUseStatus
     */
    public void setUseStatus(String mUseStatus) {
        this.mUseStatus = mUseStatus;
    }

}
