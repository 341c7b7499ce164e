// Stand-in for Realm's io.realm.RealmConfiguration: names an in-memory store and the model classes it holds.
package io.realm;

import io.realm.annotations.RealmModule;

import java.util.ArrayList;
import java.util.List;

public class RealmConfiguration {
    private final String name;
    /**
     * Never read here, while Realm compares it with an existing file's version to decide on a
     * migration.
     */
    private final long schemaVersion;
    private final List<Class<?>> modelClasses;
    private final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        schemaVersion = builder.schemaVersion;
        modelClasses = builder.modelClasses;
        migration = builder.migration;
    }

    String name() {
        return name;
    }

    /** The classes of the added modules; empty when no module was added, which admits every model class. */
    List<Class<?>> modelClasses() {
        return modelClasses;
    }

    /**
     * Unlike Realm's Builder, which throws IllegalStateException when Realm.init has not run, this
     * one can be created at any time.
     */
    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private final List<Class<?>> modelClasses = new ArrayList<>();
        private RealmMigration migration;

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder addModule(Object module) {
            RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
            if (annotation == null) {
                throw new IllegalArgumentException(module.getClass().getName() + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
            for (Class<?> c : annotation.classes()) {
                if (!modelClasses.contains(c)) {
                    modelClasses.add(c);
                }
            }
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
