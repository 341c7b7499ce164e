/*
 * Holds one order-history record read from JSON, each field tied to its JSON key by Gson's
 * SerializedName so that Gson can fill the fields by reflection after building the object through
 * the implicit no-argument constructor. Data mostly flows one way: the deserializer writes the
 * fields, callers read them through getters, and setters only replace a stored value. Every
 * accessor returns or stores its field untouched, except getBookingDate and getDiliverTime, which
 * turn their stored strings into Date through DateFormat.format and fall back to the current time
 * when the field is null. Line items sit in a nested list of ListOrderDetail. There is no state
 * beyond the fields, no locking, and no required order of calls.
 */
package th.co.elvebex.myservice.pojo.dao.locallifehistoryorderdetail;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import th.co.fenlanor.myliving.utilities.DateFormat;
import th.co.elvebex.myservice.pojo.dao.orderdetail.ListOrderDetail;

/**
 * Plain mutable holder with no validation, so any field may be null when its key is absent from
 * the JSON, and callers must check before using a value.
 */
public class HistoryOrderDetail {

    /**
     * The string inside each SerializedName must match the JSON key exactly, including case;
     * renaming the Java field is harmless, but editing the annotation string makes Gson leave that
     * field null on reading and write it under the new key on output.
     */
    @SerializedName("activeStatus")
    private String mActiveStatus;
    /**
     * Kept as the raw text from the JSON and only parsed when getBookingDate is called, so a badly
     * shaped value does not stop deserialization of the whole record.
     */
    @SerializedName("bookingDate")
    private String mBookingDate;
    @SerializedName("butlerPaymentStatusId")
    private String mButlerPaymentStatusId;
    @SerializedName("categoryId")
    private String mCategoryId;
    @SerializedName("companyEmployeeId")
    private String mCompanyEmployeeId;
    @SerializedName("companyIdFirmed")
    private String mCompanyIdFirmed;
    @SerializedName("companyLicensePlateId")
    private String mCompanyLicensePlateId;
    @SerializedName("contactName")
    private String mContactName;
    @SerializedName("contactPhone")
    private String mContactPhone;
    /**
     * Unlike booking and delivery times, this timestamp has no Date-converting getter and stays a
     * plain String for every caller.
     */
    @SerializedName("createDate")
    private String mCreateDate;
    @SerializedName("createIp")
    private String mCreateIp;
    @SerializedName("createUser")
    private String mCreateUser;
    @SerializedName("dateComplete")
    private String mDateComplete;
    @SerializedName("dateFirmed")
    private String mDateFirmed;
    /**
     * Typed Object so that any JSON shape is accepted without a parse error: Gson reads an object
     * into a LinkedTreeMap, an array into an ArrayList, a number into a Double, and a string or
     * boolean as itself.
     */
    @SerializedName("deviceInfo")
    private Object mDeviceInfo;
    /**
     * The JSON key is spelled "diliverTime" and the field follows it as it stands; the getter
     * converts it to a Date with the same pattern as the booking time.
     */
    @SerializedName("diliverTime")
    private String mDiliverTime;
    /**
     * Amounts are held as String, and a JSON number under this key is read by Gson's string
     * adapter as its literal text, so callers must parse it themselves before doing any
     * arithmetic.
     */
    @SerializedName("discountPrice")
    private String mDiscountPrice;
    @SerializedName("facebookId")
    private String mFacebookId;
    @SerializedName("identityNo")
    private String mIdentityNo;
    @SerializedName("imgUrl")
    private String mImgUrl;
    @SerializedName("invoiceOrder")
    private String mInvoiceOrder;
    @SerializedName("ipComplete")
    private String mIpComplete;
    @SerializedName("ipFirmed")
    private String mIpFirmed;
    @SerializedName("joinLocalLife")
    private String mJoinLocalLife;
    /**
     * Object-typed like the other loosely defined keys, so its runtime class depends on what the
     * JSON carried and callers need an instanceof check before casting.
     */
    @SerializedName("lastLogin")
    private Object mLastLogin;
    /**
     * Nested line items, each deserialized by Gson into a ListOrderDetail; the field stays null,
     * not empty, when the key is missing from the JSON.
     */
    @SerializedName("listOrderDetail")
    private List<ListOrderDetail> mListOrderDetail;
    @SerializedName("memberAge")
    private Object mMemberAge;
    @SerializedName("memberEmail")
    private String mMemberEmail;
    @SerializedName("memberFirebaseId")
    private String mMemberFirebaseId;
    @SerializedName("memberFirstname")
    private String mMemberFirstname;
    @SerializedName("memberId")
    private String mMemberId;
    @SerializedName("memberLastname")
    private String mMemberLastname;
    /**
     * Object-typed, so a JSON null, string or number under this key is accepted without a parse
     * error; reading code must cast according to what arrives.
     */
    @SerializedName("memberPassword")
    private Object mMemberPassword;
    @SerializedName("memberPhone")
    private String mMemberPhone;
    @SerializedName("memberPin")
    private Object mMemberPin;
    @SerializedName("memberSex")
    private Object mMemberSex;
    @SerializedName("memberType")
    private String mMemberType;
    @SerializedName("memberUser")
    private String mMemberUser;
    @SerializedName("moduleId")
    private String mModuleId;
    @SerializedName("myUserIdentify")
    private Object mMyUserIdentify;
    @SerializedName("orderType")
    private String mOrderType;
    @SerializedName("projAccountComCode")
    private String mProjAccountComCode;
    @SerializedName("projActiveStatus")
    private String mProjActiveStatus;
    @SerializedName("projOwn")
    private String mProjOwn;
    @SerializedName("projectId")
    private String mProjectId;
    @SerializedName("projectImage")
    private String mProjectImage;
    @SerializedName("projectLat")
    private String mProjectLat;
    @SerializedName("projectLong")
    private String mProjectLong;
    @SerializedName("projectStatus")
    private String mProjectStatus;
    @SerializedName("projectTelephone")
    private String mProjectTelephone;
    @SerializedName("projectType")
    private String mProjectType;
    @SerializedName("promotionCode")
    private String mPromotionCode;
    @SerializedName("promotionCodeId")
    private String mPromotionCodeId;
    /**
     * Key and field name are used as they stand; this is another amount kept as text.
     */
    @SerializedName("sAmount")
    private String mSAmount;
    @SerializedName("sopsId")
    private String mSopsId;
    @SerializedName("sosDetail")
    private String mSosDetail;
    @SerializedName("sosId")
    private String mSosId;
    @SerializedName("sosTitle")
    private String mSosTitle;
    @SerializedName("stDetailFd")
    private String mStDetailFd;
    @SerializedName("stDetailId")
    private String mStDetailId;
    @SerializedName("stDetailIg")
    private String mStDetailIg;
    @SerializedName("stDetailImage")
    private String mStDetailImage;
    @SerializedName("stDetailImageInactive")
    private Object mStDetailImageInactive;
    @SerializedName("stDetailImgCal")
    private Object mStDetailImgCal;
    @SerializedName("stDetailLat")
    private String mStDetailLat;
    @SerializedName("stDetailLine")
    private String mStDetailLine;
    @SerializedName("stDetailLink")
    private String mStDetailLink;
    @SerializedName("stDetailLong")
    private String mStDetailLong;
    @SerializedName("stDetailName")
    private String mStDetailName;
    @SerializedName("stDetailNameEn")
    private String mStDetailNameEn;
    @SerializedName("stDetailNameOwn")
    private String mStDetailNameOwn;
    @SerializedName("stDetailNameOwnEn")
    private String mStDetailNameOwnEn;
    @SerializedName("stDetailStoreDetail")
    private String mStDetailStoreDetail;
    @SerializedName("stDetailStoreDetailEn")
    private String mStDetailStoreDetailEn;
    @SerializedName("stDetailStoreLocation")
    private String mStDetailStoreLocation;
    @SerializedName("stDetailStoreLocationEn")
    private String mStDetailStoreLocationEn;
    @SerializedName("stDetailTel")
    private String mStDetailTel;
    @SerializedName("stDetailThankyouImage")
    private String mStDetailThankyouImage;
    @SerializedName("stOrderId")
    private String mStOrderId;
    @SerializedName("stOrderNumber")
    private String mStOrderNumber;
    /**
     * Boxed Boolean, so three states are possible: true, false, or null when the key is absent.
     */
    @SerializedName("success")
    private Boolean mSuccess;
    @SerializedName("taxCodeBuy")
    private String mTaxCodeBuy;
    @SerializedName("taxInvoice")
    private String mTaxInvoice;
    @SerializedName("taxRateBuy")
    private String mTaxRateBuy;
    @SerializedName("termHtml")
    private Object mTermHtml;
    @SerializedName("termHtmlEn")
    private Object mTermHtmlEn;
    @SerializedName("termImage")
    private Object mTermImage;
    /**
     * Text form of an amount; compare or sum only after parsing, because string order differs from
     * numeric order when the two values have different lengths.
     */
    @SerializedName("totalPrice")
    private String mTotalPrice;
    @SerializedName("totalServicePrice")
    private String mTotalServicePrice;
    @SerializedName("updateDate")
    private String mUpdateDate;
    @SerializedName("updateIp")
    private String mUpdateIp;
    @SerializedName("updateUser")
    private String mUpdateUser;
    @SerializedName("userIdComplete")
    private String mUserIdComplete;
    @SerializedName("userIdFirmed")
    private String mUserIdFirmed;
    @SerializedName("userProjectName")
    private String mUserProjectName;
    /**
     * Object-typed, so a numeric value arrives from Gson as a Double, which means an integer in
     * the JSON reads back with a fractional part.
     */
    @SerializedName("version")
    private Object mVersion;
    /**
     * Kept as text like the other rates; no conversion happens in this class.
     */
    @SerializedName("withholdingTaxRate")
    private String mWithholdingTaxRate;

