/*
 * Holds a single floor identifier that Gson reads from and writes to the JSON key floorId.
 */
package th.co.fenlanor.myliving.pojo.dao.qrcode;

import com.google.gson.annotations.SerializedName;

public class Floor {

    @SerializedName("floorId")
    private String floorId;

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

}
