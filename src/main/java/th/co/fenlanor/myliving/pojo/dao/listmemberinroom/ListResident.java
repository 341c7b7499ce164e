/*
 * Carries one resident record decoded from JSON, with the same sixteen String fields as ListRenter
 * but bound to keys prefixed "res" instead of "rent". Gson matches each key through
 * @SerializedName, and the getters and setters pass values through untouched, so no date, sex or
 * telephone text is parsed or checked here. ListRoom holds these records in its listResident list.
 */
package th.co.fenlanor.myliving.pojo.dao.listmemberinroom;

import com.google.gson.annotations.SerializedName;

/**
 * With no declared constructor, an instance built in code starts with all fields null until the
 * setters run.
 */
public class ListResident {

    /**
     * A key spelled differently in the payload, for example "resBirthdate", would leave this field
     * null without any error, because Gson skips unknown keys and ignores missing ones.
     */
    @SerializedName("resBirthDate")
    private String mResBirthDate;
    @SerializedName("resButlerApp")
    private String mResButlerApp;
    @SerializedName("resCarBrand")
    private String mResCarBrand;
    @SerializedName("resEmail")
    private String mResEmail;
    @SerializedName("resId")
    private String mResId;
    @SerializedName("resIndentify")
    private String mResIndentify;
    @SerializedName("resLicencePlate")
    private String mResLicencePlate;
    @SerializedName("resMaritalStatus")
    private String mResMaritalStatus;
    @SerializedName("resName")
    private String mResName;
    @SerializedName("resNationalityId")
    private String mResNationalityId;
    @SerializedName("resRemark")
    private String mResRemark;
    @SerializedName("resSex")
    private String mResSex;
    @SerializedName("resSrc")
    private String mResSrc;
    @SerializedName("resTelephone")
    private String mResTelephone;
    /**
     * Unlike the fields above, these two keys have no "res" prefix and match the ones in
     * ListRenter.
     */
    @SerializedName("userAddress")
    private String mUserAddress;
    @SerializedName("userIdentify")
    private String mUserIdentify;

    /**
     * Returns null when the key was absent; all getters in this class behave the same and return
     * the stored String itself.
     */
    public String getResBirthDate() {
        return mResBirthDate;
    }

    /**
     * Each setter overwrites the field with no checks, so a later serialization writes whatever
     * String was set last.
     */
    public void setResBirthDate(String resBirthDate) {
        mResBirthDate = resBirthDate;
    }

    public String getResButlerApp() {
        return mResButlerApp;
    }

    public void setResButlerApp(String resButlerApp) {
        mResButlerApp = resButlerApp;
    }

    public String getResCarBrand() {
        return mResCarBrand;
    }

    public void setResCarBrand(String resCarBrand) {
        mResCarBrand = resCarBrand;
    }

    public String getResEmail() {
        return mResEmail;
    }

    public void setResEmail(String resEmail) {
        mResEmail = resEmail;
    }

    /**
     * The id is kept as a String, so ids compare by equals on text, not by numeric value; "07" and
     * "7" differ.
     */
    public String getResId() {
        return mResId;
    }

    public void setResId(String resId) {
        mResId = resId;
    }

    public String getResIndentify() {
        return mResIndentify;
    }

    public void setResIndentify(String resIndentify) {
        mResIndentify = resIndentify;
    }

    public String getResLicencePlate() {
        return mResLicencePlate;
    }

    public void setResLicencePlate(String resLicencePlate) {
        mResLicencePlate = resLicencePlate;
    }

    public String getResMaritalStatus() {
        return mResMaritalStatus;
    }

    public void setResMaritalStatus(String resMaritalStatus) {
        mResMaritalStatus = resMaritalStatus;
    }

    public String getResName() {
        return mResName;
    }

    public void setResName(String resName) {
        mResName = resName;
    }

    public String getResNationalityId() {
        return mResNationalityId;
    }

    public void setResNationalityId(String resNationalityId) {
        mResNationalityId = resNationalityId;
    }

    public String getResRemark() {
        return mResRemark;
    }

    public void setResRemark(String resRemark) {
        mResRemark = resRemark;
    }

    public String getResSex() {
        return mResSex;
    }

    public void setResSex(String resSex) {
        mResSex = resSex;
    }

    public String getResSrc() {
        return mResSrc;
    }

    public void setResSrc(String resSrc) {
        mResSrc = resSrc;
    }

    public String getResTelephone() {
        return mResTelephone;
    }

    public void setResTelephone(String resTelephone) {
        mResTelephone = resTelephone;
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
}
