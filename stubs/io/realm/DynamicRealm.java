// Stands in for Realm's io.realm.DynamicRealm (Realm is not served as a JVM library; its core is native only).
package io.realm;

import java.util.Set;

/**
 * The view a migration gets of a store. The in-memory store starts empty in every process, so it
 * never holds an older schema and no migration is ever run on it: none is ever made.
 */
public class DynamicRealm {

    public Set<Class<?>> getSchema() {
        return null;
    }
}
