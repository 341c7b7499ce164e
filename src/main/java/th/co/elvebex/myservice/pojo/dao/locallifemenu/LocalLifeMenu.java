/*
 * Gives the top-level shape of the menu response: Gson fills the category list and the item list
 * from the listCatagory and listData arrays. A missing array leaves its list null rather than
 * empty. The success field is a boxed Boolean, so it is null, not false, when the key is absent.
 */
package th.co.elvebex.myservice.pojo.dao.locallifemenu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocalLifeMenu {

    @SerializedName("listCatagory")
    private List<ListCatagory> mListCatagory;
    @SerializedName("listData")
    private List<ListStoreMenu> mListData;
    @SerializedName("success")
    private Boolean mSuccess;

    public List<ListCatagory> getListCatagory() {
        return mListCatagory;
    }

    public void setListCatagory(List<ListCatagory> listCatagory) {
        mListCatagory = listCatagory;
    }

    public List<ListStoreMenu> getListData() {
        return mListData;
    }

    public void setListData(List<ListStoreMenu> listData) {
        mListData = listData;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
