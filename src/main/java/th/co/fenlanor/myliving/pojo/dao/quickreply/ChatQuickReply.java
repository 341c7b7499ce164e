/*
 * Gson-mapped chat message that carries plain text plus a list of QuickReply options, each of
 * which may hold a nested Payload. Each field is bound to a snake_case JSON key such as bot_id or
 * quick_reply through SerializedName. Renaming a Java field therefore leaves the wire format
 * unchanged, while editing an annotation changes it. Nothing is validated, so any key that is
 * absent from the JSON leaves its field null.
 */
package th.co.fenlanor.myliving.pojo.dao.quickreply;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatQuickReply {

    @SerializedName("bot_id")
    private String mBotId;
    @SerializedName("message")
    private String mMessage;
    /**
     * Null when the JSON has no quick_reply key. Callers that iterate it need a null check.
     */
    @SerializedName("quick_reply")
    private List<QuickReply> mQuickReply;
    @SerializedName("room_id")
    private String mRoomId;
    @SerializedName("to")
    private String mTo;
    @SerializedName("type")
    private String mType;

    public String getBotId() {
        return mBotId;
    }

    public void setBotId(String botId) {
        mBotId = botId;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<QuickReply> getQuickReply() {
        return mQuickReply;
    }

    public void setQuickReply(List<QuickReply> quickReply) {
        mQuickReply = quickReply;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }

    public String getTo() {
        return mTo;
    }

    public void setTo(String to) {
        mTo = to;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

}
