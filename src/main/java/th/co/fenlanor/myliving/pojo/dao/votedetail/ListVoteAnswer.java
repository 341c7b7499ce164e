/*
 * One recorded vote from VoteDetail's listVoteAnswer array. It pairs a userId with the
 * voteChoiceId that user picked, plus a userIdentify string. The voteChoiceId key matches the one
 * on ListVoteChoice, so answers and choices can be lined up by that string.
 */
package th.co.fenlanor.myliving.pojo.dao.votedetail;

import com.google.gson.annotations.SerializedName;

public class ListVoteAnswer {

    @SerializedName("userId")
    private String mUserId;
    @SerializedName("voteChoiceId")
    private String mVoteChoiceId;
    @SerializedName("userIdentify")
    private String userIdentify;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getVoteChoiceId() {
        return mVoteChoiceId;
    }

    public void setVoteChoiceId(String voteChoiceId) {
        mVoteChoiceId = voteChoiceId;
    }

    public String getUserIdentify() {
        return userIdentify;
    }

    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }
}
