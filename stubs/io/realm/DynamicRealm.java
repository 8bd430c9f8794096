// Stands in for Realm's io.realm.DynamicRealm (Realm is not served as a JVM library; its core is native only).
package io.realm;

import java.util.Set;

/**
 * The view a migration gets of a store. The in-memory store starts empty in every process, so it
 * never holds an older schema and no migration is ever run on it.
 */
public class DynamicRealm {

    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    /**
     * The classes that have a table in the store.
     */
    public Set<Class<?>> getSchema() {
        return store.classes();
    }
}
