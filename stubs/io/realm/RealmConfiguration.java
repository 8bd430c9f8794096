// Stands in for Realm's io.realm.RealmConfiguration (Realm is not served as a JVM library; its core is native only).
package io.realm;

/**
 * One configuration is one store: every Realm opened with it reads and writes the same
 * process-wide in-memory tables. The store is created empty at the schema version given, so there
 * is never an older schema for the migration to upgrade or for deleteRealmIfMigrationNeeded to
 * drop: the builder keeps neither.
 */
public class RealmConfiguration {

    final RealmStore store = new RealmStore();

    private RealmConfiguration() {
    }

    public static class Builder {

        public Builder() {
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
