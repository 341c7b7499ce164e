package th.co.fenlanor.myliving.pojo.dao.createuserwaitingapprove;

import com.google.gson.annotations.SerializedName;

/**
 * Both fields are boxed, so a missing key leaves them null. Unboxing either one to boolean or long
 * then throws NullPointerException.
 */
public class CreateUserWaitingForApprove {

    @SerializedName("success")
    private Boolean mSuccess;
    /**
     * This key is camelCase, unlike the snake_case "success" key beside it.
     */
    @SerializedName("userIdWaitForApprove")
    private Long mUserIdWaitForApprove;

    /**
     * No args constructor for use in serialization
     * 
     */
    public CreateUserWaitingForApprove() {
    }

    /**
     * 
     * @return
     *     The mSuccess
     */
    public Boolean getSuccess() {
        return mSuccess;
    }

    /**
     * 
     * @param mSuccess
     *     The mSuccess
     */
    public void setSuccess(Boolean mSuccess) {
        this.mSuccess = mSuccess;
    }

    /**
     * 
     * @return
     *     The mUserIdWaitForApprove
     */
    public Long getUserIdWaitForApprove() {
        return mUserIdWaitForApprove;
    }

    /**
     * 
     * @param mUserIdWaitForApprove
     *     The mUserIdWaitForApprove
     */
    public void setUserIdWaitForApprove(Long mUserIdWaitForApprove) {
        this.mUserIdWaitForApprove = mUserIdWaitForApprove;
    }

}
