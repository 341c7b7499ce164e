/*
 * Gson model of an activity record whose fields map to JSON keys through SerializedName, including
 * the keys spelled "acitivity_end" and "acitivity_location". The extra start and end getters
 * format the raw timestamp strings for display and return an empty string when the value is null
 * or empty. The plain getters hand back the raw value.
 */
package th.co.fenlanor.myliving.pojo.dao.activity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import th.co.fenlanor.myliving.utilities.DateFormat;

public class ChatActivity {
  /**
   * The blank line below does not detach this annotation; it still applies to activityId.
   */
  @SerializedName("activity_id")

  private String activityId;
  @SerializedName("activity_name")
  private String activityName;
  @SerializedName("activity_type")
  private String activityType;
  @SerializedName("activity_start")
  private String activityStart;
  @SerializedName("acitivity_end")
  private String acitivityEnd;
  @SerializedName("acitivity_location")
  private String acitivityLocation;
  @SerializedName("activity_detail")
  private String activityDetail;
  @SerializedName("activity_src")
  private String activitySrc;
  @SerializedName("event_type")
  private String eventType;
  /**
   * Stays null when the JSON has no listActivityUser key, so callers must check before iterating.
   */
  @SerializedName("listActivityUser")
  private List<ListActivityUser> listActivityUser = null;

  public String getActivityId() {return activityId;}

  public void setActivityId(String activityId) {this.activityId = activityId;}

  public String getActivityName() {return activityName;}

  public void setActivityName(String activityName) {this.activityName = activityName;}

  public String getActivityType() {return activityType;}

  public void setActivityType(String activityType) {this.activityType = activityType;}

  /**
   * Passes the raw value with the input pattern yyyy-MM-dd HH:mm:ss to DateFormat.format, then
   * renders that result with pattern dd/MM/yy (HH:mm) through getDateInThaiLanguage. The date-only
   * and time-only getters below follow the same steps with dd/MM/yy and HH:mm.
   */
  public String getActivityStart() {
    if(activityStart != null && !activityStart.equals(""))
      return DateFormat.getDateInThaiLanguage("dd/MM/yy (HH:mm)", DateFormat.format("yyyy-MM-dd HH:mm:ss",activityStart));
    return "";
  }

  public String getActivityStartDate() {
    if(activityStart != null && !activityStart.equals(""))
      return DateFormat.getDateInThaiLanguage("dd/MM/yy", DateFormat.format("yyyy-MM-dd HH:mm:ss",activityStart));
    return "";
  }
  public String getActivityStartTime() {
    if(activityStart != null && !activityStart.equals(""))
      return DateFormat.getDateInThaiLanguage("HH:mm", DateFormat.format("yyyy-MM-dd HH:mm:ss",activityStart));
    return "";
  }

  public void setActivityStart(String activityStart) {this.activityStart = activityStart;}

  /**
   * Returns the raw end value, possibly null, unlike the formatted end getters below.
   */
  public String getAcitivityEnd() {return acitivityEnd;}

  public void setAcitivityEnd(String acitivityEnd) {this.acitivityEnd = acitivityEnd;}

  public String getActivityEndDate() {
    if(acitivityEnd != null && !acitivityEnd.equals(""))
      return DateFormat.getDateInThaiLanguage("dd/MM/yy", DateFormat.format("yyyy-MM-dd HH:mm:ss",acitivityEnd));
    return "";
  }

  public String getActivityEndTime() {
    if(acitivityEnd != null && !acitivityEnd.equals(""))
      return DateFormat.getDateInThaiLanguage("HH:mm", DateFormat.format("yyyy-MM-dd HH:mm:ss",acitivityEnd));
    return "";
  }

  /**
   * Substitutes an empty string for a missing location, whereas getActivityLocation at the end
   * returns the same field unchanged and possibly null.
   */
  public String getAcitivityLocation() {
    return acitivityLocation != null ? acitivityLocation : "";
  }

  public void setAcitivityLocation(String acitivityLocation) {this.acitivityLocation = acitivityLocation;}

  public String getActivityDetail() {return activityDetail;}

  public void setActivityDetail(String activityDetail) {this.activityDetail = activityDetail;}

  public String getActivitySrc() {return activitySrc;}

  public void setActivitySrc(String activitySrc) {this.activitySrc = activitySrc;}

  public String getEventType() {return eventType;}

  public void setEventType(String eventType) {this.eventType = eventType;}

  public List<ListActivityUser> getListActivityUser() {return listActivityUser;}

  public void setListActivityUser(List<ListActivityUser> listActivityUser) {this.listActivityUser = listActivityUser;}

  public String getActivityLocation() {
    return acitivityLocation;
  }

}
