// Stands in for the storage of Realm (io.realm; not served as a JVM library, its core is native only): in-memory tables.
package io.realm;

import io.realm.exceptions.RealmException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Process-wide tables of one configuration, one list of objects per class. A committed version
 * is never changed: a write transaction copies the lists, works on the copy, and commit makes the
 * copy the latest version. Columns are the non-static fields the stored class declares.
 */
final class RealmStore {

    private final ReentrantLock writeLock = new ReentrantLock();
    /**
     * Committed tables exist only in this map for the life of the process. Real Realm keeps its
     * data in a file on disk, so there a new process sees the earlier commits; here every process
     * starts with empty tables.
     */
    private volatile Map<Class<?>, List<RealmObject>> committed = new HashMap<>();
    private Map<Class<?>, List<RealmObject>> working;

    Map<Class<?>, List<RealmObject>> latest() {
        return committed;
    }

    Map<Class<?>, List<RealmObject>> begin() {
        writeLock.lock();
        working = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> table : committed.entrySet()) {
            working.put(table.getKey(), new ArrayList<>(table.getValue()));
        }
        return working;
    }

    Map<Class<?>, List<RealmObject>> commit() {
        committed = working;
        working = null;
        writeLock.unlock();
        return committed;
    }

    void cancel() {
        working = null;
        writeLock.unlock();
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmObject> List<E> rows(Map<Class<?>, List<RealmObject>> tables, Class<E> clazz) {
        List<RealmObject> table = tables.get(clazz);
        return table != null ? (List<E>) table : Collections.<E>emptyList();
    }

    <E extends RealmObject> E create(Class<E> clazz, Object primaryKeyValue) {
        Field key = primaryKey(clazz);
        if (key == null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has no primary key.");
        }
        List<RealmObject> table = table(clazz);
        for (RealmObject row : table) {
            if (same(get(key, row), primaryKeyValue)) {
                throw new RealmException("Primary key value already exists: " + primaryKeyValue);
            }
        }
        E object = newInstance(clazz);
        set(key, object, primaryKeyValue);
        object.store = this;
        table.add(object);
        return object;
    }

    @SuppressWarnings("unchecked")
    <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        if (primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("'" + object.getClass().getSimpleName() + "' has no primary key, so it cannot be updated.");
        }
        return (E) copy(object, new IdentityHashMap<RealmObject, RealmObject>());
    }

    void delete(Class<? extends RealmObject> clazz) {
        table(clazz).clear();
    }

    void remove(RealmObject object) {
        List<RealmObject> table = table(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                return;
            }
        }
    }

    /**
     * Copies one object (the same source object only once per call) and stores the copy.
     */
    private RealmObject copy(RealmObject source, Map<RealmObject, RealmObject> copies) {
        if (source.store == this) {
            return source;
        }
        RealmObject copy = copies.get(source);
        if (copy != null) {
            return copy;
        }
        copy = newInstance(source.getClass());
        copies.put(source, copy);
        for (Field field : columns(source.getClass())) {
            set(field, copy, copyValue(get(field, source), copies));
        }
        copy.store = this;
        Field key = primaryKey(copy.getClass());
        List<RealmObject> table = table(copy.getClass());
        if (key != null) {
            Object keyValue = get(key, copy);
            for (int i = 0; i < table.size(); i++) {
                if (same(get(key, table.get(i)), keyValue)) {
                    table.set(i, copy);
                    return copy;
                }
            }
        }
        table.add(copy);
        return copy;
    }

    private Object copyValue(Object value, Map<RealmObject, RealmObject> copies) {
        if (value instanceof RealmObject) {
            return copy((RealmObject) value, copies);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValue(element, copies));
            }
            return list;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    /**
     * Table of the running write transaction of the calling thread.
     */
    private List<RealmObject> table(Class<?> clazz) {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        List<RealmObject> table = working.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            working.put(clazz, table);
        }
        return table;
    }

    /**
     * The stored classes lost their @PrimaryKey annotations when decompiled. Their keys, as the
     * callers and the Realm 4 proxies under src/main/java/io/realm use them: the field "id" where
     * the class declares one, and "text" for ImatgeVo. Other classes have no key.
     */
    private static Field primaryKey(Class<?> clazz) {
        // Real Realm takes the primary key from the field annotated @PrimaryKey. This stub picks
        // the key by field name instead, so a class whose key field has another name is treated as
        // having no key, and createObject and copyToRealmOrUpdate then reject it.
        String name = "ImatgeVo".equals(clazz.getSimpleName()) ? "text" : "id";
        for (Field field : columns(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    static Field field(Class<?> clazz, String fieldName) {
        for (Field field : columns(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in '" + clazz.getSimpleName() + "'.");
    }

    private static List<Field> columns(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.toString());
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.toString());
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException(e.toString());
        }
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
