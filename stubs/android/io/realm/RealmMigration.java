// Stand-in for Realm's io.realm.RealmMigration: a schema upgrade step of a configuration.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
