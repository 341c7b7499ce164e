/*
 * Gson fills this holder with one order-history entry. Every field but one is stored as the raw
 * JSON string. The two time fields are kept as text and parsed into Date on each getter call
 * through DateFormat with the pattern yyyy-MM-dd HH:mm:ss. A null time yields the current moment,
 * so repeated calls on an entry with no time return different values. The remaining getters hand
 * back the stored values unchanged.
 */
package th.co.elvebex.myservice.pojo.dao.locallifehistoryorder;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import th.co.fenlanor.myliving.utilities.DateFormat;

public class ListHistoryOrder {

    @SerializedName("bookingDate")
    private String mBookingDate;
    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives here, and its getter returns it
     * without the date parsing the other two time fields get.
     */
    @SerializedName("dateComplete")
    private Object mDateComplete;
    /**
     * The key is matched exactly as spelled, so it must stay in step with the server payload.
     */
    @SerializedName("diliverTime")
    private String mDiliverTime;
    @SerializedName("sosId")
    private String mSosId;
    @SerializedName("sosStatus")
    private String mSosStatus;
    @SerializedName("sosStatusDesc")
    private String mSosStatusDesc;
    @SerializedName("stDetailId")
    private String mStDetailId;
    @SerializedName("stDetailImage")
    private String mStDetailImage;
    @SerializedName("stDetailName")
    private String mStDetailName;
    /**
     * Unlike the Long order id in CreateOrder, the order id here is a String, so comparing the two
     * needs an explicit conversion.
     */
    @SerializedName("stOrderId")
    private String mStOrderId;
    @SerializedName("stOrderNumber")
    private String mStOrderNumber;
    /**
     * The price is kept as text, so any arithmetic or formatting requires parsing by the caller.
     */
    @SerializedName("totalPrice")
    private String mTotalPrice;

    // Falls back to the current time when no date was sent.
    public Date getBookingDate() {
        // Parsing happens on every call and is not cached, so the stored string is passed to
        // DateFormat each time with the pattern yyyy-MM-dd HH:mm:ss. What comes back for a string
        // in another layout depends on DateFormat.
        return mBookingDate == null ? new Date() : DateFormat.format("yyyy-MM-dd HH:mm:ss", mBookingDate);
    }

    public void setBookingDate(String bookingDate) {
        mBookingDate = bookingDate;
    }

    public Object getDateComplete() {
        return mDateComplete;
    }

    public void setDateComplete(Object dateComplete) {
        mDateComplete = dateComplete;
    }

    // Falls back to the current time when no date was sent.
    public Date getDiliverTime() {
        // Same rule as the booking date: null yields a fresh current-time Date on each call, and
        // otherwise the raw string goes through DateFormat with the same pattern.
        return mDiliverTime == null ? new Date() : DateFormat.format("yyyy-MM-dd HH:mm:ss", mDiliverTime);
    }

    /**
     * Stores the raw text unchecked, so a malformed value is only noticed when getDiliverTime
     * parses it.
     */
    public void setDiliverTime(String diliverTime) {
        mDiliverTime = diliverTime;
    }

    public String getSosId() {
        return mSosId;
    }

    public void setSosId(String sosId) {
        mSosId = sosId;
    }

    public String getSosStatus() {
        return mSosStatus;
    }

    public void setSosStatus(String sosStatus) {
        mSosStatus = sosStatus;
    }

    public String getSosStatusDesc() {
        return mSosStatusDesc;
    }

    public void setSosStatusDesc(String sosStatusDesc) {
        mSosStatusDesc = sosStatusDesc;
    }

    public String getStDetailId() {
        return mStDetailId;
    }

    public void setStDetailId(String stDetailId) {
        mStDetailId = stDetailId;
    }

    public String getStDetailImage() {
        return mStDetailImage;
    }

    public void setStDetailImage(String stDetailImage) {
        mStDetailImage = stDetailImage;
    }

    public String getStDetailName() {
        return mStDetailName;
    }

    public void setStDetailName(String stDetailName) {
        mStDetailName = stDetailName;
    }

    public String getStOrderId() {
        return mStOrderId;
    }

    public void setStOrderId(String stOrderId) {
        mStOrderId = stOrderId;
    }

    public String getStOrderNumber() {
        return mStOrderNumber;
    }

    public void setStOrderNumber(String stOrderNumber) {
        mStOrderNumber = stOrderNumber;
    }

    public String getTotalPrice() {
        return mTotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        mTotalPrice = totalPrice;
    }

}