    /**
     * Plain accessors like this one return the field reference itself with no copy or default, so
     * a null from the JSON reaches the caller as null.
     */
    public String getActiveStatus() {
        return mActiveStatus;
    }

    public void setActiveStatus(String activeStatus) {
        mActiveStatus = activeStatus;
    }

    /**
     * Only a null field takes the fallback branch, and it yields a new Date for the moment of the
     * call, so two calls on a record without a booking time return different values; any non-null
     * text, including an empty string, goes to the formatter as is.
     */
    public Date getBookingDate() {
        // The pattern expects a four-digit year, two-digit month and day, then a 24-hour time with
        // seconds, separated by dashes, a space and colons; the outcome for text of any other
        // shape is decided by DateFormat.format.
        return mBookingDate == null ? new Date() : DateFormat.format( "yyyy-MM-dd HH:mm:ss",mBookingDate);
    }

    /**
     * Takes the raw String while the getter returns a Date, so values set here must follow the
     * getter's pattern or they will not read back as the intended time.
     */
    public void setBookingDate(String bookingDate) {
        mBookingDate = bookingDate;
    }

    public String getButlerPaymentStatusId() {
        return mButlerPaymentStatusId;
    }

    public void setButlerPaymentStatusId(String butlerPaymentStatusId) {
        mButlerPaymentStatusId = butlerPaymentStatusId;
    }

