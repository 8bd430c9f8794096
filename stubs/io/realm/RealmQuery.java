// Stands in for Realm's io.realm.RealmQuery (Realm is not served as a JVM library; its core is native only).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Query over one table of the version the Realm that made it reads. Conditions narrow the rows
 * as they are added.
 */
public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private List<E> rows;

    RealmQuery(Class<E> clazz, List<E> rows) {
        this.clazz = clazz;
        this.rows = rows;
    }

    /**
     * Keeps the rows whose field fieldName equals value (null matches null).
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = RealmStore.field(clazz, fieldName);
        List<E> matches = new ArrayList<>();
        for (E row : rows) {
            Object fieldValue = RealmStore.get(field, row);
            if (value == null ? fieldValue == null : value.equals(fieldValue)) {
                matches.add(row);
            }
        }
        rows = matches;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(rows);
    }

    /**
     * First matching row, or null if none matches.
     */
    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }
}
