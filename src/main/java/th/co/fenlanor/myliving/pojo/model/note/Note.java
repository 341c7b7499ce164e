/*
 * Holds one note as a mutable record: who sent it (id, name and image), its message, an int type,
 * a key, a long timestamp and a list of image strings. It can be filled in three ways: the
 * no-argument constructor followed by setters, the all-field constructor, or the nested builder,
 * whose createNote passes its fields to the all-field constructor in the same order.
 */
package th.co.fenlanor.myliving.pojo.model.note;

import java.util.List;

public class Note {

    private String fromMemberId;
    private String message;
    private long timestamp;
    private int noteType;
    private String noteKey;
    private String fromMemberName;
    private String fromMemberImage;
    /**
     * Stored and returned as the same list reference the caller passed in, since neither the
     * constructor, setImages nor getImages copies it, so changes made through one holder show
     * through the other.
     */
    private List<String> images;

    /**
     * Leaves every field at its default: null for the strings and the list, and 0 for timestamp
     * and noteType.
     */
    public Note(){
    }

    public Note(String fromMemberId, String message, long timestamp, int noteType, String noteKey, String fromMemberName, String fromMemberImage, List<String> images) {
        this.fromMemberId = fromMemberId;
        this.message = message;
        this.timestamp = timestamp;
        this.noteType = noteType;
        this.noteKey = noteKey;
        this.fromMemberName = fromMemberName;
        this.fromMemberImage = fromMemberImage;
        this.images = images;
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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getNoteType() {
        return noteType;
    }

    public void setNoteType(int noteType) {
        this.noteType = noteType;
    }

    public String getNoteKey() {
        return noteKey;
    }

    public void setNoteKey(String noteKey) {
        this.noteKey = noteKey;
    }

    public String getFromMemberName() {
        return fromMemberName;
    }

    public void setFromMemberName(String fromMemberName) {
        this.fromMemberName = fromMemberName;
    }

    public String getFromMemberImage() {
        return fromMemberImage;
    }

    public void setFromMemberImage(String fromMemberImage) {
        this.fromMemberImage = fromMemberImage;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Collects values through chained setters that each return this builder, then builds a Note in
     * createNote; any setter not called leaves its field null or 0, and that default goes into the
     * note.
     */
    public static class NoteBuilder {

        private String fromMemberId;
        private String message;
        private long timestamp;
        private int noteType;
        private String noteKey;
        private String fromMemberName;
        private String fromMemberImage;
        private List<String> images;

        public NoteBuilder setFromMemberId(String fromMemberId) {
            this.fromMemberId = fromMemberId;
            return this;
        }

        public NoteBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public NoteBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public NoteBuilder setNoteType(int noteType) {
            this.noteType = noteType;
            return this;
        }

        public NoteBuilder setNoteKey(String noteKey) {
            this.noteKey = noteKey;
            return this;
        }

        public NoteBuilder setFromMemberName(String fromMemberName) {
            this.fromMemberName = fromMemberName;
            return this;
        }

        public NoteBuilder setFromMemberImage(String fromMemberImage) {
            this.fromMemberImage = fromMemberImage;
            return this;
        }

        public NoteBuilder setImages(List<String> images) {
            this.images = images;
            return this;
        }

        /**
         * Each call makes a fresh Note from the current builder state, so one builder can make
         * several notes, and all of them share the builder's images list reference.
         */
        public Note createNote(){
            return new Note(fromMemberId, message, timestamp, noteType, noteKey, fromMemberName, fromMemberImage, images);
        }
    }
}
