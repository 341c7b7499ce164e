/*
 * Gson fills buildList from the "listData" array; it stays null when the key is absent.
 */
package th.co.fenlanor.myliving.pojo.dao.qrcode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of listBuilding: {success, listData[Build]}.
 */
public class BuildList {

    @SerializedName("listData")
    private List<Build> buildList;

    public List<Build> getBuildList() {
        return buildList;
    }
}
