package th.co.fenlanor.myliving.pojo.model.general;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the MY REST API: {status_code, message, data}. MyCallback writes it back to JSON and
 * reads it there, so the data is kept as raw JSON.
 */
public class GeneralResponse {

    @SerializedName("status_code")
    int statusCode;

    @SerializedName("message")
    String message;

    @SerializedName("data")
    JsonElement data;
}
