/*
 * Holds one contact entry from JSON: four String fields bound by @SerializedName to keys that
 * match the field names, with plain getters and setters and no validation.
 */
package th.co.fenlanor.myliving.pojo.dao.listnearby;

import com.google.gson.annotations.SerializedName;

public class NearbyContact {

    /**
     * Here each field name equals its key, so renaming a field must leave the annotation string
     * alone or the value stops being read.
     */
    @SerializedName("userIdentify")
    private String userIdentify;

    @SerializedName("userProfileName")
    private String userProfileName;

    @SerializedName("userImage")
    private String userImage;

    @SerializedName("friendCategory")
    private String friendCategory;

    public String getUserIdentify() {
        return userIdentify;
    }

    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }

    public String getUserProfileName() {
        return userProfileName;
    }

    public void setUserProfileName(String userProfileName) {
        this.userProfileName = userProfileName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getFriendCategory() {
        return friendCategory;
    }

    public void setFriendCategory(String friendCategory) {
        this.friendCategory = friendCategory;
    }
}
