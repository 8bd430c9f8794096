// Stands in for Realm's io.realm.RealmList (Realm is not served as a JVM library; its core is native only).
package io.realm;

import java.util.ArrayList;

/**
 * Ordered list field of a stored class (links to other stored objects).
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
