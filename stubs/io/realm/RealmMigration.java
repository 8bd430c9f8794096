// Stands in for Realm's io.realm.RealmMigration (Realm is not served as a JVM library; its core is native only).
package io.realm;

/**
 * Brings a stored schema from oldVersion up to newVersion.
 */
public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
