// Stands in for Realm's io.realm.RealmConfiguration (Realm is not served as a JVM library; its core is native only).
package io.realm;

/**
 * One configuration is one store: every Realm opened with it reads and writes the same
 * process-wide in-memory tables.
 */
public class RealmConfiguration {

    final RealmStore store;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        // The store is created empty at this schema version, so there is never an older schema
        // for the migration to upgrade or for deleteRealmIfMigrationNeeded to drop.
        this.store = new RealmStore();
    }

    public static class Builder {

        private long schemaVersion;
        private RealmMigration migration;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder() {
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
