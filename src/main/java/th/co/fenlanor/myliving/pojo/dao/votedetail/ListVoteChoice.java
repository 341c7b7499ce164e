/*
 * One selectable option of a vote, with its text and image source read by Gson, plus per-choice
 * vote statistics and a selection flag that callers fill in.
 */
package th.co.fenlanor.myliving.pojo.dao.votedetail;

import com.google.gson.annotations.SerializedName;

public class ListVoteChoice {

    @SerializedName("choiceSrc")
    private String mChoiceSrc;
    @SerializedName("choiceText")
    private String mChoiceText;
    /**
     * Has no SerializedName, but Gson still binds it by its field name. It is read from a
     * memberVotedInChoice key if one is present; otherwise it keeps the default 0.
     */
    private int memberVotedInChoice;
    /**
     * Held as an int, so any percentage stored here is a whole number. It stays 0 unless a setter
     * or a matching JSON key gives it a value.
     */
    private int percentMemberVotedInChoice;
    @SerializedName("voteChoiceId")
    private String voteChoiceId;
    /**
     * Gson builds this class through its implicit no-argument constructor, so the initializer runs
     * and the flag starts false unless the JSON has a key spelled exactly memberSeletedChoice.
     */
    private boolean memberSeletedChoice= false;

    public String getChoiceSrc() {
        return mChoiceSrc;
    }

    public void setChoiceSrc(String choiceSrc) {
        mChoiceSrc = choiceSrc;
    }

    public String getChoiceText() {
        return mChoiceText;
    }

    public void setChoiceText(String choiceText) {
        mChoiceText = choiceText;
    }

    public int getMemberVotedInChoice() {
        return memberVotedInChoice;
    }

    public void setMemberVotedInChoice(int memberVotedInChoice) {
        this.memberVotedInChoice = memberVotedInChoice;
    }

    public int getPercentMemberVotedInChoice() {
        return percentMemberVotedInChoice;
    }

    public void setPercentMemberVotedInChoice(int percentMemberVotedInChoice) {
        this.percentMemberVotedInChoice = percentMemberVotedInChoice;
    }

    public String getVoteChoiceId() {
        return voteChoiceId;
    }

    public void setVoteChoiceId(String voteChoiceId) {
        this.voteChoiceId = voteChoiceId;
    }

    public boolean isMemberSeletedChoice() {
        return memberSeletedChoice;
    }

    public void setMemberSeletedChoice(boolean memberSeletedChoice) {
        this.memberSeletedChoice = memberSeletedChoice;
    }

}
