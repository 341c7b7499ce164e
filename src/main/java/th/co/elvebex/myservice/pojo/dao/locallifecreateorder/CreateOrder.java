/*
 * Gson maps the reply to an order-creation request onto this holder: a success flag, the new order
 * id and an error message. The fields are boxed types, so each one is null when its key is missing
 * from the JSON.
 */
package th.co.elvebex.myservice.pojo.dao.locallifecreateorder;

import com.google.gson.annotations.SerializedName;

public class CreateOrder {

    @SerializedName("errorMsg")
    private String mErrorMsg;
    /**
     * The order id arrives as a number here and is held in a Long. It is null if the server sends
     * no id, for example alongside an error message.
     */
    @SerializedName("stOrderId")
    private Long mStOrderId;
    @SerializedName("success")
    private Boolean mSuccess;

    public Long getStOrderId() {
        return mStOrderId;
    }

    public void setStOrderId(Long stOrderId) {
        mStOrderId = stOrderId;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

    /**
     * The m in this accessor's name is part of the name, so bean-style tools that derive property
     * names from getters will see it as mErrorMsg and not errorMsg.
     */
    public String getmErrorMsg() {
        return mErrorMsg;
    }

    public void setmErrorMsg(String errorMsg) {
        mErrorMsg = errorMsg;
    }

}
