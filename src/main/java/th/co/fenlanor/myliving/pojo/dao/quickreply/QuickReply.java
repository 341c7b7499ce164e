/*
 * One quick-reply option inside ChatQuickReply's list, mapped by Gson from the keys label,
 * message, payload, type and url. Each field stays null when its key is missing from the JSON.
 */
package th.co.fenlanor.myliving.pojo.dao.quickreply;

import com.google.gson.annotations.SerializedName;

public class QuickReply {

  @SerializedName("label")
  private String mLabel;
  @SerializedName("message")
  private String mMessage;
  /**
   * Read as a nested JSON object and turned into a Payload instance, not a string. A plain string
   * under this key would not fit this type.
   */
  @SerializedName("payload")
  private Payload mPayload;
  @SerializedName("type")
  private String mType;
  @SerializedName("url")
  private String mUrl;

  public String getLabel() {
    return mLabel;
  }

  public void setLabel(String label) {
    mLabel = label;
  }

  public String getMessage() {
    return mMessage;
  }

  public void setMessage(String message) {
    mMessage = message;
  }

  public Payload getPayload() {
    return mPayload;
  }

  public void setPayload(Payload payload) {
    mPayload = payload;
  }

  public String getType() {
    return mType;
  }

  public void setType(String type) {
    mType = type;
  }

  public String getUrl() {
    return mUrl;
  }

  public void setUrl(String url) {
    mUrl = url;
  }

}
