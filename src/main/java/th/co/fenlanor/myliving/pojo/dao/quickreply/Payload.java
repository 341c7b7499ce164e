/*
 * Holds the choice string nested under a quick reply's payload key. Gson binds it to the JSON key
 * choice.
 */
package th.co.fenlanor.myliving.pojo.dao.quickreply;

import com.google.gson.annotations.SerializedName;

public class Payload {

  @SerializedName("choice")
  private String mChoice;

  public String getChoice() {
    return mChoice;
  }

  public void setChoice(String choice) {
    mChoice = choice;
  }

}
