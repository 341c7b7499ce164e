/*
 * Gson fills status_code and a data payload of type T. Gson must be given the concrete T, for
 * example through a TypeToken, for data to parse as T.
 */
package th.co.elvebex.myservice.pojo.model;

import com.google.gson.annotations.SerializedName;

/**
 * MY Services envelope {status_code, data}.
 */
public class BaseResponse<T> {

    @SerializedName("status_code")
    int status_code;

    @SerializedName("data")
    T data;

    public int getStatus_code() {
        return status_code;
    }

    public T getData() {
        return data;
    }
}
