/*
 * Carries one renter record decoded from JSON: Gson fills each private String field from the key
 * named in its @SerializedName annotation, and the plain getters and setters expose the values
 * unchanged. No method checks, trims or converts anything, so every value stays exactly the text
 * the payload held, or null. Instances are reached through the listRenter list of ListRoom, and
 * the class mirrors ListResident field for field apart from the key prefix.
 */
package th.co.fenlanor.myliving.pojo.dao.listmemberinroom;

import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so the implicit no-argument one leaves every field null until Gson or
 * the setters fill it.
 */
public class ListRenter {

    /**
     * Every key in this group starts with "rent"; renaming a Java field is harmless, but changing
     * the annotation string stops that value from being read from or written to the JSON.
     */
    @SerializedName("rentBirthDate")
    private String mRentBirthDate;
    @SerializedName("rentButlerApp")
    private String mRentButlerApp;
    @SerializedName("rentCarBrand")
    private String mRentCarBrand;
    @SerializedName("rentEmail")
    private String mRentEmail;
    @SerializedName("rentId")
    private String mRentId;
    @SerializedName("rentIndentify")
    private String mRentIndentify;
    @SerializedName("rentLicencePlate")
    private String mRentLicencePlate;
    @SerializedName("rentMaritalStatus")
    private String mRentMaritalStatus;
    @SerializedName("rentName")
    private String mRentName;
    @SerializedName("rentNationalityId")
    private String mRentNationalityId;
    @SerializedName("rentRemark")
    private String mRentRemark;
    @SerializedName("rentSex")
    private String mRentSex;
    @SerializedName("rentSrc")
    private String mRentSrc;
    @SerializedName("rentTelephone")
    private String mRentTelephone;
    /**
     * These two keys carry no "rent" prefix and are the same keys ListResident uses, so code
     * handling both kinds of member reads userAddress and userIdentify through identically named
     * getters.
     */
    @SerializedName("userAddress")
    private String mUserAddress;
    @SerializedName("userIdentify")
    private String mUserIdentify;

    /**
     * Like every getter here, returns the stored reference as is; it is null when the payload
     * lacked the key or sent JSON null, so callers must check before use.
     */
    public String getRentBirthDate() {
        return mRentBirthDate;
    }

    /**
     * Setters store the argument without validation; passing null clears the value, and Gson
     * serialization omits null fields by default.
     */
    public void setRentBirthDate(String rentBirthDate) {
        mRentBirthDate = rentBirthDate;
    }

    public String getRentButlerApp() {
        return mRentButlerApp;
    }

    public void setRentButlerApp(String rentButlerApp) {
        mRentButlerApp = rentButlerApp;
    }

    public String getRentCarBrand() {
        return mRentCarBrand;
    }

    public void setRentCarBrand(String rentCarBrand) {
        mRentCarBrand = rentCarBrand;
    }

    public String getRentEmail() {
        return mRentEmail;
    }

    public void setRentEmail(String rentEmail) {
        mRentEmail = rentEmail;
    }

    public String getRentId() {
        return mRentId;
    }

    public void setRentId(String rentId) {
        mRentId = rentId;
    }

    public String getRentIndentify() {
        return mRentIndentify;
    }

    public void setRentIndentify(String rentIndentify) {
        mRentIndentify = rentIndentify;
    }

    public String getRentLicencePlate() {
        return mRentLicencePlate;
    }

    public void setRentLicencePlate(String rentLicencePlate) {
        mRentLicencePlate = rentLicencePlate;
    }

    public String getRentMaritalStatus() {
        return mRentMaritalStatus;
    }

    public void setRentMaritalStatus(String rentMaritalStatus) {
        mRentMaritalStatus = rentMaritalStatus;
    }

    public String getRentName() {
        return mRentName;
    }

    public void setRentName(String rentName) {
        mRentName = rentName;
    }

    public String getRentNationalityId() {
        return mRentNationalityId;
    }

    public void setRentNationalityId(String rentNationalityId) {
        mRentNationalityId = rentNationalityId;
    }

    public String getRentRemark() {
        return mRentRemark;
    }

    public void setRentRemark(String rentRemark) {
        mRentRemark = rentRemark;
    }

    public String getRentSex() {
        return mRentSex;
    }

    public void setRentSex(String rentSex) {
        mRentSex = rentSex;
    }

    public String getRentSrc() {
        return mRentSrc;
    }

    public void setRentSrc(String rentSrc) {
        mRentSrc = rentSrc;
    }

    public String getRentTelephone() {
        return mRentTelephone;
    }

    public void setRentTelephone(String rentTelephone) {
        mRentTelephone = rentTelephone;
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