    public String getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(String categoryId) {
        mCategoryId = categoryId;
    }

    public String getCompanyEmployeeId() {
        return mCompanyEmployeeId;
    }

    public void setCompanyEmployeeId(String companyEmployeeId) {
        mCompanyEmployeeId = companyEmployeeId;
    }

    public String getCompanyIdFirmed() {
        return mCompanyIdFirmed;
    }

    public void setCompanyIdFirmed(String companyIdFirmed) {
        mCompanyIdFirmed = companyIdFirmed;
    }

    public String getCompanyLicensePlateId() {
        return mCompanyLicensePlateId;
    }

    public void setCompanyLicensePlateId(String companyLicensePlateId) {
        mCompanyLicensePlateId = companyLicensePlateId;
    }

    public String getContactName() {
        return mContactName;
    }

    public void setContactName(String contactName) {
        mContactName = contactName;
    }

    public String getContactPhone() {
        return mContactPhone;
    }

    public void setContactPhone(String contactPhone) {
        mContactPhone = contactPhone;
    }

    /**
     * Returned as the raw text; callers wanting a Date must parse it themselves, since no fallback
     * or pattern is applied here.
     */
    public String getCreateDate() {
        return mCreateDate;
    }

    public void setCreateDate(String createDate) {
        mCreateDate = createDate;
    }

