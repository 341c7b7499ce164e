// Stand-in for Realm's io.realm.RealmSchema: the model classes of a configuration, by simple name.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    RealmSchema(RealmConfiguration configuration) {
        for (Class<?> c : configuration.modelClasses()) {
            classes.put(c.getSimpleName(), new RealmObjectSchema());
        }
    }

    /** Returns null when the schema holds no class of that name. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }
}
