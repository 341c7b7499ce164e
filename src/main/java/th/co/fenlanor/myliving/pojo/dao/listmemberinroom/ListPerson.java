/*
 * Gson binding for one person record that reads the same sixteen annotated JSON keys as ListOwner.
 * It adds nine unannotated fields: isOwner, roomId, planId, planName, budId, budName, ownType,
 * ownTypeDesc and floorId. Under Gson's default naming these extra fields bind to keys equal to
 * their field names, and they can also be filled through their setters. No method derives one
 * field from another.
 */
package th.co.fenlanor.myliving.pojo.dao.listmemberinroom;

import com.google.gson.annotations.SerializedName;

public class ListPerson {

    @SerializedName("ownBirthDate")
    private String mOwnBirthDate;
    @SerializedName("ownButlerApp")
    private String mOwnButlerApp;
    @SerializedName("ownCarBrand")
    private String mOwnCarBrand;
    @SerializedName("ownEmail")
    private String mOwnEmail;
    @SerializedName("ownId")
    private String mOwnId;
    @SerializedName("ownIndentify")
    private String mOwnIndentify;
    @SerializedName("ownLicencePlate")
    private String mOwnLicencePlate;
    @SerializedName("ownMaritalStatus")
    private String mOwnMaritalStatus;
    @SerializedName("ownName")
    private String mOwnName;
    @SerializedName("ownNationalityId")
    private String mOwnNationalityId;
    @SerializedName("ownRemark")
    private String mOwnRemark;
    @SerializedName("ownSex")
    private String mOwnSex;
    @SerializedName("ownSrc")
    private String mOwnSrc;
    @SerializedName("ownTelephone")
    private String mOwnTelephone;
    @SerializedName("userAddress")
    private String mUserAddress;
    @SerializedName("userIdentify")
    private String mUserIdentify;
    /**
     * A String rather than a boolean, so a test such as "true".equals(getIsOwner()) compares text.
     * It returns false for null and for differently cased values like "TRUE".
     */
    private String isOwner;
    private String roomId;
    /**
     * Like the other plain fields, this follows Gson's default naming, so its JSON key is
     * literally "planId". A naming policy set on the Gson instance would change that key, while
     * the annotated fields above would be unaffected.
     */
    private String planId;
    private String planName;
    private String budId;
    private String budName;
    /**
     * Primitive int, so it reads 0 when the key is absent, when the JSON holds null, and when it
     * was never set, making 0 indistinguishable from a missing value. A non-integer JSON value
     * such as 1.5 makes Gson throw JsonSyntaxException.
     */
    private int ownType;
    private String ownTypeDesc;
    private String floorId;

    /**
     * There is no equals or hashCode override, so removing duplicate people by ownId means
     * comparing the ids explicitly.
     */
    public String getOwnBirthDate() {
        return mOwnBirthDate;
    }

    public void setOwnBirthDate(String ownBirthDate) {
        mOwnBirthDate = ownBirthDate;
    }

    public String getOwnButlerApp() {
        return mOwnButlerApp;
    }

    public void setOwnButlerApp(String ownButlerApp) {
        mOwnButlerApp = ownButlerApp;
    }

    public String getOwnCarBrand() {
        return mOwnCarBrand;
    }

    public void setOwnCarBrand(String ownCarBrand) {
        mOwnCarBrand = ownCarBrand;
    }

    public String getOwnEmail() {
        return mOwnEmail;
    }

    public void setOwnEmail(String ownEmail) {
        mOwnEmail = ownEmail;
    }

    public String getOwnId() {
        return mOwnId;
    }

    public void setOwnId(String ownId) {
        mOwnId = ownId;
    }

    /**
     * Returns the "ownIndentify" value, which is a separate field from the "userIdentify" value
     * behind getUserIdentify; the two are never copied into each other.
     */
    public String getOwnIndentify() {
        return mOwnIndentify;
    }

    public void setOwnIndentify(String ownIndentify) {
        mOwnIndentify = ownIndentify;
    }

    public String getOwnLicencePlate() {
        return mOwnLicencePlate;
    }

    public void setOwnLicencePlate(String ownLicencePlate) {
        mOwnLicencePlate = ownLicencePlate;
    }

    public String getOwnMaritalStatus() {
        return mOwnMaritalStatus;
    }

    public void setOwnMaritalStatus(String ownMaritalStatus) {
        mOwnMaritalStatus = ownMaritalStatus;
    }

    public String getOwnName() {
        return mOwnName;
    }

    public void setOwnName(String ownName) {
        mOwnName = ownName;
    }

    public String getOwnNationalityId() {
        return mOwnNationalityId;
    }

    public void setOwnNationalityId(String ownNationalityId) {
        mOwnNationalityId = ownNationalityId;
    }

    public String getOwnRemark() {
        return mOwnRemark;
    }

    public void setOwnRemark(String ownRemark) {
        mOwnRemark = ownRemark;
    }

    public String getOwnSex() {
        return mOwnSex;
    }

    public void setOwnSex(String ownSex) {
        mOwnSex = ownSex;
    }

    public String getOwnSrc() {
        return mOwnSrc;
    }

    public void setOwnSrc(String ownSrc) {
        mOwnSrc = ownSrc;
    }

    public String getOwnTelephone() {
        return mOwnTelephone;
    }

    public void setOwnTelephone(String ownTelephone) {
        mOwnTelephone = ownTelephone;
    }

    public String getUserAddress() {
        return mUserAddress;
    }

    public void setUserAddress(String userAddress) {
        mUserAddress = userAddress;
    }

    public String getUserIdentify() {
        return mUserIdentify;
    }

    public void setUserIdentify(String userIdentify) {
        mUserIdentify = userIdentify;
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

    /**
     * Setting ownType leaves ownTypeDesc unchanged, and the reverse holds too. Code that changes
     * one has to change the other in the same step for the two to agree.
     */
    public void setOwnType(int ownType) {
        this.ownType = ownType;
    }

    public int getOwnType() {
        return ownType;
    }

    public void setOwnTypeDesc(String ownTypeDesc) {
        this.ownTypeDesc = ownTypeDesc;
    }

    public String getOwnTypeDesc() {
        return ownTypeDesc;
    }

    public void setIsOwner(String isOwner) {
        this.isOwner = isOwner;
    }

    public String getIsOwner() {
        return isOwner;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public String getFloorId() {
        return floorId;
    }

}
