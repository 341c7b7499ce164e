/*
 * Gson binding for one element of a ListItemReserve "listData" array; its nested
 * "listItemReserveUse" array becomes ListItemReserveUse objects. Every scalar arrives and stays a
 * String, including the limit, pay and start/end values. Any arithmetic or comparison therefore
 * needs the caller to parse the text first and to handle null or non-numeric input.
 */
package th.co.fenlanor.myliving.pojo.dao.listitemreserve;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemReserveDetail {

    @SerializedName("itemEndUse")
    private String mItemEndUse;
    @SerializedName("itemId")
    private String mItemId;
    /**
     * Stored as text, so a caller needing a number parses it: for example, Integer.parseInt("5")
     * gives 5, while null or empty text makes that call throw NumberFormatException.
     */
    @SerializedName("itemLimitUse")
    private String mItemLimitUse;
    @SerializedName("itemName")
    private String mItemName;
    /**
     * Also text. Double.parseDouble on it throws NullPointerException when the key was absent and
     * NumberFormatException on non-numeric text.
     */
    @SerializedName("itemPayPerUse")
    private String mItemPayPerUse;
    @SerializedName("itemPayUnitUse")
    private String mItemPayUnitUse;
    @SerializedName("itemRemark")
    private String mItemRemark;
    @SerializedName("itemStartUse")
    private String mItemStartUse;
    @SerializedName("itemType")
    private String mItemType;
    /**
     * Null when the key is absent and empty for an empty array. The getter returns this same list,
     * not a copy.
     */
    @SerializedName("listItemReserveUse")
    private List<ListItemReserveUse> mListItemReserveUse;

    public String getItemEndUse() {
        return mItemEndUse;
    }

    public void setItemEndUse(String itemEndUse) {
        mItemEndUse = itemEndUse;
    }

    public String getItemId() {
        return mItemId;
    }

    public void setItemId(String itemId) {
        mItemId = itemId;
    }

    public String getItemLimitUse() {
        return mItemLimitUse;
    }

    public void setItemLimitUse(String itemLimitUse) {
        mItemLimitUse = itemLimitUse;
    }

    public String getItemName() {
        return mItemName;
    }

    public void setItemName(String itemName) {
        mItemName = itemName;
    }

    public String getItemPayPerUse() {
        return mItemPayPerUse;
    }

    public void setItemPayPerUse(String itemPayPerUse) {
        mItemPayPerUse = itemPayPerUse;
    }

    public String getItemPayUnitUse() {
        return mItemPayUnitUse;
    }

    public void setItemPayUnitUse(String itemPayUnitUse) {
        mItemPayUnitUse = itemPayUnitUse;
    }

    public String getItemRemark() {
        return mItemRemark;
    }

    public void setItemRemark(String itemRemark) {
        mItemRemark = itemRemark;
    }

    public String getItemStartUse() {
        return mItemStartUse;
    }

    public void setItemStartUse(String itemStartUse) {
        mItemStartUse = itemStartUse;
    }

    public String getItemType() {
        return mItemType;
    }

    public void setItemType(String itemType) {
        mItemType = itemType;
    }

    public List<ListItemReserveUse> getListItemReserveUse() {
        return mListItemReserveUse;
    }

    public void setListItemReserveUse(List<ListItemReserveUse> listItemReserveUse) {
        mListItemReserveUse = listItemReserveUse;
    }

}
