/*
 * Holds one parcel notice as mapped by Gson: recipient, room, source, a return time and a list of
 * parcel reference ids. The return time stays a string inside the object and is converted to and
 * from Date with the same "yyyy-MM-dd HH:mm:ss" pattern, so a value set through setReturnDate
 * reads back through getReturnDate in matching form.
 */
package th.co.fenlanor.myliving.pojo.dao.chat.parcel;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import th.co.fenlanor.myliving.utilities.DateFormat;

public class ParcelData {

    @SerializedName("parcel_receive_name")
    private String parcelReceiveName;
    @SerializedName("parcel_src")
    private String parcelSrc;
    @SerializedName("return_date")
    private String returnDate;
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("user_profile_name")
    private String userProfileName;
    @SerializedName("user_profile_surname")
    private String userProfileSurname;
    @SerializedName("listParcelRef")
    private List<ParcelRefList> listParcelRef = null;

    public String getUserProfileName() {
        return userProfileName;
    }

    public void setUserProfileName(String userProfileName) {
        this.userProfileName = userProfileName;
    }

    public String getUserProfileSurname() {
        return userProfileSurname;
    }

    public void setUserProfileSurname(String userProfileSurname) {
        this.userProfileSurname = userProfileSurname;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public Date getReturnDate() {
        return DateFormat.format("yyyy-MM-dd HH:mm:ss",returnDate);
    }

    public void setReturnDate(Date date) {
        // Takes a Date rather than text and formats it with the getter's pattern, so callers never
        // build the string themselves.
        this.returnDate = DateFormat.format("yyyy-MM-dd HH:mm:ss",date);
    }

    public String getParcelSrc() {
        return parcelSrc;
    }

    public void setParcelSrc(String parcelSrc) {
        this.parcelSrc = parcelSrc;
    }

    public String getParcelReceiveName() {
        return parcelReceiveName;
    }

    public void setParcelReceiveName(String parcelReceiveName) {
        this.parcelReceiveName = parcelReceiveName;
    }

    public List<ParcelRefList> getListParcelRef() {
        return listParcelRef;
    }

    public void setListParcelRef(List<ParcelRefList> listParcelRef) {
        this.listParcelRef = listParcelRef;
    }

}
