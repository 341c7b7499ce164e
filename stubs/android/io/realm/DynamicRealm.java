// Stand-in for Realm's io.realm.DynamicRealm: the view a migration gets of a Realm's schema.
// The in-memory store starts empty in each process, so no stored data ever needs migrating.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmConfiguration configuration) {
        schema = new RealmSchema(configuration);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
