/*
 * Backs VideoItemVo instances with a row in a Realm table and moves data between that row, plain
 * unmanaged VideoItemVo objects and JSON. Each proxy instance holds a ProxyState (owning Realm,
 * row, construction flags) and a VideoItemVoColumnInfo whose column indexes every realmGet$ and
 * realmSet$ accessor uses to reach its cell. Both are filled by realm$injectObjectContext from the
 * thread-local BaseRealm.objectContext, which callers set just before constructing a proxy and
 * clear right after. The static methods describe the expected schema, create or update rows from a
 * JSONObject or a JsonReader stream, copy unmanaged objects in keyed by the String primary key id,
 * bulk-write through native table calls, and copy rows back out to unmanaged objects. Equality and
 * hashing of proxies rest on the Realm path, table name and row index, never on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import cat.ccma.tv3.data.entity.vo.VideoItemVo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of VideoItemVo: each overridden accessor goes straight to the backing row through
 * proxyState and columnInfo instead of to any field inherited from VideoItemVo, so a value read
 * here is always the row's current content.
 */
public class VideoItemVoRealmProxy extends VideoItemVo
        implements RealmObjectProxy, VideoItemVoRealmProxyInterface {

    /**
     * Maps each of the 17 persisted properties to its column index in the table, looked up by
     * property name so the accessors do not depend on the order of columns in the stored file.
     */
    static final class VideoItemVoColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key; the accessors only read it, since realmSet$id refuses changes
         * once construction is finished.
         */
        long idIndex;
        long entradetaIndex;
        long dataCaducitatIndex;
        long versioIndex;
        long duradaIndex;
        long dataPublicacioIndex;
        long dominiIndex;
        long tipusContingutIndex;
        long avantitolIndex;
        long programaIndex;
        long produccioIndex;
        long dataModificacioIndex;
        long titolIndex;
        long dataEmissioIndex;
        long capitolIndex;
        long imatgeIndex;
        long codiEticIndex;

        /**
         * Resolves every index against the object schema named "VideoItemVo"; each name passed to
         * addColumnDetails must match a property declared in createExpectedObjectSchemaInfo, or
         * the lookup cannot find the column.
         */
        VideoItemVoColumnInfo(OsSchemaInfo schemaInfo) {
            // 17 is the number of columns registered below, one per entry in FIELD_NAMES.
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VideoItemVo");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.entradetaIndex = addColumnDetails("entradeta", objectSchemaInfo);
            this.dataCaducitatIndex = addColumnDetails("dataCaducitat", objectSchemaInfo);
            this.versioIndex = addColumnDetails("versio", objectSchemaInfo);
            this.duradaIndex = addColumnDetails("durada", objectSchemaInfo);
            this.dataPublicacioIndex = addColumnDetails("dataPublicacio", objectSchemaInfo);
            this.dominiIndex = addColumnDetails("domini", objectSchemaInfo);
            this.tipusContingutIndex = addColumnDetails("tipusContingut", objectSchemaInfo);
            this.avantitolIndex = addColumnDetails("avantitol", objectSchemaInfo);
            this.programaIndex = addColumnDetails("programa", objectSchemaInfo);
            this.produccioIndex = addColumnDetails("produccio", objectSchemaInfo);
            this.dataModificacioIndex = addColumnDetails("dataModificacio", objectSchemaInfo);
            this.titolIndex = addColumnDetails("titol", objectSchemaInfo);
            this.dataEmissioIndex = addColumnDetails("dataEmissio", objectSchemaInfo);
            this.capitolIndex = addColumnDetails("capitol", objectSchemaInfo);
            this.imatgeIndex = addColumnDetails("imatge", objectSchemaInfo);
            this.codiEticIndex = addColumnDetails("codiEtic", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies its own details, then copy(src, this) carries
         * over the 17 index fields that this subclass adds.
         */
        VideoItemVoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance with the same indexes; the mutable flag is handed to the base
         * class unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VideoItemVoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VideoItemVoColumnInfo src = (VideoItemVoColumnInfo) rawSrc;
            final VideoItemVoColumnInfo dst = (VideoItemVoColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.entradetaIndex = src.entradetaIndex;
            dst.dataCaducitatIndex = src.dataCaducitatIndex;
            dst.versioIndex = src.versioIndex;
            dst.duradaIndex = src.duradaIndex;
            dst.dataPublicacioIndex = src.dataPublicacioIndex;
            dst.dominiIndex = src.dominiIndex;
            dst.tipusContingutIndex = src.tipusContingutIndex;
            dst.avantitolIndex = src.avantitolIndex;
            dst.programaIndex = src.programaIndex;
            dst.produccioIndex = src.produccioIndex;
            dst.dataModificacioIndex = src.dataModificacioIndex;
            dst.titolIndex = src.titolIndex;
            dst.dataEmissioIndex = src.dataEmissioIndex;
            dst.capitolIndex = src.capitolIndex;
            dst.imatgeIndex = src.imatgeIndex;
            dst.codiEticIndex = src.codiEticIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Stays null until realm$injectObjectContext runs; every accessor dereferences it.
     */
    private VideoItemVoColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; every accessor, toString, hashCode and
     * equals dereference it, so they all need a proxy built while an object context was set.
     */
    private ProxyState<VideoItemVo> proxyState;
    /**
     * Property names in the same order as the schema builder and the column info; wrapped as
     * unmodifiable, so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("entradeta");
        fieldNames.add("dataCaducitat");
        fieldNames.add("versio");
        fieldNames.add("durada");
        fieldNames.add("dataPublicacio");
        fieldNames.add("domini");
        fieldNames.add("tipusContingut");
        fieldNames.add("avantitol");
        fieldNames.add("programa");
        fieldNames.add("produccio");
        fieldNames.add("dataModificacio");
        fieldNames.add("titol");
        fieldNames.add("dataEmissio");
        fieldNames.add("capitol");
        fieldNames.add("imatge");
        fieldNames.add("codiEtic");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be set when this body runs; realm$injectObjectContext is the only
     * code here that sets it, and since the field has no initializer, a value assigned during
     * superclass construction is not reset. Marking construction finished switches the setters
     * from the default-value path to normal writes that check validity.
     */
    VideoItemVoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Ignores every call after the first, so a row already attached is never replaced by a later
     * context.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread: it holds whatever the caller put into it just before
        // constructing this proxy, which is why createOrUpdateUsingJsonObject and copyOrUpdate set
        // it and then clear it in a finally block.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Assumes the context was filled with VideoItemVo column info; column info of another
        // class makes this cast throw.
        this.columnInfo = (VideoItemVoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<VideoItemVo>(this);
        // Realm, row, default-value flag and excluded fields all come from the same context, so
        // they describe the same object.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the row is touched so that a read through a Realm that is no longer
     * valid fails instead of reading the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // String columns need no isNull check here: the value comes straight back from getString,
        // unlike the Integer getters, whose getLong yields a primitive.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * The key is set when the row is created (createObjectInternal or createRowWithPrimaryKey take
     * the id as an argument), so copy and update never call this setter on a managed proxy.
     */
    @Override
    public void realmSet$id(String value) {
        // During construction the call is ignored without error, so field initialisation in the
        // model class cannot trip the exception below.
        if (proxyState.isUnderConstruction()) {
            // default value of the field 'id' is not needed by proxy object.
            return;
        }
        // Validity is checked first, so a call on a proxy whose Realm is no longer valid fails
        // there before the key-change exception is thrown.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$entradeta() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.entradetaIndex);
    }

    /**
     * Two paths: while under construction the value is a default and is written through the table
     * only when acceptDefaultValue is set, with the trailing flag true; after construction it is
     * validated and written through the row. A null always becomes setNull on the column rather
     * than a stored string.
     */
    @Override
    public void realmSet$entradeta(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as copy and the update branch of
            // createOrUpdateUsingJsonObject pass, a default set during construction is dropped and
            // the row keeps what it already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Under construction the write goes through the row's table and row index rather than
            // through Row's own setters.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.entradetaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.entradetaIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Only writes after construction check validity; the construction path above returns
        // before reaching this.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Example: realmSet$entradeta(null) on a finished proxy calls setNull on
            // entradetaIndex, so the getter then returns null.
            proxyState.getRow$realm().setNull(columnInfo.entradetaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.entradetaIndex, value);
        }
    }

    /**
     * Date columns are tested with isNull first and return null for an empty cell; otherwise
     * getDate returns the stored instant.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$dataCaducitat() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dataCaducitatIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dataCaducitatIndex);
    }

    /**
     * Same two-path rule as realmSet$entradeta, writing a Date with setDate; null maps to setNull
     * on dataCaducitatIndex.
     */
    @Override
    public void realmSet$dataCaducitat(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataCaducitatIndex, row.getIndex(), true);
            } else {
                // The cast to Date is a no-op on a value already typed Date.
                row.getTable().setDate(columnInfo.dataCaducitatIndex, row.getIndex(), (java.util.Date) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataCaducitatIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.dataCaducitatIndex, (java.util.Date) value);
        }
    }

    /**
     * getLong yields a primitive that cannot carry null, so isNull is checked first; the stored
     * long is then narrowed with (int), which keeps only the low 32 bits of a value outside the
     * int range.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$versio() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.versioIndex)) {
            return null;
        }
        // Example: a stored 7 returns Integer 7.
        return (int) proxyState.getRow$realm().getLong(columnInfo.versioIndex);
    }

    /**
     * The Integer is unboxed to long for setLong; null goes to setNull instead, since unboxing
     * null would throw NullPointerException.
     */
    @Override
    public void realmSet$versio(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.versioIndex, row.getIndex(), true);
            } else {
                // value is auto-unboxed here, which is safe only because the null case was taken
                // just above.
                row.getTable().setLong(columnInfo.versioIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.versioIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.versioIndex, (long) value);
        }
    }

    /**
     * durada is a String column read without an isNull check, like entradeta.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$durada() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.duradaIndex);
    }

    /**
     * Same two-path rule as realmSet$entradeta, applied to duradaIndex.
     */
    @Override
    public void realmSet$durada(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.duradaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.duradaIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.duradaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.duradaIndex, value);
        }
    }

    /**
     * Null-aware Date read for dataPublicacio, as in realmGet$dataCaducitat.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$dataPublicacio() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dataPublicacioIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dataPublicacioIndex);
    }

    /**
     * Same two-path rule as the other Date setters, applied to dataPublicacioIndex.
     */
    @Override
    public void realmSet$dataPublicacio(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataPublicacioIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.dataPublicacioIndex, row.getIndex(), (java.util.Date) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataPublicacioIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.dataPublicacioIndex, (java.util.Date) value);
        }
    }

    /**
     * Plain String read of domini after the validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$domini() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dominiIndex);
    }

    /**
     * Same two-path rule as realmSet$entradeta, applied to dominiIndex.
     */
    @Override
    public void realmSet$domini(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dominiIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dominiIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dominiIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dominiIndex, value);
        }
    }

    /**
     * Plain String read of tipusContingut after the validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$tipusContingut() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tipusContingutIndex);
    }

    /**
     * Same two-path rule as realmSet$entradeta, applied to tipusContingutIndex.
     */
    @Override
    public void realmSet$tipusContingut(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tipusContingutIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tipusContingutIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tipusContingutIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tipusContingutIndex, value);
        }
    }

    /**
     * Plain String read of avantitol after the validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$avantitol() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.avantitolIndex);
    }

    /**
     * Same two-path rule as realmSet$entradeta, applied to avantitolIndex.
     */
    @Override
    public void realmSet$avantitol(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.avantitolIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.avantitolIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.avantitolIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.avantitolIndex, value);
        }
    }

    /**
     * Plain String read of programa after the validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$programa() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.programaIndex);
    }

    /**
     * Same two-path rule as realmSet$entradeta, applied to programaIndex.
     */
    @Override
    public void realmSet$programa(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.programaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.programaIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.programaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.programaIndex, value);
        }
    }

    /**
     * Integer column: isNull first, then the long is narrowed to int, as in realmGet$versio.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$produccio() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.produccioIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.produccioIndex);
    }

    /**
     * Integer is unboxed to long only in the non-null branches; null maps to setNull on
     * produccioIndex.
     */
    @Override
    public void realmSet$produccio(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.produccioIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.produccioIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.produccioIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.produccioIndex, (long) value);
        }
    }

    /**
     * Null-aware Date read for dataModificacio, as in realmGet$dataCaducitat.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$dataModificacio() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dataModificacioIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dataModificacioIndex);
    }

    /**
     * Same two-path rule as the other Date setters, applied to dataModificacioIndex.
     */
    @Override
    public void realmSet$dataModificacio(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataModificacioIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.dataModificacioIndex, row.getIndex(), (java.util.Date) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataModificacioIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.dataModificacioIndex, (java.util.Date) value);
        }
    }

    /**
     * Plain String read of titol after the validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$titol() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titolIndex);
    }

    /**
     * Same two-path rule as realmSet$entradeta, applied to titolIndex.
     */
    @Override
    public void realmSet$titol(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titolIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titolIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titolIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titolIndex, value);
        }
    }

    /**
     * Null-aware Date read for dataEmissio, as in realmGet$dataCaducitat.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$dataEmissio() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dataEmissioIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dataEmissioIndex);
    }

    /**
     * Same two-path rule as the other Date setters, applied to dataEmissioIndex.
     */
    @Override
    public void realmSet$dataEmissio(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataEmissioIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.dataEmissioIndex, row.getIndex(), (java.util.Date) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataEmissioIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.dataEmissioIndex, (java.util.Date) value);
        }
    }

    /**
     * Integer column: isNull first, then narrowed from long to int, as in realmGet$versio.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$capitol() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.capitolIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.capitolIndex);
    }

    /**
     * Integer is unboxed to long only in the non-null branches; null maps to setNull on
     * capitolIndex.
     */
    @Override
    public void realmSet$capitol(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.capitolIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.capitolIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.capitolIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.capitolIndex, (long) value);
        }
    }

    /**
     * Plain String read of imatge after the validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$imatge() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imatgeIndex);
    }

    /**
     * Same two-path rule as realmSet$entradeta, applied to imatgeIndex.
     */
    @Override
    public void realmSet$imatge(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imatgeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.imatgeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imatgeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.imatgeIndex, value);
        }
    }

    /**
     * Plain String read of codiEtic after the validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$codiEtic() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codiEticIndex);
    }

    /**
     * Same two-path rule as realmSet$entradeta, applied to codiEticIndex.
     */
    @Override
    public void realmSet$codiEtic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codiEticIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.codiEticIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codiEticIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codiEticIndex, value);
        }
    }

    /**
     * Declares the 17 properties in the same order as FIELD_NAMES. The types must agree with the
     * accessors: DATE columns are read with getDate, INTEGER columns with getLong, STRING columns
     * with getString. Only id passes true for the three boolean flags; every other property passes
     * false for all three, and their setters accept and store null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VideoItemVo");
        // id is the column that table.getPrimaryKey() resolves to in the lookup code below, which
        // searches it with findFirstString.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("entradeta", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dataCaducitat", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("versio", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("durada", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dataPublicacio", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("domini", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tipusContingut", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("avantitol", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("programa", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("produccio", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("dataModificacio", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("titol", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dataEmissio", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("capitol", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("imatge", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("codiEtic", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built once at class load, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new column info whose indexes come from the given schema, so it reflects
     * that schema's column layout.
     */
    public static VideoItemVoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VideoItemVoColumnInfo(schemaInfo);
    }

    /**
     * The stored table name is the model name with the "class_" prefix.
     */
    public static String getTableName() {
        return "class_VideoItemVo";
    }

    /**
     * Returns the shared unmodifiable list; any attempt to add or remove entries throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set and a JSON id matching an existing row, wraps that row; otherwise creates a
     * new row keyed by the JSON id. It then writes only the properties whose keys appear in the
     * JSON, so absent keys leave the row untouched. Throws IllegalArgumentException when the id
     * key is missing and no existing row was found.
     */
    @SuppressWarnings("cast")
    public static VideoItemVo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty list: no field is excluded when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        io.realm.VideoItemVoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(VideoItemVo.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Stays NO_MATCH unless a non-null id is found, which sends control to the create
            // branch below.
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a missing key and for JSON null, so a lookup is
            // made only for an id that is present and non-null.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // Only when a row matched is a proxy built for it; otherwise obj stays null and a new
            // row is created below.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue false keeps construction-time defaults from overwriting
                    // the existing row; the finally block clears the context so a later
                    // construction on this thread does not pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(VideoItemVo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.VideoItemVoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update was false or no row matched the id.
        if (obj == null) {
            // A missing id key throws here; an id given as JSON null still creates a row, keyed by
            // null.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // true is passed for acceptDefaultValue, so defaults applied while the new object
                // is built are written to the row.
                obj = (io.realm.VideoItemVoRealmProxy) realm.createObjectInternal(VideoItemVo.class, null, true, excludeFields);
            } else {
                obj = (io.realm.VideoItemVoRealmProxy) realm.createObjectInternal(VideoItemVo.class, json.getString("id"), true, excludeFields);
            }
        }
        // Each property follows the same pattern: absent key leaves the value alone, JSON null
        // stores null, anything else is converted and stored. Example: {"id":"a","titol":null}
        // with update true and an existing row "a" changes only titol, to null.
        if (json.has("entradeta")) {
            if (json.isNull("entradeta")) {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$entradeta(null);
            } else {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$entradeta((String) json.getString("entradeta"));
            }
        }
        // Dates accept either form: a JSON string is parsed by JsonUtils.stringToDate, any other
        // value is read with getLong as epoch milliseconds.
        if (json.has("dataCaducitat")) {
            if (json.isNull("dataCaducitat")) {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$dataCaducitat(null);
            } else {
                // Example: "dataCaducitat": 0 is not a String, so it becomes new Date(0); a
                // negative number is stored the same way, with no lower bound here.
                Object timestamp = json.get("dataCaducitat");
                if (timestamp instanceof String) {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$dataCaducitat(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$dataCaducitat(new Date(json.getLong("dataCaducitat")));
                }
            }
        }
        // getInt throws JSONException when the value cannot be read as a number.
        if (json.has("versio")) {
            if (json.isNull("versio")) {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$versio(null);
            } else {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$versio((int) json.getInt("versio"));
            }
        }
        if (json.has("durada")) {
            if (json.isNull("durada")) {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$durada(null);
            } else {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$durada((String) json.getString("durada"));
            }
        }
        // Same string-or-milliseconds handling as dataCaducitat.
        if (json.has("dataPublicacio")) {
            if (json.isNull("dataPublicacio")) {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$dataPublicacio(null);
            } else {
                Object timestamp = json.get("dataPublicacio");
                if (timestamp instanceof String) {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$dataPublicacio(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$dataPublicacio(new Date(json.getLong("dataPublicacio")));
                }
            }
        }
        if (json.has("domini")) {
            if (json.isNull("domini")) {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$domini(null);
            } else {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$domini((String) json.getString("domini"));
            }
        }
        if (json.has("tipusContingut")) {
            if (json.isNull("tipusContingut")) {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$tipusContingut(null);
            } else {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$tipusContingut((String) json.getString("tipusContingut"));
            }
        }
        if (json.has("avantitol")) {
            if (json.isNull("avantitol")) {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$avantitol(null);
            } else {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$avantitol((String) json.getString("avantitol"));
            }
        }
        if (json.has("programa")) {
            if (json.isNull("programa")) {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$programa(null);
            } else {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$programa((String) json.getString("programa"));
            }
        }
        // Same numeric handling as versio; a non-numeric value throws JSONException.
        if (json.has("produccio")) {
            if (json.isNull("produccio")) {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$produccio(null);
            } else {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$produccio((int) json.getInt("produccio"));
            }
        }
        // Same string-or-milliseconds handling as dataCaducitat.
        if (json.has("dataModificacio")) {
            if (json.isNull("dataModificacio")) {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$dataModificacio(null);
            } else {
                Object timestamp = json.get("dataModificacio");
                if (timestamp instanceof String) {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$dataModificacio(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$dataModificacio(new Date(json.getLong("dataModificacio")));
                }
            }
        }
        if (json.has("titol")) {
            if (json.isNull("titol")) {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$titol(null);
            } else {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$titol((String) json.getString("titol"));
            }
        }
        // Same string-or-milliseconds handling as dataCaducitat.
        if (json.has("dataEmissio")) {
            if (json.isNull("dataEmissio")) {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$dataEmissio(null);
            } else {
                Object timestamp = json.get("dataEmissio");
                if (timestamp instanceof String) {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$dataEmissio(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$dataEmissio(new Date(json.getLong("dataEmissio")));
                }
            }
        }
        // Same numeric handling as versio.
        if (json.has("capitol")) {
            if (json.isNull("capitol")) {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$capitol(null);
            } else {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$capitol((int) json.getInt("capitol"));
            }
        }
        if (json.has("imatge")) {
            if (json.isNull("imatge")) {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$imatge(null);
            } else {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$imatge((String) json.getString("imatge"));
            }
        }
        // Last property; any JSON key not matched above is ignored by this method.
        if (json.has("codiEtic")) {
            if (json.isNull("codiEtic")) {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$codiEtic(null);
            } else {
                ((VideoItemVoRealmProxyInterface) obj).realmSet$codiEtic((String) json.getString("codiEtic"));
            }
        }
        // Returns the managed proxy, either the wrapped existing row or the new object.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged VideoItemVo, then copies it in
     * with copyToRealm; unlike the JSONObject variant it has no update mode and sets every key it
     * meets, including nulls.
     */
    @SuppressWarnings("cast")
    public static VideoItemVo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        VideoItemVo obj = new VideoItemVo();
        // Set as soon as the "id" key is seen, even when its value is null, so a null id passes
        // the check after the loop.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token must be consumed with skipValue before the next nextName, otherwise
                // the reader would still be positioned on the value.
                if (reader.peek() != JsonToken.NULL) {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("entradeta")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$entradeta((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$entradeta(null);
                }
            } else if (name.equals("dataCaducitat")) {
                // Three cases per date: JSON null stores null, a NUMBER is epoch milliseconds,
                // anything else is read as a string and parsed by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$dataCaducitat(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps of 0 or more are stored; -1 or lower leaves the field as it
                    // was. Example: 0 becomes the epoch, -5 is read and dropped.
                    if (timestamp > -1) {
                        ((VideoItemVoRealmProxyInterface) obj).realmSet$dataCaducitat(new Date(timestamp));
                    }
                } else {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$dataCaducitat(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("versio")) {
                // nextInt fails on a token that is not an int, such as a fraction.
                if (reader.peek() != JsonToken.NULL) {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$versio((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$versio(null);
                }
            } else if (name.equals("durada")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$durada((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$durada(null);
                }
            } else if (name.equals("dataPublicacio")) {
                // Same null, number and string handling as dataCaducitat, including dropping
                // timestamps below 0.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$dataPublicacio(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((VideoItemVoRealmProxyInterface) obj).realmSet$dataPublicacio(new Date(timestamp));
                    }
                } else {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$dataPublicacio(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("domini")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$domini((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$domini(null);
                }
            } else if (name.equals("tipusContingut")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$tipusContingut((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$tipusContingut(null);
                }
            } else if (name.equals("avantitol")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$avantitol((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$avantitol(null);
                }
            } else if (name.equals("programa")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$programa((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$programa(null);
                }
            } else if (name.equals("produccio")) {
                // Same integer handling as versio.
                if (reader.peek() != JsonToken.NULL) {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$produccio((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$produccio(null);
                }
            } else if (name.equals("dataModificacio")) {
                // Same null, number and string handling as dataCaducitat.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$dataModificacio(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((VideoItemVoRealmProxyInterface) obj).realmSet$dataModificacio(new Date(timestamp));
                    }
                } else {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$dataModificacio(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("titol")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$titol((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$titol(null);
                }
            } else if (name.equals("dataEmissio")) {
                // Same null, number and string handling as dataCaducitat.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$dataEmissio(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((VideoItemVoRealmProxyInterface) obj).realmSet$dataEmissio(new Date(timestamp));
                    }
                } else {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$dataEmissio(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("capitol")) {
                // Same integer handling as versio.
                if (reader.peek() != JsonToken.NULL) {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$capitol((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$capitol(null);
                }
            } else if (name.equals("imatge")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$imatge((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$imatge(null);
                }
            } else if (name.equals("codiEtic")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$codiEtic((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((VideoItemVoRealmProxyInterface) obj).realmSet$codiEtic(null);
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        // The object is closed before the key check, so the stream is fully consumed even when the
        // exception below is thrown.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Returns the managed copy; the unmanaged obj filled above is not returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed VideoItemVo for the given object: the object itself if it already lives in
     * this Realm file, a cached result if it was handled earlier in the same operation, an updated
     * existing row when update is set and the id matches, or a new row otherwise.
     */
    public static VideoItemVo copyOrUpdate(Realm realm, VideoItemVo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Objects already attached to some Realm are checked before any copying happens.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // An object from a Realm instance on another thread is refused outright.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means it is already stored here, so it is returned as is, without a
            // copy.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The context is fetched here but only set and used in the update branch below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result for one operation, so an object
        // met twice maps to the same row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VideoItemVo) cachedRealmObject;
        }
        VideoItemVo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(VideoItemVo.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Looks up the existing row by the source object's id.
            long rowIndex = table.findFirstString(pkColumnIndex, ((VideoItemVoRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                // No match turns update into a plain copy, which creates a new row.
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue false keeps the existing row's contents from being
                    // overwritten by defaults during construction.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(VideoItemVo.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.VideoItemVoRealmProxy();
                    // Cached before the fields are written, so a later visit of the same object in
                    // this operation reuses the proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Example: update true and a matching id, so update() overwrites the 16 non-key fields;
        // otherwise copy() creates a new row with the same id.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source id and copies the 16 other fields one by one through
     * the managed setters.
     */
    public static VideoItemVo copy(Realm realm, VideoItemVo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A cache hit returns the earlier result and writes nothing.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VideoItemVo) cachedRealmObject;
        }
        // The key must go in here, at creation, because realmSet$id throws once construction is
        // finished; false for acceptDefaultValue drops construction defaults before the fields are
        // copied below.
        VideoItemVo realmObject = realm.createObjectInternal(VideoItemVo.class, ((VideoItemVoRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Cached before the fields are copied, so another visit of newObject during this operation
        // returns this object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$entradeta(((VideoItemVoRealmProxyInterface) newObject).realmGet$entradeta());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$dataCaducitat(((VideoItemVoRealmProxyInterface) newObject).realmGet$dataCaducitat());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$versio(((VideoItemVoRealmProxyInterface) newObject).realmGet$versio());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$durada(((VideoItemVoRealmProxyInterface) newObject).realmGet$durada());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$dataPublicacio(((VideoItemVoRealmProxyInterface) newObject).realmGet$dataPublicacio());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$domini(((VideoItemVoRealmProxyInterface) newObject).realmGet$domini());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$tipusContingut(((VideoItemVoRealmProxyInterface) newObject).realmGet$tipusContingut());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$avantitol(((VideoItemVoRealmProxyInterface) newObject).realmGet$avantitol());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$programa(((VideoItemVoRealmProxyInterface) newObject).realmGet$programa());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$produccio(((VideoItemVoRealmProxyInterface) newObject).realmGet$produccio());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$dataModificacio(((VideoItemVoRealmProxyInterface) newObject).realmGet$dataModificacio());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$titol(((VideoItemVoRealmProxyInterface) newObject).realmGet$titol());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$dataEmissio(((VideoItemVoRealmProxyInterface) newObject).realmGet$dataEmissio());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$capitol(((VideoItemVoRealmProxyInterface) newObject).realmGet$capitol());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$imatge(((VideoItemVoRealmProxyInterface) newObject).realmGet$imatge());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$codiEtic(((VideoItemVoRealmProxyInterface) newObject).realmGet$codiEtic());
        // Returns the new managed object, now holding every field of newObject.
        return realmObject;
    }

    /**
     * Writes one object as a new row through raw native table calls and returns its row index. An
     * object already stored in this Realm file is not written again; its own row index is
     * returned.
     */
    public static long insert(Realm realm, VideoItemVo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(VideoItemVo.class);
        // The native pointer is taken once and reused by every native setter call below.
        long tableNativePtr = table.getNativePtr();
        VideoItemVoColumnInfo columnInfo = (VideoItemVoColumnInfo) realm.getSchema().getColumnInfo(VideoItemVo.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((VideoItemVoRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null key skips the lookup, and the row is created with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            // An existing row with the same key makes this throw; insert never overwrites.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row index for the object so the bulk variant can skip it if it appears
        // again.
        cache.put(object, rowIndex);
        String realmGet$entradeta = ((VideoItemVoRealmProxyInterface) object).realmGet$entradeta();
        // Null values are not written, so those columns keep whatever the new row was created
        // with.
        if (realmGet$entradeta != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entradetaIndex, rowIndex, realmGet$entradeta, false);
        }
        java.util.Date realmGet$dataCaducitat = ((VideoItemVoRealmProxyInterface) object).realmGet$dataCaducitat();
        if (realmGet$dataCaducitat != null) {
            // Dates are stored by their epoch milliseconds from getTime().
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataCaducitatIndex, rowIndex, realmGet$dataCaducitat.getTime(), false);
        }
        Integer realmGet$versio = ((VideoItemVoRealmProxyInterface) object).realmGet$versio();
        if (realmGet$versio != null) {
            // Integers are widened to long for the native setter.
            Table.nativeSetLong(tableNativePtr, columnInfo.versioIndex, rowIndex, realmGet$versio.longValue(), false);
        }
        String realmGet$durada = ((VideoItemVoRealmProxyInterface) object).realmGet$durada();
        if (realmGet$durada != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.duradaIndex, rowIndex, realmGet$durada, false);
        }
        java.util.Date realmGet$dataPublicacio = ((VideoItemVoRealmProxyInterface) object).realmGet$dataPublicacio();
        if (realmGet$dataPublicacio != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataPublicacioIndex, rowIndex, realmGet$dataPublicacio.getTime(), false);
        }
        String realmGet$domini = ((VideoItemVoRealmProxyInterface) object).realmGet$domini();
        if (realmGet$domini != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dominiIndex, rowIndex, realmGet$domini, false);
        }
        String realmGet$tipusContingut = ((VideoItemVoRealmProxyInterface) object).realmGet$tipusContingut();
        if (realmGet$tipusContingut != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipusContingutIndex, rowIndex, realmGet$tipusContingut, false);
        }
        String realmGet$avantitol = ((VideoItemVoRealmProxyInterface) object).realmGet$avantitol();
        if (realmGet$avantitol != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avantitolIndex, rowIndex, realmGet$avantitol, false);
        }
        String realmGet$programa = ((VideoItemVoRealmProxyInterface) object).realmGet$programa();
        if (realmGet$programa != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.programaIndex, rowIndex, realmGet$programa, false);
        }
        Integer realmGet$produccio = ((VideoItemVoRealmProxyInterface) object).realmGet$produccio();
        if (realmGet$produccio != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.produccioIndex, rowIndex, realmGet$produccio.longValue(), false);
        }
        java.util.Date realmGet$dataModificacio = ((VideoItemVoRealmProxyInterface) object).realmGet$dataModificacio();
        if (realmGet$dataModificacio != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataModificacioIndex, rowIndex, realmGet$dataModificacio.getTime(), false);
        }
        String realmGet$titol = ((VideoItemVoRealmProxyInterface) object).realmGet$titol();
        if (realmGet$titol != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titolIndex, rowIndex, realmGet$titol, false);
        }
        java.util.Date realmGet$dataEmissio = ((VideoItemVoRealmProxyInterface) object).realmGet$dataEmissio();
        if (realmGet$dataEmissio != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataEmissioIndex, rowIndex, realmGet$dataEmissio.getTime(), false);
        }
        Integer realmGet$capitol = ((VideoItemVoRealmProxyInterface) object).realmGet$capitol();
        if (realmGet$capitol != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.capitolIndex, rowIndex, realmGet$capitol.longValue(), false);
        }
        String realmGet$imatge = ((VideoItemVoRealmProxyInterface) object).realmGet$imatge();
        if (realmGet$imatge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imatgeIndex, rowIndex, realmGet$imatge, false);
        }
        String realmGet$codiEtic = ((VideoItemVoRealmProxyInterface) object).realmGet$codiEtic();
        if (realmGet$codiEtic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codiEticIndex, rowIndex, realmGet$codiEtic, false);
        }
        // Returns the index of the row just created.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer, column info and key column are resolved
     * once, then each object is written as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(VideoItemVo.class);
        long tableNativePtr = table.getNativePtr();
        VideoItemVoColumnInfo columnInfo = (VideoItemVoColumnInfo) realm.getSchema().getColumnInfo(VideoItemVo.class);
        long pkColumnIndex = table.getPrimaryKey();
        VideoItemVo object = null;
        while (objects.hasNext()) {
            object = (VideoItemVo) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator is
            // written only once.
            if(!cache.containsKey(object)) {
                // An object already stored in this Realm file is recorded with its own row index
                // and not written again.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((VideoItemVoRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                } else {
                    // A duplicate key throws in the middle of the loop; rows written for earlier
                    // objects by this call are not removed here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before the fields are written, matching the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$entradeta = ((VideoItemVoRealmProxyInterface) object).realmGet$entradeta();
                // As in the single-object insert, null values are skipped on the new row.
                if (realmGet$entradeta != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.entradetaIndex, rowIndex, realmGet$entradeta, false);
                }
                java.util.Date realmGet$dataCaducitat = ((VideoItemVoRealmProxyInterface) object).realmGet$dataCaducitat();
                if (realmGet$dataCaducitat != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataCaducitatIndex, rowIndex, realmGet$dataCaducitat.getTime(), false);
                }
                Integer realmGet$versio = ((VideoItemVoRealmProxyInterface) object).realmGet$versio();
                if (realmGet$versio != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.versioIndex, rowIndex, realmGet$versio.longValue(), false);
                }
                String realmGet$durada = ((VideoItemVoRealmProxyInterface) object).realmGet$durada();
                if (realmGet$durada != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.duradaIndex, rowIndex, realmGet$durada, false);
                }
                java.util.Date realmGet$dataPublicacio = ((VideoItemVoRealmProxyInterface) object).realmGet$dataPublicacio();
                if (realmGet$dataPublicacio != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataPublicacioIndex, rowIndex, realmGet$dataPublicacio.getTime(), false);
                }
                String realmGet$domini = ((VideoItemVoRealmProxyInterface) object).realmGet$domini();
                if (realmGet$domini != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dominiIndex, rowIndex, realmGet$domini, false);
                }
                String realmGet$tipusContingut = ((VideoItemVoRealmProxyInterface) object).realmGet$tipusContingut();
                if (realmGet$tipusContingut != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tipusContingutIndex, rowIndex, realmGet$tipusContingut, false);
                }
                String realmGet$avantitol = ((VideoItemVoRealmProxyInterface) object).realmGet$avantitol();
                if (realmGet$avantitol != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avantitolIndex, rowIndex, realmGet$avantitol, false);
                }
                String realmGet$programa = ((VideoItemVoRealmProxyInterface) object).realmGet$programa();
                if (realmGet$programa != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.programaIndex, rowIndex, realmGet$programa, false);
                }
                Integer realmGet$produccio = ((VideoItemVoRealmProxyInterface) object).realmGet$produccio();
                if (realmGet$produccio != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.produccioIndex, rowIndex, realmGet$produccio.longValue(), false);
                }
                java.util.Date realmGet$dataModificacio = ((VideoItemVoRealmProxyInterface) object).realmGet$dataModificacio();
                if (realmGet$dataModificacio != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataModificacioIndex, rowIndex, realmGet$dataModificacio.getTime(), false);
                }
                String realmGet$titol = ((VideoItemVoRealmProxyInterface) object).realmGet$titol();
                if (realmGet$titol != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titolIndex, rowIndex, realmGet$titol, false);
                }
                java.util.Date realmGet$dataEmissio = ((VideoItemVoRealmProxyInterface) object).realmGet$dataEmissio();
                if (realmGet$dataEmissio != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataEmissioIndex, rowIndex, realmGet$dataEmissio.getTime(), false);
                }
                Integer realmGet$capitol = ((VideoItemVoRealmProxyInterface) object).realmGet$capitol();
                if (realmGet$capitol != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.capitolIndex, rowIndex, realmGet$capitol.longValue(), false);
                }
                String realmGet$imatge = ((VideoItemVoRealmProxyInterface) object).realmGet$imatge();
                if (realmGet$imatge != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imatgeIndex, rowIndex, realmGet$imatge, false);
                }
                String realmGet$codiEtic = ((VideoItemVoRealmProxyInterface) object).realmGet$codiEtic();
                if (realmGet$codiEtic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codiEticIndex, rowIndex, realmGet$codiEtic, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused instead of rejected, and every non-key
     * column is written, nulls included, so the row ends up matching the object.
     */
    public static long insertOrUpdate(Realm realm, VideoItemVo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(VideoItemVo.class);
        long tableNativePtr = table.getNativePtr();
        VideoItemVoColumnInfo columnInfo = (VideoItemVoColumnInfo) realm.getSchema().getColumnInfo(VideoItemVo.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((VideoItemVoRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // Lookup by key; a null key skips it and a row is created with a null key.
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing key creates a row; an existing row is written over in place.
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        // Records the row index, whether the row was created or reused.
        cache.put(object, rowIndex);
        String realmGet$entradeta = ((VideoItemVoRealmProxyInterface) object).realmGet$entradeta();
        if (realmGet$entradeta != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entradetaIndex, rowIndex, realmGet$entradeta, false);
        } else {
            // Nulls are written explicitly because a reused row may hold older values. Example:
            // the stored entradeta is "x" and the object's is null, so the cell is cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.entradetaIndex, rowIndex, false);
        }
        java.util.Date realmGet$dataCaducitat = ((VideoItemVoRealmProxyInterface) object).realmGet$dataCaducitat();
        if (realmGet$dataCaducitat != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataCaducitatIndex, rowIndex, realmGet$dataCaducitat.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataCaducitatIndex, rowIndex, false);
        }
        Integer realmGet$versio = ((VideoItemVoRealmProxyInterface) object).realmGet$versio();
        if (realmGet$versio != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.versioIndex, rowIndex, realmGet$versio.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versioIndex, rowIndex, false);
        }
        String realmGet$durada = ((VideoItemVoRealmProxyInterface) object).realmGet$durada();
        if (realmGet$durada != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.duradaIndex, rowIndex, realmGet$durada, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.duradaIndex, rowIndex, false);
        }
        java.util.Date realmGet$dataPublicacio = ((VideoItemVoRealmProxyInterface) object).realmGet$dataPublicacio();
        if (realmGet$dataPublicacio != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataPublicacioIndex, rowIndex, realmGet$dataPublicacio.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataPublicacioIndex, rowIndex, false);
        }
        String realmGet$domini = ((VideoItemVoRealmProxyInterface) object).realmGet$domini();
        if (realmGet$domini != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dominiIndex, rowIndex, realmGet$domini, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dominiIndex, rowIndex, false);
        }
        String realmGet$tipusContingut = ((VideoItemVoRealmProxyInterface) object).realmGet$tipusContingut();
        if (realmGet$tipusContingut != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipusContingutIndex, rowIndex, realmGet$tipusContingut, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tipusContingutIndex, rowIndex, false);
        }
        String realmGet$avantitol = ((VideoItemVoRealmProxyInterface) object).realmGet$avantitol();
        if (realmGet$avantitol != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avantitolIndex, rowIndex, realmGet$avantitol, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avantitolIndex, rowIndex, false);
        }
        String realmGet$programa = ((VideoItemVoRealmProxyInterface) object).realmGet$programa();
        if (realmGet$programa != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.programaIndex, rowIndex, realmGet$programa, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.programaIndex, rowIndex, false);
        }
        Integer realmGet$produccio = ((VideoItemVoRealmProxyInterface) object).realmGet$produccio();
        if (realmGet$produccio != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.produccioIndex, rowIndex, realmGet$produccio.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.produccioIndex, rowIndex, false);
        }
        java.util.Date realmGet$dataModificacio = ((VideoItemVoRealmProxyInterface) object).realmGet$dataModificacio();
        if (realmGet$dataModificacio != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataModificacioIndex, rowIndex, realmGet$dataModificacio.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataModificacioIndex, rowIndex, false);
        }
        String realmGet$titol = ((VideoItemVoRealmProxyInterface) object).realmGet$titol();
        if (realmGet$titol != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titolIndex, rowIndex, realmGet$titol, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titolIndex, rowIndex, false);
        }
        java.util.Date realmGet$dataEmissio = ((VideoItemVoRealmProxyInterface) object).realmGet$dataEmissio();
        if (realmGet$dataEmissio != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataEmissioIndex, rowIndex, realmGet$dataEmissio.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataEmissioIndex, rowIndex, false);
        }
        Integer realmGet$capitol = ((VideoItemVoRealmProxyInterface) object).realmGet$capitol();
        if (realmGet$capitol != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.capitolIndex, rowIndex, realmGet$capitol.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.capitolIndex, rowIndex, false);
        }
        String realmGet$imatge = ((VideoItemVoRealmProxyInterface) object).realmGet$imatge();
        if (realmGet$imatge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imatgeIndex, rowIndex, realmGet$imatge, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imatgeIndex, rowIndex, false);
        }
        String realmGet$codiEtic = ((VideoItemVoRealmProxyInterface) object).realmGet$codiEtic();
        if (realmGet$codiEtic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codiEticIndex, rowIndex, realmGet$codiEtic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codiEticIndex, rowIndex, false);
        }
        // Returns the index of the created or reused row.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: shared lookups are done once, objects already in the cache are
     * skipped, and each remaining object is written over a matching row or into a new one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(VideoItemVo.class);
        long tableNativePtr = table.getNativePtr();
        VideoItemVoColumnInfo columnInfo = (VideoItemVoColumnInfo) realm.getSchema().getColumnInfo(VideoItemVo.class);
        long pkColumnIndex = table.getPrimaryKey();
        VideoItemVo object = null;
        while (objects.hasNext()) {
            object = (VideoItemVo) objects.next();
            if(!cache.containsKey(object)) {
                // An object already stored in this Realm file is recorded with its row index and
                // left as is.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((VideoItemVoRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Only a missing key creates a row; a matching row is reused.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$entradeta = ((VideoItemVoRealmProxyInterface) object).realmGet$entradeta();
                if (realmGet$entradeta != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.entradetaIndex, rowIndex, realmGet$entradeta, false);
                } else {
                    // As in the single-object form, nulls are written so a reused row is fully
                    // overwritten.
                    Table.nativeSetNull(tableNativePtr, columnInfo.entradetaIndex, rowIndex, false);
                }
                java.util.Date realmGet$dataCaducitat = ((VideoItemVoRealmProxyInterface) object).realmGet$dataCaducitat();
                if (realmGet$dataCaducitat != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataCaducitatIndex, rowIndex, realmGet$dataCaducitat.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dataCaducitatIndex, rowIndex, false);
                }
                Integer realmGet$versio = ((VideoItemVoRealmProxyInterface) object).realmGet$versio();
                if (realmGet$versio != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.versioIndex, rowIndex, realmGet$versio.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.versioIndex, rowIndex, false);
                }
                String realmGet$durada = ((VideoItemVoRealmProxyInterface) object).realmGet$durada();
                if (realmGet$durada != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.duradaIndex, rowIndex, realmGet$durada, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.duradaIndex, rowIndex, false);
                }
                java.util.Date realmGet$dataPublicacio = ((VideoItemVoRealmProxyInterface) object).realmGet$dataPublicacio();
                if (realmGet$dataPublicacio != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataPublicacioIndex, rowIndex, realmGet$dataPublicacio.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dataPublicacioIndex, rowIndex, false);
                }
                String realmGet$domini = ((VideoItemVoRealmProxyInterface) object).realmGet$domini();
                if (realmGet$domini != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dominiIndex, rowIndex, realmGet$domini, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dominiIndex, rowIndex, false);
                }
                String realmGet$tipusContingut = ((VideoItemVoRealmProxyInterface) object).realmGet$tipusContingut();
                if (realmGet$tipusContingut != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tipusContingutIndex, rowIndex, realmGet$tipusContingut, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tipusContingutIndex, rowIndex, false);
                }
                String realmGet$avantitol = ((VideoItemVoRealmProxyInterface) object).realmGet$avantitol();
                if (realmGet$avantitol != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avantitolIndex, rowIndex, realmGet$avantitol, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.avantitolIndex, rowIndex, false);
                }
                String realmGet$programa = ((VideoItemVoRealmProxyInterface) object).realmGet$programa();
                if (realmGet$programa != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.programaIndex, rowIndex, realmGet$programa, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.programaIndex, rowIndex, false);
                }
                Integer realmGet$produccio = ((VideoItemVoRealmProxyInterface) object).realmGet$produccio();
                if (realmGet$produccio != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.produccioIndex, rowIndex, realmGet$produccio.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.produccioIndex, rowIndex, false);
                }
                java.util.Date realmGet$dataModificacio = ((VideoItemVoRealmProxyInterface) object).realmGet$dataModificacio();
                if (realmGet$dataModificacio != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataModificacioIndex, rowIndex, realmGet$dataModificacio.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dataModificacioIndex, rowIndex, false);
                }
                String realmGet$titol = ((VideoItemVoRealmProxyInterface) object).realmGet$titol();
                if (realmGet$titol != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titolIndex, rowIndex, realmGet$titol, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titolIndex, rowIndex, false);
                }
                java.util.Date realmGet$dataEmissio = ((VideoItemVoRealmProxyInterface) object).realmGet$dataEmissio();
                if (realmGet$dataEmissio != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataEmissioIndex, rowIndex, realmGet$dataEmissio.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dataEmissioIndex, rowIndex, false);
                }
                Integer realmGet$capitol = ((VideoItemVoRealmProxyInterface) object).realmGet$capitol();
                if (realmGet$capitol != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.capitolIndex, rowIndex, realmGet$capitol.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.capitolIndex, rowIndex, false);
                }
                String realmGet$imatge = ((VideoItemVoRealmProxyInterface) object).realmGet$imatge();
                if (realmGet$imatge != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imatgeIndex, rowIndex, realmGet$imatge, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imatgeIndex, rowIndex, false);
                }
                String realmGet$codiEtic = ((VideoItemVoRealmProxyInterface) object).realmGet$codiEtic();
                if (realmGet$codiEtic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codiEticIndex, rowIndex, realmGet$codiEtic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codiEticIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a row into a new unmanaged VideoItemVo. The cache maps each source to its copy and
     * the smallest depth at which it was reached, so an object is copied once per operation, and
     * again only when it is reached at a smaller depth.
     */
    public static VideoItemVo createDetachedCopy(VideoItemVo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at depth 0 makes a copy and one at depth 1 returns
        // null; a null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VideoItemVo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VideoItemVo();
            // The new copy is cached with the current depth before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: cached at depth 2 and reached again at depth 3 or 2, so the cached copy is
            // returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (VideoItemVo) cachedObject.object;
            }
            unmanagedObject = (VideoItemVo) cachedObject.object;
            // Reached at a smaller depth than before, such as 1 after 2: the same unmanaged object
            // is reused, its recorded depth lowered and its fields filled again below.
            cachedObject.minDepth = currentDepth;
        }
        ((VideoItemVoRealmProxyInterface) unmanagedObject).realmSet$id(((VideoItemVoRealmProxyInterface) realmObject).realmGet$id());
        ((VideoItemVoRealmProxyInterface) unmanagedObject).realmSet$entradeta(((VideoItemVoRealmProxyInterface) realmObject).realmGet$entradeta());
        ((VideoItemVoRealmProxyInterface) unmanagedObject).realmSet$dataCaducitat(((VideoItemVoRealmProxyInterface) realmObject).realmGet$dataCaducitat());
        ((VideoItemVoRealmProxyInterface) unmanagedObject).realmSet$versio(((VideoItemVoRealmProxyInterface) realmObject).realmGet$versio());
        ((VideoItemVoRealmProxyInterface) unmanagedObject).realmSet$durada(((VideoItemVoRealmProxyInterface) realmObject).realmGet$durada());
        ((VideoItemVoRealmProxyInterface) unmanagedObject).realmSet$dataPublicacio(((VideoItemVoRealmProxyInterface) realmObject).realmGet$dataPublicacio());
        ((VideoItemVoRealmProxyInterface) unmanagedObject).realmSet$domini(((VideoItemVoRealmProxyInterface) realmObject).realmGet$domini());
        ((VideoItemVoRealmProxyInterface) unmanagedObject).realmSet$tipusContingut(((VideoItemVoRealmProxyInterface) realmObject).realmGet$tipusContingut());
        ((VideoItemVoRealmProxyInterface) unmanagedObject).realmSet$avantitol(((VideoItemVoRealmProxyInterface) realmObject).realmGet$avantitol());
        ((VideoItemVoRealmProxyInterface) unmanagedObject).realmSet$programa(((VideoItemVoRealmProxyInterface) realmObject).realmGet$programa());
        ((VideoItemVoRealmProxyInterface) unmanagedObject).realmSet$produccio(((VideoItemVoRealmProxyInterface) realmObject).realmGet$produccio());
        ((VideoItemVoRealmProxyInterface) unmanagedObject).realmSet$dataModificacio(((VideoItemVoRealmProxyInterface) realmObject).realmGet$dataModificacio());
        ((VideoItemVoRealmProxyInterface) unmanagedObject).realmSet$titol(((VideoItemVoRealmProxyInterface) realmObject).realmGet$titol());
        ((VideoItemVoRealmProxyInterface) unmanagedObject).realmSet$dataEmissio(((VideoItemVoRealmProxyInterface) realmObject).realmGet$dataEmissio());
        ((VideoItemVoRealmProxyInterface) unmanagedObject).realmSet$capitol(((VideoItemVoRealmProxyInterface) realmObject).realmGet$capitol());
        ((VideoItemVoRealmProxyInterface) unmanagedObject).realmSet$imatge(((VideoItemVoRealmProxyInterface) realmObject).realmGet$imatge());
        ((VideoItemVoRealmProxyInterface) unmanagedObject).realmSet$codiEtic(((VideoItemVoRealmProxyInterface) realmObject).realmGet$codiEtic());
        // The result is unmanaged: later changes to the row do not reach it, and its id is set
        // through the unmanaged object's own setter.
        return unmanagedObject;
    }

    /**
     * Overwrites the 16 non-key fields of the managed realmObject with newObject's values, nulls
     * included, and leaves id as it is, since realmSet$id would throw.
     */
    static VideoItemVo update(Realm realm, VideoItemVo realmObject, VideoItemVo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$entradeta(((VideoItemVoRealmProxyInterface) newObject).realmGet$entradeta());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$dataCaducitat(((VideoItemVoRealmProxyInterface) newObject).realmGet$dataCaducitat());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$versio(((VideoItemVoRealmProxyInterface) newObject).realmGet$versio());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$durada(((VideoItemVoRealmProxyInterface) newObject).realmGet$durada());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$dataPublicacio(((VideoItemVoRealmProxyInterface) newObject).realmGet$dataPublicacio());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$domini(((VideoItemVoRealmProxyInterface) newObject).realmGet$domini());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$tipusContingut(((VideoItemVoRealmProxyInterface) newObject).realmGet$tipusContingut());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$avantitol(((VideoItemVoRealmProxyInterface) newObject).realmGet$avantitol());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$programa(((VideoItemVoRealmProxyInterface) newObject).realmGet$programa());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$produccio(((VideoItemVoRealmProxyInterface) newObject).realmGet$produccio());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$dataModificacio(((VideoItemVoRealmProxyInterface) newObject).realmGet$dataModificacio());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$titol(((VideoItemVoRealmProxyInterface) newObject).realmGet$titol());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$dataEmissio(((VideoItemVoRealmProxyInterface) newObject).realmGet$dataEmissio());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$capitol(((VideoItemVoRealmProxyInterface) newObject).realmGet$capitol());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$imatge(((VideoItemVoRealmProxyInterface) newObject).realmGet$imatge());
        ((VideoItemVoRealmProxyInterface) realmObject).realmSet$codiEtic(((VideoItemVoRealmProxyInterface) newObject).realmGet$codiEtic());
        // Returns the same managed object it was given, now updated.
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a proxy that is no longer valid, so no row access is tried;
     * otherwise lists every field in schema order. Example: "VideoItemVo =
     * proxy[{id:a},{entradeta:null},...]".
     */
    @Override
    public String toString() {
        // The check comes first because every getter below would otherwise fail the Realm validity
        // check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VideoItemVo = proxy[");
        stringBuilder.append("{id:");
        // id has no null test; StringBuilder.append renders a null String as "null" anyway.
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entradeta:");
        // Each non-null field is read twice, once for the test and once for the value, and each
        // read goes back to the row.
        stringBuilder.append(realmGet$entradeta() != null ? realmGet$entradeta() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataCaducitat:");
        stringBuilder.append(realmGet$dataCaducitat() != null ? realmGet$dataCaducitat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{versio:");
        stringBuilder.append(realmGet$versio() != null ? realmGet$versio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{durada:");
        stringBuilder.append(realmGet$durada() != null ? realmGet$durada() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataPublicacio:");
        stringBuilder.append(realmGet$dataPublicacio() != null ? realmGet$dataPublicacio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{domini:");
        stringBuilder.append(realmGet$domini() != null ? realmGet$domini() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tipusContingut:");
        stringBuilder.append(realmGet$tipusContingut() != null ? realmGet$tipusContingut() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avantitol:");
        stringBuilder.append(realmGet$avantitol() != null ? realmGet$avantitol() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{programa:");
        stringBuilder.append(realmGet$programa() != null ? realmGet$programa() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{produccio:");
        stringBuilder.append(realmGet$produccio() != null ? realmGet$produccio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataModificacio:");
        stringBuilder.append(realmGet$dataModificacio() != null ? realmGet$dataModificacio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{titol:");
        stringBuilder.append(realmGet$titol() != null ? realmGet$titol() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataEmissio:");
        stringBuilder.append(realmGet$dataEmissio() != null ? realmGet$dataEmissio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{capitol:");
        stringBuilder.append(realmGet$capitol() != null ? realmGet$capitol() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imatge:");
        stringBuilder.append(realmGet$imatge() != null ? realmGet$imatge() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codiEtic:");
        stringBuilder.append(realmGet$codiEtic() != null ? realmGet$codiEtic() : "null");
        stringBuilder.append("}");
        // The closing bracket ends the list that the opening "proxy[" began.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the shared state that copyOrUpdate, insert and insertOrUpdate use to find an
     * object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index with the usual 31-multiplier scheme,
     * matching the three values equals compares. It needs an attached proxy, since it dereferences
     * proxyState without a null check.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starting from 17, each part is multiplied in by 31; a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int by XOR of its halves. Example: index 5 gives 5, and
        // index 4294967297 (2^32 + 1) gives 0, the same as index 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * Realm file; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means a plain unmanaged VideoItemVo never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        VideoItemVoRealmProxy aVideoItemVo = (VideoItemVoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aVideoItemVo.proxyState.getRealm$realm().getPath();
        // A null path on both sides counts as equal; a null on only one side is unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVideoItemVo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table name agree.
        if (proxyState.getRow$realm().getIndex() != aVideoItemVo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
