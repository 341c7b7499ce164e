/*
 * Holds one user entry of an activity as mapped by Gson, with all five fields as plain strings and
 * direct getters and setters; ActivityEvent uses it as the element type of both listActivityUser
 * and listJoinedUser.
 */
package th.co.fenlanor.myliving.pojo.dao.event;

import com.google.gson.annotations.SerializedName;

public class ActivityUser {

    /**
     * Uses the same JSON key as ActivityEvent's activityId field; no code here checks that an
     * entry's value matches the event it sits in.
     */
    @SerializedName("activityId")
    private String activityId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userIdentify")
    private String userIdentify;
    @SerializedName("userSex")
    private String userSex;
    @SerializedName("userSrc")
    private String userSrc;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserSrc() {
        return userSrc;
    }

    public void setUserSrc(String userSrc) {
        this.userSrc = userSrc;
    }

    public String getUserIdentify() {
        return userIdentify;
    }

    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }

}
