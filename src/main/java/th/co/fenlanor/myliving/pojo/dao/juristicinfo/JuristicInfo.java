/*
 * Maps a flat JSON object describing a project and a unit into fields, with Gson writing each
 * field from the key in its annotation and leaving the field of any absent key null. Most values,
 * including area, ratio and telephone numbers, arrive and stay as strings, so no numeric parsing
 * or validation happens here. The nested listImage array becomes ListImage objects. A success flag
 * travels in the same payload as the data, so callers can check it before reading the rest. The
 * accessors only get and set, with no shared state or call order between them.
 */
package th.co.fenlanor.myliving.pojo.dao.juristicinfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JuristicInfo {

    /**
     * These keys are case-sensitive and must match cBuilding and cRoom exactly; a key cased
     * differently by the server would leave these fields null.
     */
    @SerializedName("cBuilding")
    private String mCBuilding;
    @SerializedName("cRoom")
    private String mCRoom;

    /**
     * The accessors for maxFloor sit above its field, which Java allows because member order
     * affects neither field access nor Gson mapping.
     */
    public String getMaxFloor() {
        return maxFloor;
    }

    public void setMaxFloor(String maxFloor) {
        this.maxFloor = maxFloor;
    }

    /**
     * Unlike the other fields this one has no m prefix; Gson binds by the annotation, so the Java
     * name can change without touching the JSON. The floor count is kept as text, so it must be
     * parsed before any numeric comparison.
     */
    @SerializedName("maxFloor")
    private String maxFloor;
    @SerializedName("createDate")
    private String mCreateDate;
    /**
     * Holds the parsed image entries in JSON order; it is null when the key is absent and an empty
     * list when the array is empty, so callers iterating it need a null check.
     */
    @SerializedName("listImage")
    private List<ListImage> mListImage;
    /**
     * Plan identifier as a string; ListImage also carries a planId key, but nothing in this class
     * links the two values.
     */
    @SerializedName("planId")
    private String mPlanId;
    /**
     * Address lines come in English and Thai pairs, each split over a first and second line, and
     * none of them is combined here.
     */
    @SerializedName("projAddress1Eng")
    private String mProjAddress1Eng;
    @SerializedName("projAddress1Th")
    private String mProjAddress1Th;
    @SerializedName("projAddress2Eng")
    private String mProjAddress2Eng;
    @SerializedName("projAddress2Th")
    private String mProjAddress2Th;
    /**
     * The area is kept verbatim as text; no numeric conversion happens in this class.
     */
    @SerializedName("projArea")
    private String mProjArea;
    @SerializedName("projCodeName")
    private String mProjCodeName;
    @SerializedName("projFax")
    private String mProjFax;
    @SerializedName("projNameEng")
    private String mProjNameEng;
    @SerializedName("projNameTh")
    private String mProjNameTh;
    @SerializedName("projNo")
    private String mProjNo;
    @SerializedName("projNumberJuristic")
    private String mProjNumberJuristic;
    /**
     * The ratio is held as text, so arithmetic needs the caller to parse it first.
     */
    @SerializedName("projOwnerRatio")
    private String mProjOwnerRatio;
    @SerializedName("projPacking")
    private String mProjPacking;
    @SerializedName("projRegisBuilding")
    private String mProjRegisBuilding;
    @SerializedName("projRegisJuristic")
    private String mProjRegisJuristic;
    @SerializedName("projShortName")
    private String mProjShortName;
    @SerializedName("projSupProject")
    private String mProjSupProject;
    @SerializedName("projTaxpayer")
    private String mProjTaxpayer;
    @SerializedName("projTelephone")
    private String mProjTelephone;
    @SerializedName("projType")
    private String mProjType;
    /**
     * Because the flag is a boxed Boolean, a missing success key gives null rather than false, and
     * an unboxing test such as if (getSuccess()) would throw a NullPointerException in that case.
     */
    @SerializedName("success")
    private Boolean mSuccess;

    public String getCBuilding() {
        return mCBuilding;
    }

    public void setCBuilding(String cBuilding) {
        mCBuilding = cBuilding;
    }

    public String getCRoom() {
        return mCRoom;
    }

    public void setCRoom(String cRoom) {
        mCRoom = cRoom;
    }

    public String getCreateDate() {
        return mCreateDate;
    }

    public void setCreateDate(String createDate) {
        mCreateDate = createDate;
    }

    public List<ListImage> getListImage() {
        return mListImage;
    }

    public void setListImage(List<ListImage> listImage) {
        mListImage = listImage;
    }

    public String getPlanId() {
        return mPlanId;
    }

    public void setPlanId(String planId) {
        mPlanId = planId;
    }

    public String getProjAddress1Eng() {
        return mProjAddress1Eng;
    }

    public void setProjAddress1Eng(String projAddress1Eng) {
        mProjAddress1Eng = projAddress1Eng;
    }

    public String getProjAddress1Th() {
        return mProjAddress1Th;
    }

    public void setProjAddress1Th(String projAddress1Th) {
        mProjAddress1Th = projAddress1Th;
    }

    public String getProjAddress2Eng() {
        return mProjAddress2Eng;
    }

    public void setProjAddress2Eng(String projAddress2Eng) {
        mProjAddress2Eng = projAddress2Eng;
    }

    public String getProjAddress2Th() {
        return mProjAddress2Th;
    }

    public void setProjAddress2Th(String projAddress2Th) {
        mProjAddress2Th = projAddress2Th;
    }

    public String getProjArea() {
        return mProjArea;
    }

    public void setProjArea(String projArea) {
        mProjArea = projArea;
    }

    public String getProjCodeName() {
        return mProjCodeName;
    }

    public void setProjCodeName(String projCodeName) {
        mProjCodeName = projCodeName;
    }

    public String getProjFax() {
        return mProjFax;
    }

    public void setProjFax(String projFax) {
        mProjFax = projFax;
    }

    public String getProjNameEng() {
        return mProjNameEng;
    }

    public void setProjNameEng(String projNameEng) {
        mProjNameEng = projNameEng;
    }

    public String getProjNameTh() {
        return mProjNameTh;
    }

    public void setProjNameTh(String projNameTh) {
        mProjNameTh = projNameTh;
    }

    public String getProjNo() {
        return mProjNo;
    }

    public void setProjNo(String projNo) {
        mProjNo = projNo;
    }

    public String getProjNumberJuristic() {
        return mProjNumberJuristic;
    }

    public void setProjNumberJuristic(String projNumberJuristic) {
        mProjNumberJuristic = projNumberJuristic;
    }

    public String getProjOwnerRatio() {
        return mProjOwnerRatio;
    }

    public void setProjOwnerRatio(String projOwnerRatio) {
        mProjOwnerRatio = projOwnerRatio;
    }

    public String getProjPacking() {
        return mProjPacking;
    }

    public void setProjPacking(String projPacking) {
        mProjPacking = projPacking;
    }

    public String getProjRegisBuilding() {
        return mProjRegisBuilding;
    }

    public void setProjRegisBuilding(String projRegisBuilding) {
        mProjRegisBuilding = projRegisBuilding;
    }

    public String getProjRegisJuristic() {
        return mProjRegisJuristic;
    }

    public void setProjRegisJuristic(String projRegisJuristic) {
        mProjRegisJuristic = projRegisJuristic;
    }

    public String getProjShortName() {
        return mProjShortName;
    }

    public void setProjShortName(String projShortName) {
        mProjShortName = projShortName;
    }

    public String getProjSupProject() {
        return mProjSupProject;
    }

    public void setProjSupProject(String projSupProject) {
        mProjSupProject = projSupProject;
    }

    public String getProjTaxpayer() {
        return mProjTaxpayer;
    }

    public void setProjTaxpayer(String projTaxpayer) {
        mProjTaxpayer = projTaxpayer;
    }

    public String getProjTelephone() {
        return mProjTelephone;
    }

    public void setProjTelephone(String projTelephone) {
        mProjTelephone = projTelephone;
    }

    public String getProjType() {
        return mProjType;
    }

    public void setProjType(String projType) {
        mProjType = projType;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
