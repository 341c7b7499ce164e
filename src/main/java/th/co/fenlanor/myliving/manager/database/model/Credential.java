/*
 * Stores one string value per unique string key as a Realm object, so login and profile details
 * live as separate rows; the constants below are the key names, and the Builder is an alternative
 * to the two-argument constructor.
 */
package th.co.fenlanor.myliving.manager.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Credential extends RealmObject {

    public static final String TOKEN = "token";
    public static final String PROFILE_IMAGE = "image_profile";
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    public static final String IDENTITY_NO = "identity_no";
    public static final String MEMBER_ID = "member_id";
    public static final String EMAIL = "email";
    public static final String PHONE_NO = "phone_no";

    /**
     * Realm allows at most one stored row per key, so saving a second Credential with an existing
     * key either clashes with or overwrites that row, depending on how it is saved.
     */
    @PrimaryKey
    private String key;
    private String value;

    public Credential(){}

    public Credential(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static class Builder {
        private String key;
        private String value;

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public Credential create(){
            return new Credential(key, value);
        }
    }
}
