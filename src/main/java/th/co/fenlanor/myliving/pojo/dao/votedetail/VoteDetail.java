/*
 * Gson target for a vote's full detail response: topic, text, image source, status, open flag, two
 * time strings, and three nested lists of choices, voting users and individual answers.
 * SerializedName binds each field to its JSON key. No value is computed here; the class only
 * stores what the response or the setters put in. Object fields and lists stay null when their key
 * is missing, while the primitive voteIsOpen falls back to false.
 */
package th.co.fenlanor.myliving.pojo.dao.votedetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoteDetail {

    /**
     * Each of the three lists is null, not empty, when its key is absent from the response.
     */
    @SerializedName("listVoteAnswer")
    private List<ListVoteAnswer> mListVoteAnswer;
    @SerializedName("listVoteChoice")
    private List<ListVoteChoice> mListVoteChoice;
    @SerializedName("listVoteUser")
    private List<ListVoteUser> mListVoteUser;
    /**
     * A boxed Boolean, so a missing success key leaves null rather than false. Unboxing
     * getSuccess() straight into a boolean would then throw NullPointerException.
     */
    @SerializedName("success")
    private Boolean mSuccess;
    /**
     * Both time fields are kept as unparsed strings, so any date handling happens outside this
     * class.
     */
    @SerializedName("voteCloseTime")
    private String mVoteCloseTime;
    @SerializedName("voteCreateDate")
    private String mVoteCreateDate;
    @SerializedName("voteDetail")
    private String mVoteDetail;
    @SerializedName("voteId")
    private String mVoteId;
    /**
     * Held as the raw string from the JSON rather than as a boolean, so any check on it is a text
     * comparison done by the caller.
     */
    @SerializedName("voteIsMulti")
    private String mVoteIsMulti;
    @SerializedName("voteStatus")
    private String mVoteStatus;
    @SerializedName("voteTopic")
    private String mVoteTopic;
    /**
     * A primitive boolean, so a missing voteIsOpen key leaves it false. The boxed success field
     * behaves differently and would be null.
     */
    @SerializedName("voteIsOpen")
    private boolean voteIsOpen;
    @SerializedName("voteSrc")
    private String voteSrc;

    public List<ListVoteAnswer> getListVoteAnswer() {
        return mListVoteAnswer;
    }

    public void setListVoteAnswer(List<ListVoteAnswer> listVoteAnswer) {
        mListVoteAnswer = listVoteAnswer;
    }

    public List<ListVoteChoice> getListVoteChoice() {
        return mListVoteChoice;
    }

    public void setListVoteChoice(List<ListVoteChoice> listVoteChoice) {
        mListVoteChoice = listVoteChoice;
    }

    public List<ListVoteUser> getListVoteUser() {
        return mListVoteUser;
    }

    public void setListVoteUser(List<ListVoteUser> listVoteUser) {
        mListVoteUser = listVoteUser;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

    public String getVoteCloseTime() {
        return mVoteCloseTime;
    }

    public void setVoteCloseTime(String voteCloseTime) {
        mVoteCloseTime = voteCloseTime;
    }

    public String getVoteCreateDate() {
        return mVoteCreateDate;
    }

    public void setVoteCreateDate(String voteCreateDate) {
        mVoteCreateDate = voteCreateDate;
    }

    public String getVoteDetail() {
        return mVoteDetail;
    }

    public void setVoteDetail(String voteDetail) {
        mVoteDetail = voteDetail;
    }

    public String getVoteId() {
        return mVoteId;
    }

    public void setVoteId(String voteId) {
        mVoteId = voteId;
    }

    public String getVoteIsMulti() {
        return mVoteIsMulti;
    }

    public void setVoteIsMulti(String voteIsMulti) {
        mVoteIsMulti = voteIsMulti;
    }

    public String getVoteStatus() {
        return mVoteStatus;
    }

    public void setVoteStatus(String voteStatus) {
        mVoteStatus = voteStatus;
    }

    public String getVoteTopic() {
        return mVoteTopic;
    }

    public void setVoteTopic(String voteTopic) {
        mVoteTopic = voteTopic;
    }

    public boolean isVoteIsOpen() {
        return voteIsOpen;
    }

    public void setVoteIsOpen(boolean voteIsOpen) {
        this.voteIsOpen = voteIsOpen;
    }

    public String getVoteSrc() {
        return voteSrc;
    }

    public void setVoteSrc(String voteSrc) {
        this.voteSrc = voteSrc;
    }
}
