/*
 * Gson target for a response holding a "listData" array of PostDetail entries and a "success"
 * flag; each field takes the JSON key named in its annotation, not its Java field name.
 */
package th.co.fenlanor.myliving.pojo.dao.listpost;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListPost {

    @SerializedName("listData")
    private List<PostDetail> mListData;
    @SerializedName("success")
    private Boolean mSuccess;

    public List<PostDetail> getListData() {
        return mListData;
    }

    public void setListData(List<PostDetail> mListData) {
        this.mListData = mListData;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean mSuccess) {
        this.mSuccess = mSuccess;
    }
}
