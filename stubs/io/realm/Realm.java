// Stands in for Realm's io.realm.Realm (Realm is not served as a JVM library; its core is native only).
package io.realm;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * A handle on the store of a configuration. It reads the version that was latest when it was
 * opened (or last refreshed, or written by itself); a write transaction works on a private copy
 * that commitTransaction publishes and close drops if it was not committed. One write
 * transaction at a time per store: beginTransaction waits for the running one.
 */
public class Realm {

    private static RealmConfiguration defaultConfiguration;

    private final RealmStore store;
    private Map<Class<?>, List<RealmObject>> tables;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.store = configuration.store;
        this.tables = store.latest();
    }

    /**
     * Sets a default configuration if none is set yet.
     */
    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(configuration);
    }

    /**
     * Drops a write transaction that was begun and not committed.
     */
    public void close() {
        if (inTransaction) {
            inTransaction = false;
            store.cancel();
        }
    }

    /**
     * Moves to the latest committed version.
     */
    public void refresh() {
        if (!inTransaction) {
            tables = store.latest();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, RealmStore.rows(tables, clazz));
    }

    public void beginTransaction() {
        tables = store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
        tables = store.commit();
    }

    /**
     * Stores a new object whose primary key is primaryKeyValue; throws RealmException if the class
     * has no primary key or that key is already stored.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return store.create(clazz, primaryKeyValue);
    }

    /**
     * Copies object and the objects it links to into the store. A copy whose primary key is
     * already stored replaces that row; classes without a primary key get new rows.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return store.copyToRealmOrUpdate(object);
    }

    /**
     * Removes every object of the class.
     */
    public void delete(Class<? extends RealmObject> clazz) {
        store.delete(clazz);
    }
}
