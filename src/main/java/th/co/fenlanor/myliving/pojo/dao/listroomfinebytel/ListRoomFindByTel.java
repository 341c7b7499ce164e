/*
 * Gson target for a response carrying a "listData" array of ListRoom entries and a "success" flag;
 * an absent array leaves getListData returning null, not an empty list.
 */
package th.co.fenlanor.myliving.pojo.dao.listroomfinebytel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListRoomFindByTel {

    @SerializedName("listData")
    private List<ListRoom> mListData;
    @SerializedName("success")
    private Boolean mSuccess;

    public List<ListRoom> getListData() {
            return mListData;
        }

        public void setListData(List<ListRoom> mListData) {
            this.mListData = mListData;
        }

        public Boolean getSuccess() {
            return mSuccess;
        }

        public void setSuccess(Boolean mSuccess) {
            this.mSuccess = mSuccess;
        }


}
