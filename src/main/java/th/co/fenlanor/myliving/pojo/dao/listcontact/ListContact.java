/*
 * One contact row, built either by Gson from the SerializedName keys or by the nine-argument
 * constructor, which takes every value as a String in a fixed order. Every field is held as a
 * String. Only userType is converted: getUserType parses it to an int, and the two setUserType
 * overloads store either an int as its decimal text or a String exactly as given.
 */
package th.co.fenlanor.myliving.pojo.dao.listcontact;

import com.google.gson.annotations.SerializedName;

public class ListContact {

    /**
     * All nine parameters are Strings, so the compiler cannot catch a swapped pair such as
     * friendName and friendSeq; callers must keep this exact order.
     */
    public ListContact(String userIdTo, String friendBlock, String userType, String dblJuristicProject, String userImage, String friendCategory, String friendName, String friendSeq, String friendTelephone) {
        this.userIdTo = userIdTo;
        this.friendBlock = friendBlock;
        this.userType = userType;
        this.dblJuristicProject = dblJuristicProject;
        this.userImage = userImage;
        this.friendCategory = friendCategory;
        this.friendName = friendName;
        this.friendSeq = friendSeq;
        this.friendTelephone = friendTelephone;
    }

    @SerializedName("userIdTo")
    private String userIdTo;
    @SerializedName("friendBlock")
    private String friendBlock;
    @SerializedName("userType")
    private String userType;
    @SerializedName("dblJuristicProject")
    private String dblJuristicProject;
    @SerializedName("userImage")
    private String userImage;
    @SerializedName("friendCategory")
    private String friendCategory;
    @SerializedName("friendName")
    private String friendName;
    @SerializedName("friendSeq")
    private String friendSeq;
    @SerializedName("friendTelephone")
    private String friendTelephone;

    public String getUserIdTo() {
        return userIdTo;
    }

    public void setUserIdTo(String userIdTo) {
        this.userIdTo = userIdTo;
    }

    public String getFriendBlock() {
        return friendBlock;
    }

    public void setFriendBlock(String friendBlock) {
        this.friendBlock = friendBlock;
    }

    /**
     * Returns -1 when userType is null and otherwise parses it, so "3" gives 3. Text that is not a
     * whole number, such as "admin", makes Integer.valueOf throw NumberFormatException.
     */
    public int getUserType() {
        return userType == null ? -1 : Integer.valueOf(userType);
    }

    /**
     * Stores the int as text, so setUserType(5) leaves "5" and getUserType then returns 5. Storing
     * -1 reads back as -1, which is the same result as null.
     */
    public void setUserType(int userType) {
        this.userType = String.valueOf(userType);
    }

    public String getDblJuristicProject() {
        return dblJuristicProject;
    }

    public void setDblJuristicProject(String dblJuristicProject) {
        this.dblJuristicProject = dblJuristicProject;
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

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public String getFriendSeq() {
        return friendSeq;
    }

    public void setFriendSeq(String friendSeq) {
        this.friendSeq = friendSeq;
    }

    /**
     * Stores the text unchecked, so a non-numeric value is accepted here and only fails later,
     * when getUserType parses it.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getFriendTelephone() {
        return friendTelephone;
    }

    public void setFriendTelephone(String friendTelephone) {
        this.friendTelephone = friendTelephone;
    }
}
