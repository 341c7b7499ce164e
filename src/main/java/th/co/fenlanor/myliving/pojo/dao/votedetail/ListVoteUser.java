/*
 * Holds one userId from VoteDetail's listVoteUser array, bound by Gson to the userId key.
 */
package th.co.fenlanor.myliving.pojo.dao.votedetail;

import com.google.gson.annotations.SerializedName;

public class ListVoteUser {

    @SerializedName("userId")
    private String mUserId;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

}
