/*
 * Mutable holder for the values of a new problem record, set one by one through setters and read
 * back through getters, with no validation, defaults or logic between them.
 */
package th.co.fenlanor.myliving.pojo.dao.problem;

/**
 * Every field starts as null and stays null until its setter runs, so any getter result may be
 * null.
 */
public class CreateProblemModel {
    /**
     * No field carries a serialization annotation, so a mapper that names keys after fields, as
     * Gson does by default, would use these exact Java names, and renaming a field would then
     * change its key.
     */
    private String buildId;
    private String problemDesc;
    private String problemObjectType;
    private String problemSrc;
    private String problemTopic;
    private String problemType;
    private String roomId;
    private String userIdentify;
    private String functionName;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getUserIdentify() {
        return userIdentify;
    }

    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getProblemType() {
        return problemType;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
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

    public String getProblemSrc() {
        return problemSrc;
    }

    public void setProblemSrc(String problemSrc) {
        this.problemSrc = problemSrc;
    }

    public String getProblemObjectType() {
        return problemObjectType;
    }

    public void setProblemObjectType(String problemObjectType) {
        this.problemObjectType = problemObjectType;
    }
}
