/*
 * Gson fills floorList from the "listData" array; it stays null when the key is absent.
 */
package th.co.fenlanor.myliving.pojo.dao.qrcode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of listFloor: {success, listData[Floor]}.
 */
public class FloorList {

    @SerializedName("listData")
    private List<Floor> floorList;

    public List<Floor> getFloorList() {
        return floorList;
    }
}
