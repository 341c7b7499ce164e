package th.co.fenlanor.myliving.manager.database.migrate;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import th.co.fenlanor.myliving.utilities.L;

/**
 * Realm migration paired with the version-2 configuration: when the stored file is at version 1 it
 * adds an int laundryServiceId field to PackageModel; any other starting version is left
 * unchanged.
 */
public class ButlerMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // DynamicRealm exposes an editable schema
        RealmSchema schema = realm.getSchema();

        L.d(oldVersion + " " + newVersion);
        if (oldVersion == 1) {
            // Migrate to version 2: add laundryServiceId to PackageModel
            RealmObjectSchema itemsSchema = schema.get("PackageModel");
            // Skipped when the stored schema has no PackageModel class, so the migration does not
            // fail on such a file.
            if (itemsSchema != null) {
                itemsSchema.addField("laundryServiceId", int.class);
            }
        }
    }
}
