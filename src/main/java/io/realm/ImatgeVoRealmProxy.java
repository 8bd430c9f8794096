/*
 * Maps ImatgeVo objects onto rows of the "class_ImatgeVo" table, where the string "text" is the
 * primary key and "mida" is an optional string. A managed instance gets its row, realm and column
 * indices from realm$injectObjectContext, and its accessors then read and write that row directly.
 * Static methods bring data in from JSON objects, JSON streams or unmanaged objects (copyOrUpdate
 * chooses between copy and update), write rows straight through native table calls (insert,
 * insertOrUpdate), and copy rows back out (createDetachedCopy). Caller-supplied cache maps keep
 * one source object from being handled twice in one operation.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import cat.ccma.tv3.data.entity.vo.ImatgeVo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImatgeVoRealmProxy extends ImatgeVo
    implements RealmObjectProxy, ImatgeVoRealmProxyInterface {

    /**
     * Holds the column index of each persisted field, looked up by name in the schema, so the
     * accessors never assume a column order.
     */
    static final class ImatgeVoColumnInfo extends ColumnInfo {
        long textIndex;
        long midaIndex;

        ImatgeVoColumnInfo(OsSchemaInfo schemaInfo) {
            // The size passed up matches the two columns registered just below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ImatgeVo");
            this.textIndex = addColumnDetails("text", objectSchemaInfo);
            this.midaIndex = addColumnDetails("mida", objectSchemaInfo);
        }

        /**
         * Builds a mutable or immutable snapshot of another instance by copying its indices.
         */
        ImatgeVoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ImatgeVoColumnInfo(this, mutable);
        }

        /**
         * Every index field has to be copied here. A field left out would stay 0 in the copy and
         * point at whatever column has index 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ImatgeVoColumnInfo src = (ImatgeVoColumnInfo) rawSrc;
            final ImatgeVoColumnInfo dst = (ImatgeVoColumnInfo) rawDst;
            dst.textIndex = src.textIndex;
            dst.midaIndex = src.midaIndex;
        }
    }

    /**
     * Built once, when the class loads, and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both stay null until realm$injectObjectContext runs, so no accessor works before then.
     */
    private ImatgeVoColumnInfo columnInfo;
    private ProxyState<ImatgeVo> proxyState;
    /**
     * Unmodifiable, and in the same order as the properties in createExpectedObjectSchemaInfo.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("text");
        fieldNames.add("mida");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState is dereferenced here, so it must already be set when this body runs. The creation
     * paths in this file fill the shared object context just before calling new and clear it
     * afterwards. Marking construction finished switches the setters from their construction
     * behaviour to writing the row.
     */
    ImatgeVoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early if state already exists, so a second call keeps the original row. Otherwise it
     * takes the realm, row, column info, default-value flag and excluded fields from
     * BaseRealm.objectContext, which callers fill with set(...) right before creating the proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ImatgeVoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ImatgeVo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is still usable before reading the string at the text column.
     */
    @SuppressWarnings("cast")
    public String realmGet$text() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.textIndex);
    }

    /**
     * During construction the value is dropped, because the key has already been given to
     * createObjectInternal when the row was made. After construction every call throws
     * RealmException once the realm check passes, even if the value equals the current key.
     */
    public void realmSet$text(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'text' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$mida() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.midaIndex);
    }

    /**
     * Works in two modes. During construction it writes only if the context accepted default
     * values, and then goes through the table with the default flag set. Afterwards it checks the
     * realm and writes the row directly. In both modes a null value is stored as a null cell, not
     * as a string.
     */
    public void realmSet$mida(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.midaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.midaIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.midaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.midaIndex, value);
        }
    }

    /**
     * Flags are set for text and cleared for mida. The first flag marks text as the primary key,
     * which the lookups with table.getPrimaryKey() rely on.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ImatgeVo");
        builder.addPersistedProperty("text", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("mida", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ImatgeVoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ImatgeVoColumnInfo(schemaInfo);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_ImatgeVo";
    }

    /**
     * With update on, it looks for an existing row by text and wraps it in a proxy. Otherwise, or
     * when no row matches, it creates a row with the JSON key; a missing "text" key throws. mida
     * is written only when the key is present, so an update leaves it untouched when the key is
     * absent. For example, {"text":"a"} keeps row a's mida, while {"text":"a","mida":null} clears
     * it.
     */
    @SuppressWarnings("cast")
    public static ImatgeVo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        ImatgeVo obj = null;
        if (update) {
            Table table = realm.getTable(ImatgeVo.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // A null text is never searched for, so rowIndex stays NO_MATCH and a new row is
            // created below.
            if (!json.isNull("text")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("text"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ImatgeVo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ImatgeVoRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // context for the next object built on the thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("text")) {
                if (json.isNull("text")) {
                    // A "text" key present with a null value still creates a row, with a null key.
                    obj = (io.realm.ImatgeVoRealmProxy) realm.createObjectInternal(ImatgeVo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ImatgeVoRealmProxy) realm.createObjectInternal(ImatgeVo.class, json.getString("text"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'text'.");
            }
        }
        final ImatgeVoRealmProxyInterface objProxy = (ImatgeVoRealmProxyInterface) obj;
        if (json.has("mida")) {
            if (json.isNull("mida")) {
                objProxy.realmSet$mida(null);
            } else {
                objProxy.realmSet$mida((String) json.getString("mida"));
            }
        }
        return obj;
    }

    /**
     * Fills a plain ImatgeVo from the stream and then hands it to copyToRealm. The cast relies on
     * the model class implementing the proxy interface. Unknown names are skipped. If a name
     * appears twice, the later value wins. A null value counts as present for the key check. The
     * check comes after endObject, so the whole object is consumed before the call can throw.
     */
    public static ImatgeVo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final ImatgeVo obj = new ImatgeVo();
        final ImatgeVoRealmProxyInterface objProxy = (ImatgeVoRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasText = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("text")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$text((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$text(null);
                }
                hasText = true;
            } else if (name.equals("mida")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mida((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mida(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!hasText) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'text'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a realm with the same path is returned as is. One managed by a
     * realm on another thread is rejected. Otherwise a cached result is reused, or, when update is
     * on, the row is looked up by key. If no row matches, update is switched off and the object is
     * copied. For example, key "x" with update on and no row "x" creates a new row.
     */
    public static ImatgeVo copyOrUpdate(Realm realm, ImatgeVo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The cache is keyed by source object, so repeats within one copy operation map to the row
        // already produced.
        Object cachedRealmObject = cache.get(object);
        ImatgeVo realmObject;
        if (cachedRealmObject != null) {
            realmObject = (ImatgeVo) cachedRealmObject;
        } else {
            realmObject = null;
            if (update) {
                Table table = realm.getTable(ImatgeVo.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((ImatgeVoRealmProxyInterface) object).realmGet$text();
                long rowIndex = table.findFirstString(pkColumnIndex, value);
                if (rowIndex != Table.NO_MATCH) {
                    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ImatgeVo.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.ImatgeVoRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    update = false;
                }
            }
        }

        // update is true here only when an existing row was found, or when the source was already
        // in the cache.
        return (update) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Registers the new row in the cache right after creating it, so a repeat of the same source
     * returns this row instead of trying a second row with the same key.
     */
    public static ImatgeVo copy(Realm realm, ImatgeVo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ImatgeVo) cachedRealmObject;
        }

        // The key is fixed at creation; the false flag tells construction not to accept default
        // values.
        ImatgeVo realmObject = realm.createObjectInternal(ImatgeVo.class, ((ImatgeVoRealmProxyInterface) newObject).realmGet$text(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ImatgeVoRealmProxyInterface realmObjectSource = (ImatgeVoRealmProxyInterface) newObject;
        ImatgeVoRealmProxyInterface realmObjectCopy = (ImatgeVoRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$mida(realmObjectSource.realmGet$mida());
        return realmObject;
    }

    /**
     * An object already managed in this realm is not written again; its existing row index is
     * returned. A key that already exists makes throwDuplicatePrimaryKeyException throw. A null
     * key is not searched, so a row with a null key is always attempted. mida is written only when
     * non-null. The row index is recorded in the cache.
     */
    public static long insert(Realm realm, ImatgeVo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy row = (RealmObjectProxy)object;
            if (row.realmGet$proxyState().getRealm$realm() != null && row.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return row.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ImatgeVo.class);
        long tableNativePtr = table.getNativePtr();
        ImatgeVoColumnInfo columnInfo = (ImatgeVoColumnInfo) realm.getSchema().getColumnInfo(ImatgeVo.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((ImatgeVoRealmProxyInterface) object).realmGet$text();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$mida = ((ImatgeVoRealmProxyInterface)object).realmGet$mida();
        if (realmGet$mida != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midaIndex, rowIndex, realmGet$mida, false);
        }
        return rowIndex;
    }

    /**
     * Same rules as the single insert, applied to each object. Objects already in the cache are
     * skipped. Managed objects in this realm are recorded with their existing row index, and
     * nothing is written for them.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ImatgeVo.class);
        long tableNativePtr = table.getNativePtr();
        ImatgeVoColumnInfo columnInfo = (ImatgeVoColumnInfo) realm.getSchema().getColumnInfo(ImatgeVo.class);
        long pkColumnIndex = table.getPrimaryKey();
        ImatgeVo object = null;
        while (objects.hasNext()) {
            object = (ImatgeVo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy row = (RealmObjectProxy)object;
                    if (row.realmGet$proxyState().getRealm$realm() != null && row.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, row.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((ImatgeVoRealmProxyInterface) object).realmGet$text();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$mida = ((ImatgeVoRealmProxyInterface)object).realmGet$mida();
                if (realmGet$mida != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.midaIndex, rowIndex, realmGet$mida, false);
                }
            }
        }
    }

    /**
     * Unlike insert, an existing row with the same key is reused instead of raising an error. mida
     * is always written, including null, so the row ends up matching the source.
     */
    public static long insertOrUpdate(Realm realm, ImatgeVo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy row = (RealmObjectProxy)object;
            if (row.realmGet$proxyState().getRealm$realm() != null && row.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return row.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ImatgeVo.class);
        long tableNativePtr = table.getNativePtr();
        ImatgeVoColumnInfo columnInfo = (ImatgeVoColumnInfo) realm.getSchema().getColumnInfo(ImatgeVo.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((ImatgeVoRealmProxyInterface) object).realmGet$text();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$mida = ((ImatgeVoRealmProxyInterface)object).realmGet$mida();
        if (realmGet$mida != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midaIndex, rowIndex, realmGet$mida, false);
        } else {
            // Clearing is needed here because the row may be an existing one that still holds an
            // older mida.
            Table.nativeSetNull(tableNativePtr, columnInfo.midaIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Cached objects are skipped, and same-realm managed objects are
     * recorded without any write.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ImatgeVo.class);
        long tableNativePtr = table.getNativePtr();
        ImatgeVoColumnInfo columnInfo = (ImatgeVoColumnInfo) realm.getSchema().getColumnInfo(ImatgeVo.class);
        long pkColumnIndex = table.getPrimaryKey();
        ImatgeVo object = null;
        while (objects.hasNext()) {
            object = (ImatgeVo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy row = (RealmObjectProxy)object;
                    if (row.realmGet$proxyState().getRealm$realm() != null && row.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, row.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((ImatgeVoRealmProxyInterface) object).realmGet$text();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$mida = ((ImatgeVoRealmProxyInterface)object).realmGet$mida();
                if (realmGet$mida != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.midaIndex, rowIndex, realmGet$mida, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.midaIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null object. The cache records the shallowest depth at
     * which each object was copied. A repeat at the same or a deeper depth returns the cached
     * copy. A shallower repeat refills that copy and lowers minDepth. For example, a first visit
     * at depth 3 and a later one at depth 1 refill the copy and set minDepth to 1.
     */
    public static ImatgeVo createDetachedCopy(ImatgeVo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ImatgeVo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ImatgeVo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (ImatgeVo)cachedObject.object;
            }
            unmanagedObject = (ImatgeVo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ImatgeVoRealmProxyInterface unmanagedCopy = (ImatgeVoRealmProxyInterface) unmanagedObject;
        ImatgeVoRealmProxyInterface realmSource = (ImatgeVoRealmProxyInterface) realmObject;
        // unmanagedObject is a plain ImatgeVo, not a proxy, so the proxy's rule against changing
        // text does not apply.
        unmanagedCopy.realmSet$text(realmSource.realmGet$text());
        unmanagedCopy.realmSet$mida(realmSource.realmGet$mida());

        return unmanagedObject;
    }

    /**
     * Copies only mida; text is what identified the target row and cannot change.
     */
    static ImatgeVo update(Realm realm, ImatgeVo realmObject, ImatgeVo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ImatgeVoRealmProxyInterface realmObjectTarget = (ImatgeVoRealmProxyInterface) realmObject;
        ImatgeVoRealmProxyInterface realmObjectSource = (ImatgeVoRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$mida(realmObjectSource.realmGet$mida());
        return realmObject;
    }

    @Override
    public String toString() {
        // Checks validity first, because the getters below check the realm before reading.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ImatgeVo = proxy[");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mida:");
        stringBuilder.append(realmGet$mida() != null ? realmGet$mida() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index, the same three values equals compares, so
     * equal proxies hash alike. The row index is folded into an int by XOR of its high and low
     * halves; for example, index 5 gives 5 ^ 0 = 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two distinct proxy instances are equal when they sit on the same row index of the same table
     * in the same realm path. The class check rejects anything that is not this proxy type.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImatgeVoRealmProxy aImatgeVo = (ImatgeVoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aImatgeVo.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aImatgeVo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aImatgeVo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
