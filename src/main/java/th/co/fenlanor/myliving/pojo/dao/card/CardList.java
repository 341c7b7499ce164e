/*
 * Holds one saved card as mapped by Gson from snake_case JSON keys, plus a nested card_list of the
 * same type, so one object can also carry a list of cards. Expiry, number, name, member and token
 * values are kept as received. getBrand derives a brand name from the number's first digit, and a
 * selection flag is set and read only through setSelecting and getSelecting.
 */
package th.co.fenlanor.myliving.pojo.dao.card;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardList {

    @SerializedName("card_exp_month")
    private String mCardExpMonth;
    @SerializedName("card_exp_year")
    private String mCardExpYear;
    @SerializedName("card_list")
    private List<CardList> mCardList;
    @SerializedName("card_name")
    private String mCardName;
    @SerializedName("card_number")
    private String mCardNumber;
    @SerializedName("member_id")
    private Long mMemberId;
    @SerializedName("token_customer_id")
    private String mTokenCustomerId;
    @SerializedName("token_id")
    private String mTokenId;
    private boolean mSelected;

    /**
     * No args constructor for use in serialization
     * 
     */
    public CardList() {
    }

    /**
     * 
     * @return
     *     The mCardExpMonth
     */
    public String getCardExpMonth() {
        return mCardExpMonth;
    }

    /**
     * 
     * @param mCardExpMonth
     *     The mCardExpMonth
     */
    public void setCardExpMonth(String mCardExpMonth) {
        this.mCardExpMonth = mCardExpMonth;
    }

    /**
     * 
     * @return
     *     The mCardExpYear
     */
    public String getCardExpYear() {
        return mCardExpYear;
    }

    /**
     * 
     * @param mCardExpYear
     *     The mCardExpYear
     */
    public void setCardExpYear(String mCardExpYear) {
        this.mCardExpYear = mCardExpYear;
    }

    /**
     * 
     * @return
     *     The mCardList
     */
    public List<CardList> getCardList() {
        return mCardList;
    }

    /**
     * 
     * @param mCardList
     *     The mCardList
     */
    public void setCardList(List<CardList> mCardList) {
        this.mCardList = mCardList;
    }

    /**
     * 
     * @return
     *     The mCardNumber
     */
    public String getCardNumber() {
        return mCardNumber;
    }

    /**
     * 
     * @param mCardNumber
     *     The mCardNumber
     */
    public void setCardNumber(String mCardNumber) {
        this.mCardNumber = mCardNumber;
    }

    /**
     * 
     * @return
     *     The mMemberId
     */
    public Long getMemberId() {
        return mMemberId;
    }

    /**
     * 
     * @param mMemberId
     *     The mMemberId
     */
    public void setMemberId(Long mMemberId) {
        this.mMemberId = mMemberId;
    }

    /**
     * 
     * @return
     *     The mTokenCustomerId
     */
    public String getTokenCustomerId() {
        return mTokenCustomerId;
    }

    /**
     * 
     * @param mTokenCustomerId
     *     The mTokenCustomerId
     */
    public void setTokenCustomerId(String mTokenCustomerId) {
        this.mTokenCustomerId = mTokenCustomerId;
    }

    /**
     * 
     * @return
     *     The mTokenId
     */
    public String getTokenId() {
        return mTokenId;
    }

    /**
     * 
     * @param mTokenId
     *     The mTokenId
     */
    public void setTokenId(String mTokenId) {
        this.mTokenId = mTokenId;
    }

    public void setSelecting(boolean mSelecting) {
        this.mSelected = mSelecting;
    }

    public boolean getSelecting() {
        return mSelected;
    }

    /**
     *  "visa","mastercard"
     *
     */
    public String getBrand(){
        // Only the first character is inspected; a null number throws NullPointerException and an
        // empty one throws StringIndexOutOfBoundsException.
        String number = mCardNumber.substring(0,1);
        // For example "4111..." gives "visa" and "5500..." gives "mastercard"; any other leading
        // digit, such as "3", falls to the default and also gives "visa".
        switch (number){
            case "4":
                return "visa";
            case "5":
                return "mastercard";
            default:
                return "visa";
        }
    }

    /**
     *  ธนาคาร ""
     */
    public String getBank(){
        // Returns the same constant for every card and reads no card field.
        return "";
    }

    /**
     * Unlike the other accessors, this name keeps the field's m prefix, so callers reach card_name
     * only through getmCardName and setmCardName.
     */
    public String getmCardName() {
        return mCardName;
    }

    public void setmCardName(String mCardName) {
        this.mCardName = mCardName;
    }
}