    public String getCreateIp() {
        return mCreateIp;
    }

    public void setCreateIp(String createIp) {
        mCreateIp = createIp;
    }

    public String getCreateUser() {
        return mCreateUser;
    }

    public void setCreateUser(String createUser) {
        mCreateUser = createUser;
    }

    /**
     * Raw text with no conversion, unlike the booking and delivery getters.
     */
    public String getDateComplete() {
        return mDateComplete;
    }

    public void setDateComplete(String dateComplete) {
        mDateComplete = dateComplete;
    }

    public String getDateFirmed() {
        return mDateFirmed;
    }

    public void setDateFirmed(String dateFirmed) {
        mDateFirmed = dateFirmed;
    }

    /**
     * The caller receives whatever Gson built for this key, such as a map or a list, and must
     * check its runtime class before casting.
     */
    public Object getDeviceInfo() {
        return mDeviceInfo;
    }

    public void setDeviceInfo(Object deviceInfo) {
        mDeviceInfo = deviceInfo;
    }

    /**
     * Same logic as getBookingDate: a null field gives the current time, and any other text is
     * handed to DateFormat.format with the same pattern.
     */
    public Date getDiliverTime() {
        return mDiliverTime == null ? new Date() : DateFormat.format( "yyyy-MM-dd HH:mm:ss",mDiliverTime);
    }

    /**
     * Stores the text unchanged; it is parsed only when getDiliverTime is next called, so a
     * malformed value shows up there rather than here.
     */
    public void setDiliverTime(String diliverTime) {
        mDiliverTime = diliverTime;
    }

    /**
     * Returns the amount as text with no parsing or default value.
     */
    public String getDiscountPrice() {
        return mDiscountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        mDiscountPrice = discountPrice;
    }

    public String getFacebookId() {
        return mFacebookId;
    }

    public void setFacebookId(String facebookId) {
        mFacebookId = facebookId;
    }

    public String getIdentityNo() {
        return mIdentityNo;
    }

    public void setIdentityNo(String identityNo) {
        mIdentityNo = identityNo;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        mImgUrl = imgUrl;
    }

    public String getInvoiceOrder() {
        return mInvoiceOrder;
    }

    public void setInvoiceOrder(String invoiceOrder) {
        mInvoiceOrder = invoiceOrder;
    }

    public String getIpComplete() {
        return mIpComplete;
    }

    public void setIpComplete(String ipComplete) {
        mIpComplete = ipComplete;
    }

    public String getIpFirmed() {
        return mIpFirmed;
    }

    public void setIpFirmed(String ipFirmed) {
        mIpFirmed = ipFirmed;
    }

    public String getJoinLocalLife() {
        return mJoinLocalLife;
    }

    public void setJoinLocalLife(String joinLocalLife) {
        mJoinLocalLife = joinLocalLife;
    }

    public Object getLastLogin() {
        return mLastLogin;
    }

    public void setLastLogin(Object lastLogin) {
        mLastLogin = lastLogin;
    }

