// Stands in for Realm's io.realm.RealmResults (Realm is not served as a JVM library; its core is native only).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Read-only result of a query, in table order.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = new ArrayList<>(rows);
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * First result; throws IndexOutOfBoundsException when there is none.
     */
    public E first() {
        return rows.get(0);
    }
}
