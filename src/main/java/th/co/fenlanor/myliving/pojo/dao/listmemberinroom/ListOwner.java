/*
 * Gson binding for an owner record: each of the sixteen @SerializedName keys is copied unchanged
 * into a private String field with a plain getter and setter. Birth date, marital status, sex,
 * nationality and telephone all stay raw text with no parsing or checks. A key absent from the
 * JSON simply leaves its field null.
 */
package th.co.fenlanor.myliving.pojo.dao.listmemberinroom;

import com.google.gson.annotations.SerializedName;

public class ListOwner {

    /**
     * Kept as the server's string, so turning it into a date or an age needs a parser whose
     * pattern matches the format the response uses.
     */
    @SerializedName("ownBirthDate")
    private String mOwnBirthDate;
    @SerializedName("ownButlerApp")
    private String mOwnButlerApp;
    @SerializedName("ownCarBrand")
    private String mOwnCarBrand;
    @SerializedName("ownEmail")
    private String mOwnEmail;
    /**
     * The class defines no equals or hashCode, so two ListOwner objects with the same ownId still
     * count as different objects in collections.
     */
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
    /**
     * Stored as text, so leading zeros or a leading plus sign survive; both would be lost if the
     * field became a numeric type.
     */
    @SerializedName("ownTelephone")
    private String mOwnTelephone;
    @SerializedName("userAddress")
    private String mUserAddress;
    /**
     * The "userIdentify" key has a different prefix from the own* keys but is bound the same way.
     * Because the annotation, not the field name, fixes the JSON key, renaming the Java field does
     * not change parsing.
     */
    @SerializedName("userIdentify")
    private String mUserIdentify;

    /**
     * Getters hand back the stored String reference. Strings are immutable, so the record changes
     * only through the setters.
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

}
