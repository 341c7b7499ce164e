/*
 * Holds one problem record for Gson, which binds each snake_case JSON key to a String field
 * through its @SerializedName annotation. Each field has a plain getter and setter and nothing
 * runs between them, so the class carries data and no rules. Dates, status and flags stay as raw
 * text, with no parsing or checking here.
 */
package th.co.fenlanor.myliving.pojo.dao.problemchat;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the fields by reflection and needs no setter call. A key missing from the JSON leaves
 * its field null. Because every field is a String, Gson's String adapter also accepts a JSON
 * number or boolean and stores its text, while a nested object or array under one of these keys
 * makes parsing fail.
 */
public class ProblemChatDetail {

    /**
     * Only the annotation value ties a field to the payload, so Java names can change freely. Each
     * key, including the spelling problem_crate_date, must match the JSON character for character
     * or the field stays null.
     */
    @SerializedName("bud_id")
    private String budId;
    @SerializedName("problem_crate_date")
    private String problemCrateDate;
    @SerializedName("problem_desc")
    private String problemDesc;
    @SerializedName("problem_id")
    private String problemId;
    @SerializedName("problem_object_type")
    private String problemObjectType;
    @SerializedName("problem_remark")
    private String problemRemark;
    @SerializedName("problem_resolve_date")
    private String problemResolveDate;
    @SerializedName("problem_resolved")
    private String problemResolved;
    @SerializedName("problem_src")
    private String problemSrc;
    @SerializedName("problem_status")
    private String problemStatus;
    @SerializedName("problem_topic")
    private String problemTopic;
    @SerializedName("problem_type")
    private String problemType;
    @SerializedName("user_id")
    private String userId;

    public String getProblemId() {
        return problemId;
    }

    public void setProblemId(String problemId) {
        this.problemId = problemId;
    }

    public String getBudId() {
        return budId;
    }

    public void setBudId(String budId) {
        this.budId = budId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProblemSrc() {
        return problemSrc;
    }

    public void setProblemSrc(String problemSrc) {
        this.problemSrc = problemSrc;
    }

    public String getProblemStatus() {
        return problemStatus;
    }

    public void setProblemStatus(String problemStatus) {
        this.problemStatus = problemStatus;
    }

    public String getProblemResolved() {
        return problemResolved;
    }

    public void setProblemResolved(String problemResolved) {
        this.problemResolved = problemResolved;
    }

    public String getProblemTopic() {
        return problemTopic;
    }

    public void setProblemTopic(String problemTopic) {
        this.problemTopic = problemTopic;
    }

    public String getProblemDesc() {
        return problemDesc;
    }

    public void setProblemDesc(String problemDesc) {
        this.problemDesc = problemDesc;
    }

    public String getProblemCrateDate() {
        return problemCrateDate;
    }

    public void setProblemCrateDate(String problemCrateDate) {
        this.problemCrateDate = problemCrateDate;
    }

    public String getProblemResolveDate() {
        return problemResolveDate;
    }

    public void setProblemResolveDate(String problemResolveDate) {
        this.problemResolveDate = problemResolveDate;
    }

    public String getProblemObjectType() {
        return problemObjectType;
    }

    public void setProblemObjectType(String problemObjectType) {
        this.problemObjectType = problemObjectType;
    }

    public String getProblemRemark() {
        return problemRemark;
    }

    public void setProblemRemark(String problemRemark) {
        this.problemRemark = problemRemark;
    }

    public String getProblemType() {
        return problemType;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }
}
