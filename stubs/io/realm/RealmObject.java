// Stands in for Realm's io.realm.RealmObject (Realm is not served as a JVM library; its core is native only).
package io.realm;

/**
 * Base class of the stored classes. An object is managed once the store holds it (createObject,
 * copyToRealmOrUpdate); the fields of the subclass are its columns.
 */
public abstract class RealmObject {

    /**
     * Store that holds this object, null while it is a plain (unmanaged) object.
     */
    RealmStore store;

    /**
     * Removes this object from its store. Must run inside a write transaction.
     */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.remove(this);
    }
}
