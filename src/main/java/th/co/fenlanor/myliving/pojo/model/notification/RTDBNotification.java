/*
 * Holds one notification record sent from one member to another: sender id and name, recipient id,
 * a room id, the message, an int message type and a long timestamp. Code in other packages makes
 * it either with the public no-argument constructor and setters, or through NotificationBuilder,
 * whose createRTDBNotification feeds the package-private all-field constructor.
 */
package th.co.fenlanor.myliving.pojo.model.notification;

public class RTDBNotification {

    private String fromMemberId;
    private String message;
    private int messageType;
    private String roomId;
    private String toMemberId;
    private long timestamp;
    private String fromMemberName;

    /**
     * Leaves the strings null and messageType and timestamp at 0 until the setters fill them.
     */
    public RTDBNotification() {
    }

    /**
     * Package-private, so code in other packages reaches it only through the nested builder; its
     * argument order must stay in step with the call in createRTDBNotification.
     */
    RTDBNotification(String fromMemberId, String message, int messageType, String roomId, String toMemberId, long timestamp, String fromMemberName) {
        this.fromMemberId = fromMemberId;
        this.message = message;
        this.messageType = messageType;
        this.roomId = roomId;
        this.toMemberId = toMemberId;
        this.timestamp = timestamp;
        this.fromMemberName = fromMemberName;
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

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getToMemberId() {
        return toMemberId;
    }

    public void setToMemberId(String toMemberId) {
        this.toMemberId = toMemberId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getFromMemberName() {
        return fromMemberName;
    }

    public void setFromMemberName(String fromMemberName) {
        this.fromMemberName = fromMemberName;
    }

    /**
     * Setters return the builder so calls can be chained, and unset fields stay null or 0 and are
     * passed on as they are; nothing has to be set before building, so a notification without a
     * recipient or room can be made.
     */
    public static class NotificationBuilder {

        private String fromMemberId;
        private String message;
        private int messageType;
        private String roomId;
        private String toMemberId;
        private long timestamp;
        private String fromMemberName;

        public NotificationBuilder setFromMemberId(String fromMemberId) {
            this.fromMemberId = fromMemberId;
            return this;
        }

        public NotificationBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public NotificationBuilder setMessageType(int messageType) {
            this.messageType = messageType;
            return this;
        }

        public NotificationBuilder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public NotificationBuilder setToMemberId(String toMemberId) {
            this.toMemberId = toMemberId;
            return this;
        }

        public NotificationBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public NotificationBuilder setFromMemberName(String fromMemberName) {
            this.fromMemberName = fromMemberName;
            return this;
        }

        /**
         * Returns a new object on each call, so the builder can be reused, for example by changing
         * only setToMemberId between calls to address the same message to several members.
         */
        public RTDBNotification createRTDBNotification(){
            return new RTDBNotification(fromMemberId, message, messageType, roomId, toMemberId, timestamp, fromMemberName);
        }
    }
}
