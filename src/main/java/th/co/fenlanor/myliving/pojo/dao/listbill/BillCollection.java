/*
 * Gson fills listData from the answer's "listData" array; it stays null when the key is absent.
 */
package th.co.fenlanor.myliving.pojo.dao.listbill;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of listBill: {success, listData[ListData]}.
 */
public class BillCollection {

    @SerializedName("listData")
    private List<ListData> listData;

    public List<ListData> getListData() {
        return listData;
    }
}
