package th.co.elvebex.myservice.pojo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * MY Services envelope {status_code, data} whose data is a list.
 */
public class BaseResponseList<T> {

    @SerializedName("status_code")
    int status_code;

    @SerializedName("data")
    List<T> data;

    public int getStatus_code() {
        return status_code;
    }

    public List<T> getData() {
        return data;
    }
}
