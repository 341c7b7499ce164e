// Stand-in for Realm's io.realm.RealmObjectSchema: one model class of a schema. The in-memory store keeps
// the Java objects themselves, so a model's fields are its Java class's fields and adding one changes nothing.
package io.realm;

public class RealmObjectSchema {
    RealmObjectSchema() {
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        return this;
    }
}
