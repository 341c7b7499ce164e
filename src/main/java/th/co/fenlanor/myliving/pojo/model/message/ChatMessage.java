/*
 * Plain mutable record of one chat message. It holds the sender's id and image, the text, a
 * message id, a room image, a title, a numeric conversation type, a long timestamp and an optional
 * base64 data string. It can be filled in three ways: the no-argument constructor followed by
 * setters, the nine-argument constructor, or the nested ChatMessageBuilder. The builder's chained
 * setters collect values, and createChatMessage passes them to the constructor in declaration
 * order. No field is validated or derived from another.
 */
package th.co.fenlanor.myliving.pojo.model.message;

public class ChatMessage {

    private int convType;
    private String fromMemberId;
    private String message;
    private String messageId;
    private String roomImg;
    private long timestamp;
    private String title;
    private String fromMemberImage;
    private String dataBase64;

    /**
     * Leaves every field at its Java default: 0 for convType and timestamp, and null for each
     * string, until the setters are called.
     */
    public ChatMessage() {
    }

    /**
     * Seven of the nine parameters are Strings in a fixed order, so swapping two of them still
     * compiles but stores values in the wrong fields. The builder avoids this by naming each
     * value.
     */
    public ChatMessage(int convType, String fromMemberId, String message, String messageId, String roomImg, long timestamp, String title, String fromMemberImage, String dataBase64) {
        this.convType = convType;
        this.fromMemberId = fromMemberId;
        this.message = message;
        this.messageId = messageId;
        this.roomImg = roomImg;
        this.timestamp = timestamp;
        this.title = title;
        this.fromMemberImage = fromMemberImage;
        this.dataBase64 = dataBase64;
    }

    public int getConvType() {
        return convType;
    }

    public void setConvType(int convType) {
        this.convType = convType;
    }

    public String getFromMemberId() {
        return fromMemberId;
    }

    public void setFromMemberId(String fromMemberId) {
        this.fromMemberId = fromMemberId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFromMemberImage() {
        return fromMemberImage;
    }

    public void setFromMemberImage(String fromMemberImage) {
        this.fromMemberImage = fromMemberImage;
    }

    public String getDataBase64() {
        return dataBase64;
    }

    public void setDataBase64(String dataBase64) {
        this.dataBase64 = dataBase64;
    }

    /**
     * Keeps its own copy of every field. Each setter returns this so calls can be chained. Nothing
     * is checked, so any value never set reaches ChatMessage as 0 or null.
     */
    public static class ChatMessageBuilder {
        private int convType;
        private String fromMemberId;
        private String message;
        private String messageId;
        private String roomImg;
        private long timestamp;
        private String title;
        private String fromMemberImage;
        private String dataBase64;

        public ChatMessageBuilder setConvType(int convType) {
            this.convType = convType;
            return this;
        }

        public ChatMessageBuilder setFromMemberId(String fromMemberId) {
            this.fromMemberId = fromMemberId;
            return this;
        }

        public ChatMessageBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ChatMessageBuilder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public ChatMessageBuilder setRoomImg(String roomImg) {
            this.roomImg = roomImg;
            return this;
        }

        public ChatMessageBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public ChatMessageBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ChatMessageBuilder setFromMemberImage(String fromMemberImage) {
            this.fromMemberImage = fromMemberImage;
            return this;
        }

        public ChatMessageBuilder setDataBase64(String dataBase64) {
            this.dataBase64 = dataBase64;
            return this;
        }

        /**
         * Each call builds a fresh ChatMessage from the builder's current values, so one builder
         * can produce several messages. Setter calls made after a build do not change messages
         * already created.
         */
        public ChatMessage createChatMessage() {
            return new ChatMessage(convType, fromMemberId, message, messageId, roomImg, timestamp, title, fromMemberImage, dataBase64);
        }
    }

}
