/*
 * Gson binding for one element of an ItemReserveDetail "listItemReserveUse" array, carrying ids, a
 * date, start and end times, and the user's profile fields. Each annotated key is copied verbatim
 * into a String field. No method parses the date or times, and none checks that the start precedes
 * the end.
 */
package th.co.fenlanor.myliving.pojo.dao.listitemreserve;

import com.google.gson.annotations.SerializedName;

public class ListItemReserveUse {

    /**
     * Repeats the key name of the owning ItemReserveDetail's itemId, but nothing here checks that
     * the two values match.
     */
    @SerializedName("itemId")
    private String mItemId;
    @SerializedName("itemUseId")
    private String mItemUseId;
    @SerializedName("staffId")
    private String mStaffId;
    @SerializedName("useDate")
    private String mUseDate;
    @SerializedName("useEndTime")
    private String mUseEndTime;
    /**
     * Kept as raw text alongside useDate and useEndTime. Sorting these strings as text gives
     * chronological order only when every value has the same fixed-width format, so reliable
     * ordering needs parsing.
     */
    @SerializedName("useStartTime")
    private String mUseStartTime;
    @SerializedName("userProfileName")
    private String mUserProfileName;
    @SerializedName("userProfileSurname")
    private String mUserProfileSurname;
    @SerializedName("userSex")
    private String mUserSex;
    @SerializedName("userSrc")
    private String mUserSrc;
    /**
     * Unlike the other fields, the Java name equals the JSON key. The setter assigns through
     * "this." because its same-named parameter shadows the field.
     */
    @SerializedName("userIdentify")
    private String userIdentify;


    public String getItemId() {
        return mItemId;
    }

    public void setItemId(String itemId) {
        mItemId = itemId;
    }

    public String getItemUseId() {
        return mItemUseId;
    }

    public void setItemUseId(String itemUseId) {
        mItemUseId = itemUseId;
    }

    public String getStaffId() {
        return mStaffId;
    }

    public void setStaffId(String staffId) {
        mStaffId = staffId;
    }

    public String getUseDate() {
        return mUseDate;
    }

    public void setUseDate(String useDate) {
        mUseDate = useDate;
    }

    public String getUseEndTime() {
        return mUseEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        mUseEndTime = useEndTime;
    }

    public String getUseStartTime() {
        return mUseStartTime;
    }

    public void setUseStartTime(String useStartTime) {
        mUseStartTime = useStartTime;
    }

    public String getUserProfileName() {
        return mUserProfileName;
    }

    public void setUserProfileName(String userProfileName) {
        mUserProfileName = userProfileName;
    }

    public String getUserProfileSurname() {
        return mUserProfileSurname;
    }

    public void setUserProfileSurname(String userProfileSurname) {
        mUserProfileSurname = userProfileSurname;
    }

    public String getUserSex() {
        return mUserSex;
    }

    public void setUserSex(String userSex) {
        mUserSex = userSex;
    }

    public String getUserSrc() {
        return mUserSrc;
    }

    public void setUserSrc(String userSrc) {
        mUserSrc = userSrc;
    }

    public String getUserIdentify() {
        return userIdentify;
    }

    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }

}
