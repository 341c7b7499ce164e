/*
 * Mutable summary of a chat room's latest state. It holds the last message text and its numeric
 * type, the room name and type, a target member id and image, creation and message timestamps, a
 * block flag, a last-read timestamp and a user type. Instances come either from the public
 * no-argument constructor plus setters, or from MessageBuilder, whose createRoom feeds the
 * package-private constructor. userType is stored as an untyped Object so it can hold a String,
 * Long or Integer, and getUserType turns it into an int on every read.
 */
package th.co.fenlanor.myliving.pojo.model.message;

public class LastMessage {

    /**
     * Not part of the constructor or the builder, so every built instance starts at 0. Within this
     * class only setTimestampLastRead changes it.
     */
    private long timestampLastRead = 0;
    private String lastMessage;
    private int lastMessageType;
    private String roomName;
    private long timestamp;
    private String toMemberId;
    private String toMemberImage;
    private int roomType;
    private long createOn;
    private boolean block;
    private String dblJurPj;
    /**
     * Left as Object because it may arrive as a String, Long or Integer. getUserType turns
     * whichever form it holds into an int.
     */
    private Object userType;


    public LastMessage() {
    }

    /**
     * Package-private, so code outside this package must use the no-argument constructor or
     * MessageBuilder. The argument order must match the builder's call in createRoom.
     */
    LastMessage(String lastMessage, int lastMessageType, String roomName, long timestamp, String toMemberId, String toMemberImage, int roomType, long createOn, boolean block, String dblJurPj, Object userType) {
        this.lastMessage = lastMessage;
        this.lastMessageType = lastMessageType;
        this.roomName = roomName;
        this.timestamp = timestamp;
        this.toMemberId = toMemberId;
        this.toMemberImage = toMemberImage;
        this.roomType = roomType;
        this.createOn = createOn;
        this.block = block;
        this.dblJurPj = dblJurPj;
        this.userType = userType;
    }

    public long getTimestampLastRead() {
        return timestampLastRead;
    }

    public void setTimestampLastRead(long timestampLastRead) {
        this.timestampLastRead = timestampLastRead;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public int getLastMessageType() {
        return lastMessageType;
    }

    public void setLastMessageType(int lastMessageType) {
        this.lastMessageType = lastMessageType;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getToMemberId() {
        return toMemberId;
    }

    public void setToMemberId(String toMemberId) {
        this.toMemberId = toMemberId;
    }

    public String getToMemberImage() {
        return toMemberImage;
    }

    public void setToMemberImage(String toMemberImage) {
        this.toMemberImage = toMemberImage;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public long getCreateOn() {
        return createOn;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public boolean isBlock() {
        return block;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public String getDblJurPj() {
        return dblJurPj;
    }

    public void setDblJurPj(String dblJurPj) {
        this.dblJurPj = dblJurPj;
    }

    // userType may be held as a String, Long or Integer
    public int getUserType() {
        // Each branch turns one boxed form into an int. A String such as "3" is parsed by
        // Integer.valueOf and unboxed to 3, and a non-numeric string throws NumberFormatException.
        // A Long such as 3L is narrowed by intValue; a value beyond the int range keeps only its
        // low 32 bits.
        if (userType instanceof String) {
            return Integer.valueOf((String)userType);
        } else if (userType instanceof Long) {
            return ((Long)userType).intValue();
        } else {
            // This branch covers Integer and null. A null userType unboxes with a
            // NullPointerException, and any other type, such as Double, throws ClassCastException.
            return (Integer) userType;
        }
    }

    /**
     * Accepts any Object, unlike the builder's int-only setter. This is the route by which a
     * String or Long value reaches userType.
     */
    public void setUserType(Object userType) {
        this.userType = userType;
    }

    /**
     * Mirrors every constructor argument of LastMessage. Its setters return this for chaining, and
     * unset fields pass through as 0, false or null.
     */
    public static class MessageBuilder {
        private String lastMessage;
        private int lastMessageType;
        private String roomName;
        private long timestamp;
        private String toMemberId;
        private String toMemberImage;
        private int roomType;
        private long createOn;
        private boolean block;
        private String dblJurPj;
        private Object userType;

        public MessageBuilder() {
        }

        public MessageBuilder setLastMessage(String lastMessage) {
            this.lastMessage = lastMessage;
            return this;
        }

        public MessageBuilder setLastMessageType(int lastMessageType) {
            this.lastMessageType = lastMessageType;
            return this;
        }

        public MessageBuilder setRoomName(String roomName) {
            this.roomName = roomName;
            return this;
        }

        public MessageBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public MessageBuilder setToMemberId(String toMemberId) {
            this.toMemberId = toMemberId;
            return this;
        }

        public MessageBuilder setToMemberImage(String toMemberImage) {
            this.toMemberImage = toMemberImage;
            return this;
        }

        public MessageBuilder setRoomType(int roomType) {
            this.roomType = roomType;
            return this;
        }

        public MessageBuilder setCreateOn(long createOn) {
            this.createOn = createOn;
            return this;
        }

        public MessageBuilder setBlock(boolean block) {
            this.block = block;
            return this;
        }

        public MessageBuilder setDblJurPj(String dblJurPj) {
            this.dblJurPj = dblJurPj;
            return this;
        }

        /**
         * The int is autoboxed to Integer, so a LastMessage built this way goes to the Integer
         * branch of getUserType. If this setter is never called, userType stays null and
         * getUserType throws.
         */
        public MessageBuilder setUserType(int userType) {
            this.userType = userType;
            return this;
        }

        /**
         * Each call passes the builder's current values to the package-private constructor and
         * returns a new LastMessage, with timestampLastRead at 0.
         */
        public LastMessage createRoom() {
            return new LastMessage(lastMessage, lastMessageType, roomName, timestamp, toMemberId, toMemberImage, roomType, createOn, block, dblJurPj, userType);
        }
    }

}
