/*
 * Holds one entry of the holiday_list array, with Gson writing each field straight from the JSON
 * key named in its annotation rather than through the setters. Dates stay as unparsed strings, so
 * any date handling or ordering is left to callers.
 */
package th.co.fenlanor.myliving.pojo.dao.holiday;

import com.google.gson.annotations.SerializedName;

public class HolidayList {

    /**
     * Boxed Long fields stay null when their key is missing or null, so callers that unbox them
     * must check first.
     */
    @SerializedName("active_status")
    private Long mActiveStatus;
    @SerializedName("create_date")
    private String mCreateDate;
    /**
     * The creation IP is typed as a Long while the update IP below is a String; a value here that
     * Gson cannot read as a number makes the whole parse throw.
     */
    @SerializedName("create_ip")
    private Long mCreateIp;
    @SerializedName("create_user")
    private String mCreateUser;
    /**
     * The holiday date is kept exactly as the JSON carries it, with no parsing or format check.
     */
    @SerializedName("date_holiday")
    private String mDateHoliday;
    @SerializedName("id")
    private Long mId;
    @SerializedName("service_id")
    private Long mServiceId;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("update_date")
    private String mUpdateDate;
    @SerializedName("update_ip")
    private String mUpdateIp;
    /**
     * The update user is a Long whereas the create user is a String, so code comparing the two
     * must convert one side.
     */
    @SerializedName("update_user")
    private Long mUpdateUser;

    public Long getActiveStatus() {
        return mActiveStatus;
    }

    public void setActiveStatus(Long activeStatus) {
        mActiveStatus = activeStatus;
    }

    public String getCreateDate() {
        return mCreateDate;
    }

    public void setCreateDate(String createDate) {
        mCreateDate = createDate;
    }

    public Long getCreateIp() {
        return mCreateIp;
    }

    public void setCreateIp(Long createIp) {
        mCreateIp = createIp;
    }

    public String getCreateUser() {
        return mCreateUser;
    }

    public void setCreateUser(String createUser) {
        mCreateUser = createUser;
    }

    public String getDateHoliday() {
        return mDateHoliday;
    }

    public void setDateHoliday(String dateHoliday) {
        mDateHoliday = dateHoliday;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public Long getServiceId() {
        return mServiceId;
    }

    public void setServiceId(Long serviceId) {
        mServiceId = serviceId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getUpdateDate() {
        return mUpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        mUpdateDate = updateDate;
    }

    public String getUpdateIp() {
        return mUpdateIp;
    }

    public void setUpdateIp(String updateIp) {
        mUpdateIp = updateIp;
    }

    public Long getUpdateUser() {
        return mUpdateUser;
    }

    public void setUpdateUser(Long updateUser) {
        mUpdateUser = updateUser;
    }

}
