// Stands in for Realm's io.realm.exceptions.RealmException (Realm is not served as a JVM library; its core is native only).
package io.realm.exceptions;

/**
 * Unchecked error raised by the store, e.g. for a primary key that is already stored.
 */
public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
