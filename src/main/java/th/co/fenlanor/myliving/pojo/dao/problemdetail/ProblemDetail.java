/*
 * Carries the full details of one problem as parsed by Gson from a camelCase JSON object. It holds
 * scalar fields for the record itself, a success flag, a list of ListStaffResolve staff entries
 * and a list of ImageSrc images. Each annotated field is bound to its key, and each getter returns
 * the stored value or reference directly, so a list read through a getter is the same object held
 * here. Some fields are typed Object rather than String, which changes what a caller gets back.
 */
package th.co.fenlanor.myliving.pojo.dao.problemdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import th.co.fenlanor.myliving.pojo.dao.problemlist.ImageSrc;

/**
 * A key absent from the JSON leaves its field null, including both lists and the success flag.
 */
public class ProblemDetail {

    @SerializedName("budId")
    private String mBudId;
    /**
     * Gson builds this list from the listData array and fills one ListStaffResolve per element, in
     * array order. A missing key or JSON null gives null rather than an empty list, so check it
     * before iterating.
     */
    @SerializedName("listData")
    private List<ListStaffResolve> mListData;
    @SerializedName("problemCrateDate")
    private String mProblemCrateDate;
    @SerializedName("problemDesc")
    private String mProblemDesc;
    @SerializedName("problemFlag")
    private String mProblemFlag;
    @SerializedName("problemId")
    private String mProblemId;
    @SerializedName("problemObjectType")
    private String mProblemObjectType;
    @SerializedName("problemRemark")
    private String mProblemRemark;
    /**
     * Typed Object, so Gson's ObjectTypeAdapter picks the runtime type from the JSON token: a
     * string becomes String, a number Double, a boolean Boolean, an object a Map and an array a
     * List. A caller must check with instanceof before casting.
     */
    @SerializedName("problemResolveDate")
    private Object mProblemResolveDate;
    @SerializedName("problemResolveStatus")
    private String mProblemResolveStatus;
    @SerializedName("problemResolved")
    private String mProblemResolved;
    @SerializedName("problemSrc")
    private String mProblemSrc;
    @SerializedName("problemStatus")
    private String mProblemStatus;
    @SerializedName("problemStatusDesc")
    private String mProblemStatusDesc;
    @SerializedName("problemTopic")
    private String mProblemTopic;
    @SerializedName("problemType")
    private String mProblemType;
    @SerializedName("roomId")
    private String mRoomId;
    /**
     * Held as a boxed Boolean, so a missing key gives null and unboxing it in a condition throws
     * NullPointerException, while Boolean.TRUE.equals treats null as false.
     */
    @SerializedName("success")
    private Boolean mSuccess;
    @SerializedName("userId")
    private String mUserId;
    /**
     * Like mProblemResolveDate, these four user fields are Object. A numeric telephone such as
     * 812345678 comes back as the Double 8.12345678E8 rather than its digits, and a name arrives
     * as a String only when the JSON holds a string.
     */
    @SerializedName("userIdentify")
    private Object mUserIdentify;
    @SerializedName("userProfileName")
    private Object mUserProfileName;
    @SerializedName("userProfileSurname")
    private Object mUserProfileSurname;
    @SerializedName("userTelephone")
    private Object mUserTelephone;
    /**
     * Unlike its siblings this field has no m prefix, but the annotation value matches the key
     * either way. Gson builds the ImageSrc elements the same way it builds listData.
     */
    @SerializedName("listImageProblem")
    private List<ImageSrc> listImageProblem;

    public String getBudId() {
        return mBudId;
    }

    public void setBudId(String mBudId) {
        this.mBudId = mBudId;
    }

    /**
     * Returns the held list itself, so adding or removing elements through it changes this object.
     */
    public List<ListStaffResolve> getListData() {
        return mListData;
    }

    public void setListData(List<ListStaffResolve> mListData) {
        this.mListData = mListData;
    }

    public String getProblemCrateDate() {
        return mProblemCrateDate;
    }

    public void setProblemCrateDate(String mProblemCrateDate) {
        this.mProblemCrateDate = mProblemCrateDate;
    }

    public String getProblemDesc() {
        return mProblemDesc;
    }

    public void setProblemDesc(String mProblemDesc) {
        this.mProblemDesc = mProblemDesc;
    }

    public String getProblemFlag() {
        return mProblemFlag;
    }

    public void setProblemFlag(String mProblemFlag) {
        this.mProblemFlag = mProblemFlag;
    }

    public String getProblemId() {
        return mProblemId;
    }

    public void setProblemId(String mProblemId) {
        this.mProblemId = mProblemId;
    }

    public String getProblemObjectType() {
        return mProblemObjectType;
    }

    public void setProblemObjectType(String mProblemObjectType) {
        this.mProblemObjectType = mProblemObjectType;
    }

    public String getProblemRemark() {
        return mProblemRemark;
    }

    public void setProblemRemark(String mProblemRemark) {
        this.mProblemRemark = mProblemRemark;
    }

    public Object getProblemResolveDate() {
        return mProblemResolveDate;
    }

    public void setProblemResolveDate(Object mProblemResolveDate) {
        this.mProblemResolveDate = mProblemResolveDate;
    }

    public String getProblemResolved() {
        return mProblemResolved;
    }

    public void setProblemResolved(String mProblemResolved) {
        this.mProblemResolved = mProblemResolved;
    }

    public String getProblemSrc() {
        return mProblemSrc;
    }

    public void setProblemSrc(String mProblemSrc) {
        this.mProblemSrc = mProblemSrc;
    }

    public String getProblemStatus() {
        return mProblemStatus;
    }

    public void setProblemStatus(String mProblemStatus) {
        this.mProblemStatus = mProblemStatus;
    }

    public String getProblemStatusDesc() {
        return mProblemStatusDesc;
    }

    public void setProblemStatusDesc(String mProblemStatusDesc) {
        this.mProblemStatusDesc = mProblemStatusDesc;
    }

    public String getProblemTopic() {
        return mProblemTopic;
    }

    public void setProblemTopic(String mProblemTopic) {
        this.mProblemTopic = mProblemTopic;
    }

    public String getProblemType() {
        return mProblemType;
    }

    public void setProblemType(String mProblemType) {
        this.mProblemType = mProblemType;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public void setRoomId(String mRoomId) {
        this.mRoomId = mRoomId;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean mSuccess) {
        this.mSuccess = mSuccess;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public Object getUserIdentify() {
        return mUserIdentify;
    }

    public void setUserIdentify(Object mUserIdentify) {
        this.mUserIdentify = mUserIdentify;
    }

    public Object getUserProfileName() {
        return mUserProfileName;
    }

    public void setUserProfileName(Object mUserProfileName) {
        this.mUserProfileName = mUserProfileName;
    }

    public Object getUserProfileSurname() {
        return mUserProfileSurname;
    }

    public void setUserProfileSurname(Object mUserProfileSurname) {
        this.mUserProfileSurname = mUserProfileSurname;
    }

    public Object getUserTelephone() {
        return mUserTelephone;
    }

    public void setUserTelephone(Object mUserTelephone) {
        this.mUserTelephone = mUserTelephone;
    }

    public String getProblemResolveStatus() {
        return mProblemResolveStatus;
    }

    public void setProblemResolveStatus(String mProblemResolveStatus) {
        this.mProblemResolveStatus = mProblemResolveStatus;
    }

    public List<ImageSrc> getListImageProblem() {
        return listImageProblem;
    }

    public void setListImageProblem(List<ImageSrc> listImageProblem) {
        this.listImageProblem = listImageProblem;
    }
}