    /**
     * Hands back the stored list itself, so changes the caller makes to it are seen by every other
     * holder of this record; the result is null when the JSON had no such key.
     */
    public List<ListOrderDetail> getListOrderDetail() {
        return mListOrderDetail;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * through the getter.
     */
    public void setListOrderDetail(List<ListOrderDetail> listOrderDetail) {
        mListOrderDetail = listOrderDetail;
    }

    public Object getMemberAge() {
        return mMemberAge;
    }

    public void setMemberAge(Object memberAge) {
        mMemberAge = memberAge;
    }

    public String getMemberEmail() {
        return mMemberEmail;
    }

    public void setMemberEmail(String memberEmail) {
        mMemberEmail = memberEmail;
    }

    public String getMemberFirebaseId() {
        return mMemberFirebaseId;
    }

    public void setMemberFirebaseId(String memberFirebaseId) {
        mMemberFirebaseId = memberFirebaseId;
    }

    public String getMemberFirstname() {
        return mMemberFirstname;
    }

    public void setMemberFirstname(String memberFirstname) {
        mMemberFirstname = memberFirstname;
    }

    public String getMemberId() {
        return mMemberId;
    }

    public void setMemberId(String memberId) {
        mMemberId = memberId;
    }

    public String getMemberLastname() {
        return mMemberLastname;
    }

    public void setMemberLastname(String memberLastname) {
        mMemberLastname = memberLastname;
    }

    /**
     * Returns whatever Gson produced for this Object-typed key, possibly null; there is no
     * conversion to a String here.
     */
    public Object getMemberPassword() {
        return mMemberPassword;
    }

    public void setMemberPassword(Object memberPassword) {
        mMemberPassword = memberPassword;
    }

    public String getMemberPhone() {
        return mMemberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        mMemberPhone = memberPhone;
    }

    /**
     * Object-typed like the password field, so the value keeps the runtime class Gson chose while
     * reading the JSON.
     */
    public Object getMemberPin() {
        return mMemberPin;
    }

    public void setMemberPin(Object memberPin) {
        mMemberPin = memberPin;
    }

    public Object getMemberSex() {
        return mMemberSex;
    }

    public void setMemberSex(Object memberSex) {
        mMemberSex = memberSex;
    }

    public String getMemberType() {
        return mMemberType;
    }

    public void setMemberType(String memberType) {
        mMemberType = memberType;
    }

    public String getMemberUser() {
        return mMemberUser;
    }

    public void setMemberUser(String memberUser) {
        mMemberUser = memberUser;
    }

    public String getModuleId() {
        return mModuleId;
    }

    public void setModuleId(String moduleId) {
        mModuleId = moduleId;
    }

    public Object getMyUserIdentify() {
        return mMyUserIdentify;
    }

    public void setMyUserIdentify(Object myUserIdentify) {
        mMyUserIdentify = myUserIdentify;
    }

    public String getOrderType() {
        return mOrderType;
    }

    public void setOrderType(String orderType) {
        mOrderType = orderType;
    }

    public String getProjAccountComCode() {
        return mProjAccountComCode;
    }

    public void setProjAccountComCode(String projAccountComCode) {
        mProjAccountComCode = projAccountComCode;
    }

    public String getProjActiveStatus() {
        return mProjActiveStatus;
    }

    public void setProjActiveStatus(String projActiveStatus) {
        mProjActiveStatus = projActiveStatus;
    }

    public String getProjOwn() {
        return mProjOwn;
    }

    public void setProjOwn(String projOwn) {
        mProjOwn = projOwn;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    public String getProjectImage() {
        return mProjectImage;
    }

    public void setProjectImage(String projectImage) {
        mProjectImage = projectImage;
    }

    public String getProjectLat() {
        return mProjectLat;
    }

    public void setProjectLat(String projectLat) {
        mProjectLat = projectLat;
    }

    public String getProjectLong() {
        return mProjectLong;
    }

    public void setProjectLong(String projectLong) {
        mProjectLong = projectLong;
    }

    public String getProjectStatus() {
        return mProjectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        mProjectStatus = projectStatus;
    }

    public String getProjectTelephone() {
        return mProjectTelephone;
    }

    public void setProjectTelephone(String projectTelephone) {
        mProjectTelephone = projectTelephone;
    }

    public String getProjectType() {
        return mProjectType;
    }

    public void setProjectType(String projectType) {
        mProjectType = projectType;
    }

    public String getPromotionCode() {
        return mPromotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        mPromotionCode = promotionCode;
    }

    public String getPromotionCodeId() {
        return mPromotionCodeId;
    }

    public void setPromotionCodeId(String promotionCodeId) {
        mPromotionCodeId = promotionCodeId;
    }

    /**
     * Getter and setter keep the key's spelling as it stands, with a capital S after get and set.
     */
    public String getSAmount() {
        return mSAmount;
    }

    public void setSAmount(String sAmount) {
        mSAmount = sAmount;
    }

    public String getSopsId() {
        return mSopsId;
    }

    public void setSopsId(String sopsId) {
        mSopsId = sopsId;
    }

    public String getSosDetail() {
        return mSosDetail;
    }

    public void setSosDetail(String sosDetail) {
        mSosDetail = sosDetail;
    }

    public String getSosId() {
        return mSosId;
    }

    public void setSosId(String sosId) {
        mSosId = sosId;
    }

    public String getSosTitle() {
        return mSosTitle;
    }

    public void setSosTitle(String sosTitle) {
        mSosTitle = sosTitle;
    }

    public String getStDetailFd() {
        return mStDetailFd;
    }

    public void setStDetailFd(String stDetailFd) {
        mStDetailFd = stDetailFd;
    }

    public String getStDetailId() {
        return mStDetailId;
    }

    public void setStDetailId(String stDetailId) {
        mStDetailId = stDetailId;
    }

    public String getStDetailIg() {
        return mStDetailIg;
    }

    public void setStDetailIg(String stDetailIg) {
        mStDetailIg = stDetailIg;
    }

    public String getStDetailImage() {
        return mStDetailImage;
    }

    public void setStDetailImage(String stDetailImage) {
        mStDetailImage = stDetailImage;
    }

    public Object getStDetailImageInactive() {
        return mStDetailImageInactive;
    }

    public void setStDetailImageInactive(Object stDetailImageInactive) {
        mStDetailImageInactive = stDetailImageInactive;
    }

    public Object getStDetailImgCal() {
        return mStDetailImgCal;
    }

    public void setStDetailImgCal(Object stDetailImgCal) {
        mStDetailImgCal = stDetailImgCal;
    }

    public String getStDetailLat() {
        return mStDetailLat;
    }

    public void setStDetailLat(String stDetailLat) {
        mStDetailLat = stDetailLat;
    }

    public String getStDetailLine() {
        return mStDetailLine;
    }

    public void setStDetailLine(String stDetailLine) {
        mStDetailLine = stDetailLine;
    }

    public String getStDetailLink() {
        return mStDetailLink;
    }

    public void setStDetailLink(String stDetailLink) {
        mStDetailLink = stDetailLink;
    }

    public String getStDetailLong() {
        return mStDetailLong;
    }

    public void setStDetailLong(String stDetailLong) {
        mStDetailLong = stDetailLong;
    }

    public String getStDetailName() {
        return mStDetailName;
    }

    public void setStDetailName(String stDetailName) {
        mStDetailName = stDetailName;
    }

    public String getStDetailNameEn() {
        return mStDetailNameEn;
    }

    public void setStDetailNameEn(String stDetailNameEn) {
        mStDetailNameEn = stDetailNameEn;
    }

    public String getStDetailNameOwn() {
        return mStDetailNameOwn;
    }

    public void setStDetailNameOwn(String stDetailNameOwn) {
        mStDetailNameOwn = stDetailNameOwn;
    }

    public String getStDetailNameOwnEn() {
        return mStDetailNameOwnEn;
    }

    public void setStDetailNameOwnEn(String stDetailNameOwnEn) {
        mStDetailNameOwnEn = stDetailNameOwnEn;
    }

    public String getStDetailStoreDetail() {
        return mStDetailStoreDetail;
    }

    public void setStDetailStoreDetail(String stDetailStoreDetail) {
        mStDetailStoreDetail = stDetailStoreDetail;
    }

    public String getStDetailStoreDetailEn() {
        return mStDetailStoreDetailEn;
    }

    public void setStDetailStoreDetailEn(String stDetailStoreDetailEn) {
        mStDetailStoreDetailEn = stDetailStoreDetailEn;
    }

    public String getStDetailStoreLocation() {
        return mStDetailStoreLocation;
    }

    public void setStDetailStoreLocation(String stDetailStoreLocation) {
        mStDetailStoreLocation = stDetailStoreLocation;
    }

    public String getStDetailStoreLocationEn() {
        return mStDetailStoreLocationEn;
    }

    public void setStDetailStoreLocationEn(String stDetailStoreLocationEn) {
        mStDetailStoreLocationEn = stDetailStoreLocationEn;
    }

    public String getStDetailTel() {
        return mStDetailTel;
    }

    public void setStDetailTel(String stDetailTel) {
        mStDetailTel = stDetailTel;
    }

    public String getStDetailThankyouImage() {
        return mStDetailThankyouImage;
    }

    public void setStDetailThankyouImage(String stDetailThankyouImage) {
        mStDetailThankyouImage = stDetailThankyouImage;
    }

    public String getStOrderId() {
        return mStOrderId;
    }

    public void setStOrderId(String stOrderId) {
        mStOrderId = stOrderId;
    }

    public String getStOrderNumber() {
        return mStOrderNumber;
    }

    public void setStOrderNumber(String stOrderNumber) {
        mStOrderNumber = stOrderNumber;
    }

    /**
     * Unboxing the result into a primitive boolean throws NullPointerException when the key was
     * absent, so compare with Boolean.TRUE or check for null first.
     */
    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

    public String getTaxCodeBuy() {
        return mTaxCodeBuy;
    }

    public void setTaxCodeBuy(String taxCodeBuy) {
        mTaxCodeBuy = taxCodeBuy;
    }

    public String getTaxInvoice() {
        return mTaxInvoice;
    }

    public void setTaxInvoice(String taxInvoice) {
        mTaxInvoice = taxInvoice;
    }

    /**
     * Rates come back as text, so a rate such as "7" must be parsed before use, for example
     * divided by 100 to get 0.07.
     */
    public String getTaxRateBuy() {
        return mTaxRateBuy;
    }

    public void setTaxRateBuy(String taxRateBuy) {
        mTaxRateBuy = taxRateBuy;
    }

    /**
     * Returns the raw Object from the JSON; when the key held a string it is a String, but this is
     * not checked here.
     */
    public Object getTermHtml() {
        return mTermHtml;
    }

    public void setTermHtml(Object termHtml) {
        mTermHtml = termHtml;
    }

    public Object getTermHtmlEn() {
        return mTermHtmlEn;
    }

    public void setTermHtmlEn(Object termHtmlEn) {
        mTermHtmlEn = termHtmlEn;
    }

    public Object getTermImage() {
        return mTermImage;
    }

    public void setTermImage(Object termImage) {
        mTermImage = termImage;
    }

    /**
     * Returned as the exact text from the JSON, so "150.00" and "150" stay different strings even
     * though they stand for the same amount.
     */
    public String getTotalPrice() {
        return mTotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        mTotalPrice = totalPrice;
    }

    public String getTotalServicePrice() {
        return mTotalServicePrice;
    }

    public void setTotalServicePrice(String totalServicePrice) {
        mTotalServicePrice = totalServicePrice;
    }

    /**
     * Raw timestamp text, with no Date conversion or fallback as used for booking and delivery
     * times.
     */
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

    public String getUpdateUser() {
        return mUpdateUser;
    }

    public void setUpdateUser(String updateUser) {
        mUpdateUser = updateUser;
    }

    public String getUserIdComplete() {
        return mUserIdComplete;
    }

    public void setUserIdComplete(String userIdComplete) {
        mUserIdComplete = userIdComplete;
    }

    public String getUserIdFirmed() {
        return mUserIdFirmed;
    }

    public void setUserIdFirmed(String userIdFirmed) {
        mUserIdFirmed = userIdFirmed;
    }

    public String getUserProjectName() {
        return mUserProjectName;
    }

    public void setUserProjectName(String userProjectName) {
        mUserProjectName = userProjectName;
    }

    /**
     * A numeric version in the JSON comes back as a Double, so 3 reads as 3.0 and must be cast to
     * Double and converted before comparing as an integer.
     */
    public Object getVersion() {
        return mVersion;
    }

    public void setVersion(Object version) {
        mVersion = version;
    }

    /**
     * Text value; parse before use in any tax calculation, just as with the other rates.
     */
    public String getWithholdingTaxRate() {
        return mWithholdingTaxRate;
    }

    /**
     * Stores the value as given; nothing here checks that it is numeric or in any range.
     */
    public void setWithholdingTaxRate(String withholdingTaxRate) {
        mWithholdingTaxRate = withholdingTaxRate;
    }

}
