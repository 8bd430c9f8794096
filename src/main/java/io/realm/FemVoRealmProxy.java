/*
 * Binds FemVo records to rows of the Realm table class_FemVo and moves data between that table,
 * JSON and plain FemVo objects. FemVoColumnInfo resolves each property's column index once from
 * the schema. Each proxy receives that index table, its Realm and its row through
 * realm$injectObjectContext, and every getter and setter then reads or writes the row through
 * ProxyState. The static helpers create rows from JSON, copy or update unmanaged objects, insert
 * them in bulk, or build detached copies, always locating rows by the string id. Each helper
 * passes one cache map down through the nested ImatgeVo and ArasonaVo calls, so each object is
 * handled once per call.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import cat.ccma.tv3.data.entity.vo.ArasonaVo;
import cat.ccma.tv3.data.entity.vo.FemVo;
import cat.ccma.tv3.data.entity.vo.ImatgeVo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FemVoRealmProxy extends FemVo
    implements RealmObjectProxy, FemVoRealmProxyInterface {

    /**
     * Holds the native column index of every persisted FemVo property, so accessors reach a column
     * through a stored number instead of a name lookup on each call. One instance is built per
     * schema and shared: each proxy takes it from the injected context, and the accessors in this
     * class only read its fields.
     */
    static final class FemVoColumnInfo extends ColumnInfo {
        /**
         * Column of the string primary key. Once construction is over, the id setter never writes
         * through it.
         */
        long idIndex;
        long codiCanalIndex;
        long codiOpIndex;
        long capitolIndex;
        long graellaIndex;
        long codiProgramaIndex;
        long titolProgramaIndex;
        long titolCapitolIndex;
        long titolTdtIndex;
        long sinopsiIndex;
        long startTimeIndex;
        long endTimeIndex;
        long duradaIndex;
        long dretsCatIndex;
        long dretsEspIndex;
        long dretsMonIndex;
        long tematicaIndex;
        long codiEticIndex;
        long destacatIndex;
        long destacatTextIndex;
        long destacatImatgeIndex;
        long hashTagIndex;
        long codiHashTagIndex;
        long audioDescripcioIndex;
        long subtitulatCatalaIndex;
        long subtitulatVoIndex;
        long idProgramaIndex;
        long presentadorIndex;
        /**
         * Column holding the ordered list of links to ImatgeVo rows. It is read as a LinkView, not
         * as a plain value.
         */
        long imatgesIndex;
        /**
         * Column holding at most one link to an ArasonaVo row. An empty link reads back as null
         * through realmGet$arasona.
         */
        long arasonaIndex;

        /**
         * Looks up each property of the "FemVo" object schema by name and keeps its index. The
         * count 30 given to the base equals the number of addColumnDetails calls, the 30 names in
         * FIELD_NAMES and the 30 properties declared in createExpectedObjectSchemaInfo. A new
         * property therefore has to be added to all of these places in step, together with an
         * index field and a line in copy.
         */
        FemVoColumnInfo(OsSchemaInfo schemaInfo) {
            super(30);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FemVo");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.codiCanalIndex = addColumnDetails("codiCanal", objectSchemaInfo);
            this.codiOpIndex = addColumnDetails("codiOp", objectSchemaInfo);
            this.capitolIndex = addColumnDetails("capitol", objectSchemaInfo);
            this.graellaIndex = addColumnDetails("graella", objectSchemaInfo);
            this.codiProgramaIndex = addColumnDetails("codiPrograma", objectSchemaInfo);
            this.titolProgramaIndex = addColumnDetails("titolPrograma", objectSchemaInfo);
            this.titolCapitolIndex = addColumnDetails("titolCapitol", objectSchemaInfo);
            this.titolTdtIndex = addColumnDetails("titolTdt", objectSchemaInfo);
            this.sinopsiIndex = addColumnDetails("sinopsi", objectSchemaInfo);
            this.startTimeIndex = addColumnDetails("startTime", objectSchemaInfo);
            this.endTimeIndex = addColumnDetails("endTime", objectSchemaInfo);
            this.duradaIndex = addColumnDetails("durada", objectSchemaInfo);
            this.dretsCatIndex = addColumnDetails("dretsCat", objectSchemaInfo);
            this.dretsEspIndex = addColumnDetails("dretsEsp", objectSchemaInfo);
            this.dretsMonIndex = addColumnDetails("dretsMon", objectSchemaInfo);
            this.tematicaIndex = addColumnDetails("tematica", objectSchemaInfo);
            this.codiEticIndex = addColumnDetails("codiEtic", objectSchemaInfo);
            this.destacatIndex = addColumnDetails("destacat", objectSchemaInfo);
            this.destacatTextIndex = addColumnDetails("destacatText", objectSchemaInfo);
            this.destacatImatgeIndex = addColumnDetails("destacatImatge", objectSchemaInfo);
            this.hashTagIndex = addColumnDetails("hashTag", objectSchemaInfo);
            this.codiHashTagIndex = addColumnDetails("codiHashTag", objectSchemaInfo);
            this.audioDescripcioIndex = addColumnDetails("audioDescripcio", objectSchemaInfo);
            this.subtitulatCatalaIndex = addColumnDetails("subtitulatCatala", objectSchemaInfo);
            this.subtitulatVoIndex = addColumnDetails("subtitulatVo", objectSchemaInfo);
            this.idProgramaIndex = addColumnDetails("idPrograma", objectSchemaInfo);
            this.presentadorIndex = addColumnDetails("presentador", objectSchemaInfo);
            this.imatgesIndex = addColumnDetails("imatges", objectSchemaInfo);
            this.arasonaIndex = addColumnDetails("arasona", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column-info object. The base constructor receives the mutable
         * flag, and copy then transfers every index field from src into the new instance.
         */
        FemVoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base produce a copy of the right subclass. The result holds the same 30 indexes
         * as this instance.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FemVoColumnInfo(this, mutable);
        }

        /**
         * Transfers all 30 index fields. Both arguments are cast to FemVoColumnInfo, so passing
         * the column info of another model throws ClassCastException. An index field left out of
         * this list would keep Java's default of 0 in the copy and so address column 0 instead of
         * its own.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FemVoColumnInfo src = (FemVoColumnInfo) rawSrc;
            final FemVoColumnInfo dst = (FemVoColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.codiCanalIndex = src.codiCanalIndex;
            dst.codiOpIndex = src.codiOpIndex;
            dst.capitolIndex = src.capitolIndex;
            dst.graellaIndex = src.graellaIndex;
            dst.codiProgramaIndex = src.codiProgramaIndex;
            dst.titolProgramaIndex = src.titolProgramaIndex;
            dst.titolCapitolIndex = src.titolCapitolIndex;
            dst.titolTdtIndex = src.titolTdtIndex;
            dst.sinopsiIndex = src.sinopsiIndex;
            dst.startTimeIndex = src.startTimeIndex;
            dst.endTimeIndex = src.endTimeIndex;
            dst.duradaIndex = src.duradaIndex;
            dst.dretsCatIndex = src.dretsCatIndex;
            dst.dretsEspIndex = src.dretsEspIndex;
            dst.dretsMonIndex = src.dretsMonIndex;
            dst.tematicaIndex = src.tematicaIndex;
            dst.codiEticIndex = src.codiEticIndex;
            dst.destacatIndex = src.destacatIndex;
            dst.destacatTextIndex = src.destacatTextIndex;
            dst.destacatImatgeIndex = src.destacatImatgeIndex;
            dst.hashTagIndex = src.hashTagIndex;
            dst.codiHashTagIndex = src.codiHashTagIndex;
            dst.audioDescripcioIndex = src.audioDescripcioIndex;
            dst.subtitulatCatalaIndex = src.subtitulatCatalaIndex;
            dst.subtitulatVoIndex = src.subtitulatVoIndex;
            dst.idProgramaIndex = src.idProgramaIndex;
            dst.presentadorIndex = src.presentadorIndex;
            dst.imatgesIndex = src.imatgesIndex;
            dst.arasonaIndex = src.arasonaIndex;
        }
    }

    /**
     * Built once when the class loads. It is declared above FIELD_NAMES, so its initializer runs
     * before the static block that fills the name list; nothing in it depends on that list.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Property names in schema declaration order. Assigned in the static block below and handed
     * out as-is by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;

    /**
     * Per-proxy reference to the shared index table. It is assigned only in
     * realm$injectObjectContext, and every accessor passes its fields to the row calls.
     */
    private FemVoColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and its row. It is null until realm$injectObjectContext runs,
     * and every accessor, equals and hashCode dereference it.
     */
    private ProxyState<FemVo> proxyState;
    /**
     * Lazily built view over the imatges link column. It is created on the first realmGet$imatges
     * call and returned unchanged on every later call.
     */
    private RealmList<ImatgeVo> imatgesRealmList;

    static {
        // Sized for the 30 properties, so the list does not grow while it is filled.
        List<String> fieldNames = new ArrayList<String>(30);
        fieldNames.add("id");
        fieldNames.add("codiCanal");
        fieldNames.add("codiOp");
        fieldNames.add("capitol");
        fieldNames.add("graella");
        fieldNames.add("codiPrograma");
        fieldNames.add("titolPrograma");
        fieldNames.add("titolCapitol");
        fieldNames.add("titolTdt");
        fieldNames.add("sinopsi");
        fieldNames.add("startTime");
        fieldNames.add("endTime");
        fieldNames.add("durada");
        fieldNames.add("dretsCat");
        fieldNames.add("dretsEsp");
        fieldNames.add("dretsMon");
        fieldNames.add("tematica");
        fieldNames.add("codiEtic");
        fieldNames.add("destacat");
        fieldNames.add("destacatText");
        fieldNames.add("destacatImatge");
        fieldNames.add("hashTag");
        fieldNames.add("codiHashTag");
        fieldNames.add("audioDescripcio");
        fieldNames.add("subtitulatCatala");
        fieldNames.add("subtitulatVo");
        fieldNames.add("idPrograma");
        fieldNames.add("presentador");
        fieldNames.add("imatges");
        fieldNames.add("arasona");
        // Wrapping the list means any attempt by a caller of getFieldNames to change the names
        // throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction as finished. From then on the setters skip the default-value branch and
     * write directly to the row. The body dereferences proxyState, so the thread-local object
     * context must already have been set and injected when it runs; copyOrUpdate and
     * createOrUpdateUsingJsonObject call objectContext.set just before new, and clear the context
     * in finally.
     */
    FemVoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields from the
     * thread-local BaseRealm.objectContext into this proxy. The early return makes a second call a
     * no-op, so a proxy stays bound to the first row it received even if the thread's context
     * changes later.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries FemVo column info. The callers in this class pass
        // realm.getSchema().getColumnInfo(FemVo.class).
        this.columnInfo = (FemVoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FemVo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Kept for the setters: while the object is under construction they write only when this
        // flag is true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields that the link setters skip during construction, for example the
        // keys that createOrUpdateUsingJsonObject fills in explicitly afterwards.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter runs the Realm validity check first and then reads the value straight from the
     * row. Nothing is stored in the proxy, so each call goes to the row again.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * During construction the call does nothing and the value passed in is dropped, because the
     * key column was already filled when the row was created. After construction it runs the
     * validity check and then always throws. For that reason, copy, update and
     * createOrUpdateUsingJsonObject never call it on a managed proxy.
     */
    @Override
    public void realmSet$id(String value) {
        // The primary key is set when the row is created; later changes are rejected.
        if (proxyState.isUnderConstruction()) {
            return;
        }

        // The validity check runs before the exception, so an unusable Realm is reported first
        // rather than the key change.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$codiCanal() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codiCanalIndex);
    }

    /**
     * Every string setter has this two-phase shape. While the object is under construction, the
     * value is written only if the context accepts default values; it goes to the Table by row
     * index with the trailing flag set to true, and when defaults are refused the value is
     * dropped. Once construction is finished, the Realm is checked and the row is written
     * directly. In both phases a null value becomes a null cell, which the schema allows for every
     * column except id.
     */
    @Override
    public void realmSet$codiCanal(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the row is addressed through its table and index, not through
            // the Row setters that are used after construction.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codiCanalIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.codiCanalIndex, row.getIndex(), value, true);
            return;
        }

        // After construction the validity check comes before the write, as in the getters, so
        // nothing is written to a Realm that fails it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codiCanalIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codiCanalIndex, value);
    }

    @Override
    public String realmGet$codiOp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codiOpIndex);
    }

    /**
     * Same two-phase write as realmSet$codiCanal, aimed at codiOpIndex. Null clears the cell in
     * either phase.
     */
    @Override
    public void realmSet$codiOp(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codiOpIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.codiOpIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codiOpIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codiOpIndex, value);
    }

    @Override
    public String realmGet$capitol() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.capitolIndex);
    }

    /**
     * Writes capitol as text. Nothing here checks its form, so any string is stored exactly as
     * given.
     */
    @Override
    public void realmSet$capitol(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.capitolIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.capitolIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.capitolIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.capitolIndex, value);
    }

    @Override
    public String realmGet$graella() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.graellaIndex);
    }

    /**
     * Same pattern for graella. During construction with default values refused, the call leaves
     * the column with whatever value the row was created with.
     */
    @Override
    public void realmSet$graella(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.graellaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.graellaIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.graellaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.graellaIndex, value);
    }

    @Override
    public String realmGet$codiPrograma() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codiProgramaIndex);
    }

    /**
     * Same pattern for codiPrograma. It is a separate column from idPrograma, and no code in this
     * class keeps the two in step.
     */
    @Override
    public void realmSet$codiPrograma(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codiProgramaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.codiProgramaIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codiProgramaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codiProgramaIndex, value);
    }

    @Override
    public String realmGet$titolPrograma() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titolProgramaIndex);
    }

    /**
     * Same pattern for titolPrograma. When the cell is null, toString prints the text "null" for
     * it.
     */
    @Override
    public void realmSet$titolPrograma(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titolProgramaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.titolProgramaIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titolProgramaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titolProgramaIndex, value);
    }

    @Override
    public String realmGet$titolCapitol() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titolCapitolIndex);
    }

    /**
     * Same pattern for titolCapitol, writing to its own column index taken from columnInfo.
     */
    @Override
    public void realmSet$titolCapitol(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titolCapitolIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.titolCapitolIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titolCapitolIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titolCapitolIndex, value);
    }

    @Override
    public String realmGet$titolTdt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titolTdtIndex);
    }

    /**
     * Same pattern for titolTdt. The JSON paths call this setter only when the key is present; the
     * upsert paths overwrite the column with the object's value even when that value is null.
     */
    @Override
    public void realmSet$titolTdt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titolTdtIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.titolTdtIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titolTdtIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titolTdtIndex, value);
    }

    @Override
    public String realmGet$sinopsi() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sinopsiIndex);
    }

    /**
     * Same pattern for sinopsi. Its value can be of any length, and nothing in this class trims or
     * limits it.
     */
    @Override
    public void realmSet$sinopsi(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sinopsiIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sinopsiIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sinopsiIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sinopsiIndex, value);
    }

    @Override
    public String realmGet$startTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.startTimeIndex);
    }

    /**
     * Same pattern for startTime, which is kept as a String. Nothing here parses it or compares it
     * with endTime.
     */
    @Override
    public void realmSet$startTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.startTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.startTimeIndex, value);
    }

    @Override
    public String realmGet$endTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.endTimeIndex);
    }

    /**
     * Same pattern for endTime. It is written on its own, so a row can hold an endTime without a
     * startTime.
     */
    @Override
    public void realmSet$endTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.endTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.endTimeIndex, value);
    }

    @Override
    public String realmGet$durada() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.duradaIndex);
    }

    /**
     * durada is stored as text too, so no arithmetic ties it to startTime and endTime. Each of the
     * three columns is set independently.
     */
    @Override
    public void realmSet$durada(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.duradaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.duradaIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.duradaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.duradaIndex, value);
    }

    @Override
    public String realmGet$dretsCat() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dretsCatIndex);
    }

    /**
     * Same pattern for dretsCat. The three drets columns are separate cells with no shared rule
     * between them.
     */
    @Override
    public void realmSet$dretsCat(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dretsCatIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dretsCatIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dretsCatIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dretsCatIndex, value);
    }

    @Override
    public String realmGet$dretsEsp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dretsEspIndex);
    }

    /**
     * Same pattern for dretsEsp, writing to dretsEspIndex.
     */
    @Override
    public void realmSet$dretsEsp(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dretsEspIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dretsEspIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dretsEspIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dretsEspIndex, value);
    }

    @Override
    public String realmGet$dretsMon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dretsMonIndex);
    }

    /**
     * Same pattern for dretsMon, writing to dretsMonIndex.
     */
    @Override
    public void realmSet$dretsMon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dretsMonIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dretsMonIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dretsMonIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dretsMonIndex, value);
    }

    @Override
    public String realmGet$tematica() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tematicaIndex);
    }

    /**
     * Same pattern for tematica, stored as free text.
     */
    @Override
    public void realmSet$tematica(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tematicaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tematicaIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tematicaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tematicaIndex, value);
    }

    @Override
    public String realmGet$codiEtic() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codiEticIndex);
    }

    /**
     * Same pattern for codiEtic. Any string is accepted; no set of allowed values is checked here.
     */
    @Override
    public void realmSet$codiEtic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codiEticIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.codiEticIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codiEticIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codiEticIndex, value);
    }

    @Override
    public String realmGet$destacat() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.destacatIndex);
    }

    /**
     * Same pattern for destacat. It is a String column, so any flag-like value is kept as text
     * rather than as a boolean.
     */
    @Override
    public void realmSet$destacat(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.destacatIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.destacatIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.destacatIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.destacatIndex, value);
    }

    @Override
    public String realmGet$destacatText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.destacatTextIndex);
    }

    /**
     * Same pattern for destacatText, independent of the destacat column.
     */
    @Override
    public void realmSet$destacatText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.destacatTextIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.destacatTextIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.destacatTextIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.destacatTextIndex, value);
    }

    @Override
    public String realmGet$destacatImatge() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.destacatImatgeIndex);
    }

    /**
     * Same pattern for destacatImatge, a plain string column. It is unrelated to the imatges link
     * list, whose setter works on ImatgeVo rows.
     */
    @Override
    public void realmSet$destacatImatge(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.destacatImatgeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.destacatImatgeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.destacatImatgeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.destacatImatgeIndex, value);
    }

    @Override
    public String realmGet$hashTag() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.hashTagIndex);
    }

    /**
     * Same pattern for hashTag, writing to hashTagIndex.
     */
    @Override
    public void realmSet$hashTag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hashTagIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.hashTagIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hashTagIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.hashTagIndex, value);
    }

    @Override
    public String realmGet$codiHashTag() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codiHashTagIndex);
    }

    /**
     * Same pattern for codiHashTag. Like hashTag, it is a separate string column.
     */
    @Override
    public void realmSet$codiHashTag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codiHashTagIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.codiHashTagIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codiHashTagIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codiHashTagIndex, value);
    }

    @Override
    public String realmGet$audioDescripcio() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.audioDescripcioIndex);
    }

    /**
     * Same pattern for audioDescripcio, stored as text.
     */
    @Override
    public void realmSet$audioDescripcio(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.audioDescripcioIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.audioDescripcioIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.audioDescripcioIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.audioDescripcioIndex, value);
    }

    @Override
    public String realmGet$subtitulatCatala() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subtitulatCatalaIndex);
    }

    /**
     * Same pattern for subtitulatCatala, stored as text.
     */
    @Override
    public void realmSet$subtitulatCatala(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subtitulatCatalaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.subtitulatCatalaIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subtitulatCatalaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subtitulatCatalaIndex, value);
    }

    @Override
    public String realmGet$subtitulatVo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subtitulatVoIndex);
    }

    /**
     * Same pattern for subtitulatVo, stored as text.
     */
    @Override
    public void realmSet$subtitulatVo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subtitulatVoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.subtitulatVoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subtitulatVoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subtitulatVoIndex, value);
    }

    @Override
    public String realmGet$idPrograma() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idProgramaIndex);
    }

    /**
     * Same pattern for idPrograma. Unlike id, this column is optional and can be changed at any
     * time.
     */
    @Override
    public void realmSet$idPrograma(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idProgramaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.idProgramaIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idProgramaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idProgramaIndex, value);
    }

    @Override
    public String realmGet$presentador() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.presentadorIndex);
    }

    /**
     * Same pattern for presentador, the last string column before the two link columns.
     */
    @Override
    public void realmSet$presentador(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.presentadorIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.presentadorIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.presentadorIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.presentadorIndex, value);
    }

    /**
     * After the first call, returns the same RealmList instance every time. The list wraps the
     * row's LinkView, so adding to or clearing it changes the stored links directly.
     * createOrUpdateUsingJsonObject depends on this: it calls the getter once per element and
     * keeps appending to one list.
     */
    @Override
    public RealmList<ImatgeVo> realmGet$imatges() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (imatgesRealmList != null) {
            return imatgesRealmList;
        } else {
            // Reached only on the first call for this proxy. The validity check above comes first,
            // so an unusable Realm fails before any view is built.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.imatgesIndex);
            imatgesRealmList = new RealmList<ImatgeVo>(ImatgeVo.class, linkView, proxyState.getRealm$realm());
            return imatgesRealmList;
        }
    }

    /**
     * Replaces the whole imatges list. During construction it honours the default-value flag and
     * the excluded-field list, and turns an unmanaged list into one of managed objects. It then
     * falls through to the same replacement step that is used after construction.
     */
    @Override
    public void realmSet$imatges(RealmList<ImatgeVo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts imatges in this list when the JSON has that key.
            // Creation then leaves the list alone, and the later explicit loop fills it.
            if (proxyState.getExcludeFields$realm().contains("imatges")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                // Null items and already managed items are kept as they are; every other item is
                // copied into this Realm with copyToRealm. The resulting list holds only managed
                // objects or nulls. Example: a list of two new ImatgeVo objects becomes a list of
                // their two managed copies.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ImatgeVo> original = value;
                value = new RealmList<ImatgeVo>();
                for (ImatgeVo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The stored links are cleared before any element is checked. A null value therefore
        // leaves an empty list. An element that fails the checks below throws after the old links
        // are gone and the elements before it have already been added.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.imatgesIndex);
        links.clear();
        // Null means "no images": the links were already cleared just above, so there is nothing
        // more to do.
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Unmanaged or invalid objects are rejected here. Only the construction branch above
            // converts unmanaged objects.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // The Realms are compared by instance. An element held by a different Realm instance
            // is refused even if it refers to the same file, because only its row index is stored.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the row index is stored. The element's position in value fixes its place in the
            // link list, and an object that appears twice produces two links to one row.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Builds the result through realm.get from the linked row index on each call, rather than
     * keeping it in a field as realmGet$imatges does.
     */
    @Override
    public ArasonaVo realmGet$arasona() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link is reported as null before any lookup is tried.
        if (proxyState.getRow$realm().isNullLink(columnInfo.arasonaIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ArasonaVo.class, proxyState.getRow$realm().getLink(columnInfo.arasonaIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the single arasona link. During construction it respects the default-value
     * flag and the excluded fields, copies an unmanaged value into the Realm, and writes the link
     * through the Table with the trailing flag true. After construction an unmanaged value is
     * refused instead of being copied.
     */
    @Override
    public void realmSet$arasona(ArasonaVo value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when createOrUpdateUsingJsonObject listed arasona as excluded; that method
            // sets the link itself afterwards.
            if (proxyState.getExcludeFields$realm().contains("arasona")) {
                return;
            }
            // if the object is unmanaged, convert it to managed.
            if (value != null && !RealmObject.isManaged(value)) {
                // Links are made to the managed copy that copyToRealm returns, not to the
                // unmanaged object that was passed in.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.arasonaIndex);
                return;
            }
            // Checked after the conversion, so a freshly copied value passes, while a managed
            // object that is no longer valid is rejected.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // Same-instance rule as for the imatges elements: only a row index is stored, so the
            // target must live in this exact Realm instance.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.arasonaIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // Path taken once construction is finished. Unlike the branch above, it does no
        // copyToRealm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.arasonaIndex);
            return;
        }
        // Both conditions are required, so a plain ArasonaVo that was never added to a Realm
        // throws here instead of being copied.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores only the target's row index; the ArasonaVo row itself is not copied or changed.
        proxyState.getRow$realm().setLink(columnInfo.arasonaIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Declares the layout the Realm file must have for FemVo: 28 string properties and two links.
     * The id property has all three flags true, and every other string property has all three
     * false. Those other properties are the ones the setters are allowed to set to null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FemVo");
        // id is the property that table.getPrimaryKey, the JSON paths and the insert paths treat
        // as the row key.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("codiCanal", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("codiOp", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("capitol", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("graella", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("codiPrograma", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("titolPrograma", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("titolCapitol", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("titolTdt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sinopsi", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("startTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("endTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("durada", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dretsCat", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dretsEsp", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dretsMon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tematica", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("codiEtic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("destacat", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("destacatText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("destacatImatge", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("hashTag", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("codiHashTag", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("audioDescripcio", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subtitulatCatala", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subtitulatVo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("idPrograma", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("presentador", RealmFieldType.STRING, false, false, false);
        // Links name the target model by its schema name. Renaming ImatgeVo or ArasonaVo in the
        // schema therefore means changing these strings too.
        builder.addPersistedLinkProperty("imatges", RealmFieldType.LIST, "ImatgeVo");
        builder.addPersistedLinkProperty("arasona", RealmFieldType.OBJECT, "ArasonaVo");
        return builder.build();
    }

    /**
     * Returns the single instance built at class load; every caller gets the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh index table from an open Realm's schema on each call rather than reusing one.
     */
    public static FemVoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FemVoColumnInfo(schemaInfo);
    }

    /**
     * The table name is the model name with a "class_" prefix. It must match the name of the table
     * in the file.
     */
    public static String getTableName() {
        return "class_FemVo";
    }

    /**
     * Returns the shared unmodifiable list, in the same order as the schema declaration.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Writes one JSON object into the Realm and returns the managed proxy. With update true, an
     * existing row whose id matches is reused and only the keys present in the JSON are written,
     * so absent keys keep their stored values; otherwise a new row is created. Example: a stored
     * row A1 with sinopsi "x", given {"id":"A1","titolTdt":null} with update true, keeps sinopsi
     * "x" and gets a null titolTdt.
     */
    @SuppressWarnings("cast")
    public static FemVo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link keys present in the JSON are excluded at creation, so the link setters skip them
        // during construction. They are filled from the JSON at the end of this method.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("imatges")) {
            excludeFields.add("imatges");
        }
        if (json.has("arasona")) {
            excludeFields.add("arasona");
        }
        FemVoRealmProxy obj = null;
        // With update false this lookup is skipped entirely, and a new row is always requested.
        if (update) {
            Table table = realm.getTable(FemVo.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. A missing
            // id therefore skips the lookup and falls through to the creation branch, which then
            // throws.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The existing row is wrapped with acceptDefaultValue false and no excluded
                    // fields. Because the proxy's constructor finishes construction, the setters
                    // below write straight to this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FemVo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.FemVoRealmProxy();
                } finally {
                    // Clearing in finally means that a constructor which throws does not leave
                    // this row set in the thread's context for the next object.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Only the presence of the key is required. A JSON null id passes this check and leads
            // to a row created with a null key in the branch below.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            // Reached both when update is false and when the update lookup found no row, so an
            // unknown id with update true creates a new row.
            if (json.isNull("id")) {
                obj = (io.realm.FemVoRealmProxy) realm.createObjectInternal(FemVo.class, null, true, excludeFields);
            } else {
                obj = (io.realm.FemVoRealmProxy) realm.createObjectInternal(FemVo.class, json.getString("id"), true, excludeFields);
            }
        }

        // From here on obj is past construction, so each setter writes straight to the row.
        final FemVoRealmProxyInterface objProxy = (FemVoRealmProxyInterface) obj;
        // Each string key follows the same three cases. If the key is absent, nothing is written.
        // If its value is JSON null, the column is set to null. Any other value is read with
        // getString and stored.
        if (json.has("codiCanal")) {
            if (json.isNull("codiCanal")) {
                objProxy.realmSet$codiCanal(null);
            } else {
                objProxy.realmSet$codiCanal((String) json.getString("codiCanal"));
            }
        }
        if (json.has("codiOp")) {
            if (json.isNull("codiOp")) {
                objProxy.realmSet$codiOp(null);
            } else {
                objProxy.realmSet$codiOp((String) json.getString("codiOp"));
            }
        }
        if (json.has("capitol")) {
            if (json.isNull("capitol")) {
                objProxy.realmSet$capitol(null);
            } else {
                objProxy.realmSet$capitol((String) json.getString("capitol"));
            }
        }
        if (json.has("graella")) {
            if (json.isNull("graella")) {
                objProxy.realmSet$graella(null);
            } else {
                objProxy.realmSet$graella((String) json.getString("graella"));
            }
        }
        if (json.has("codiPrograma")) {
            if (json.isNull("codiPrograma")) {
                objProxy.realmSet$codiPrograma(null);
            } else {
                objProxy.realmSet$codiPrograma((String) json.getString("codiPrograma"));
            }
        }
        if (json.has("titolPrograma")) {
            if (json.isNull("titolPrograma")) {
                objProxy.realmSet$titolPrograma(null);
            } else {
                objProxy.realmSet$titolPrograma((String) json.getString("titolPrograma"));
            }
        }
        if (json.has("titolCapitol")) {
            if (json.isNull("titolCapitol")) {
                objProxy.realmSet$titolCapitol(null);
            } else {
                objProxy.realmSet$titolCapitol((String) json.getString("titolCapitol"));
            }
        }
        if (json.has("titolTdt")) {
            if (json.isNull("titolTdt")) {
                objProxy.realmSet$titolTdt(null);
            } else {
                objProxy.realmSet$titolTdt((String) json.getString("titolTdt"));
            }
        }
        if (json.has("sinopsi")) {
            if (json.isNull("sinopsi")) {
                objProxy.realmSet$sinopsi(null);
            } else {
                objProxy.realmSet$sinopsi((String) json.getString("sinopsi"));
            }
        }
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                objProxy.realmSet$startTime(null);
            } else {
                objProxy.realmSet$startTime((String) json.getString("startTime"));
            }
        }
        if (json.has("endTime")) {
            if (json.isNull("endTime")) {
                objProxy.realmSet$endTime(null);
            } else {
                objProxy.realmSet$endTime((String) json.getString("endTime"));
            }
        }
        if (json.has("durada")) {
            if (json.isNull("durada")) {
                objProxy.realmSet$durada(null);
            } else {
                objProxy.realmSet$durada((String) json.getString("durada"));
            }
        }
        if (json.has("dretsCat")) {
            if (json.isNull("dretsCat")) {
                objProxy.realmSet$dretsCat(null);
            } else {
                objProxy.realmSet$dretsCat((String) json.getString("dretsCat"));
            }
        }
        if (json.has("dretsEsp")) {
            if (json.isNull("dretsEsp")) {
                objProxy.realmSet$dretsEsp(null);
            } else {
                objProxy.realmSet$dretsEsp((String) json.getString("dretsEsp"));
            }
        }
        if (json.has("dretsMon")) {
            if (json.isNull("dretsMon")) {
                objProxy.realmSet$dretsMon(null);
            } else {
                objProxy.realmSet$dretsMon((String) json.getString("dretsMon"));
            }
        }
        if (json.has("tematica")) {
            if (json.isNull("tematica")) {
                objProxy.realmSet$tematica(null);
            } else {
                objProxy.realmSet$tematica((String) json.getString("tematica"));
            }
        }
        if (json.has("codiEtic")) {
            if (json.isNull("codiEtic")) {
                objProxy.realmSet$codiEtic(null);
            } else {
                objProxy.realmSet$codiEtic((String) json.getString("codiEtic"));
            }
        }
        if (json.has("destacat")) {
            if (json.isNull("destacat")) {
                objProxy.realmSet$destacat(null);
            } else {
                objProxy.realmSet$destacat((String) json.getString("destacat"));
            }
        }
        if (json.has("destacatText")) {
            if (json.isNull("destacatText")) {
                objProxy.realmSet$destacatText(null);
            } else {
                objProxy.realmSet$destacatText((String) json.getString("destacatText"));
            }
        }
        if (json.has("destacatImatge")) {
            if (json.isNull("destacatImatge")) {
                objProxy.realmSet$destacatImatge(null);
            } else {
                objProxy.realmSet$destacatImatge((String) json.getString("destacatImatge"));
            }
        }
        if (json.has("hashTag")) {
            if (json.isNull("hashTag")) {
                objProxy.realmSet$hashTag(null);
            } else {
                objProxy.realmSet$hashTag((String) json.getString("hashTag"));
            }
        }
        if (json.has("codiHashTag")) {
            if (json.isNull("codiHashTag")) {
                objProxy.realmSet$codiHashTag(null);
            } else {
                objProxy.realmSet$codiHashTag((String) json.getString("codiHashTag"));
            }
        }
        if (json.has("audioDescripcio")) {
            if (json.isNull("audioDescripcio")) {
                objProxy.realmSet$audioDescripcio(null);
            } else {
                objProxy.realmSet$audioDescripcio((String) json.getString("audioDescripcio"));
            }
        }
        if (json.has("subtitulatCatala")) {
            if (json.isNull("subtitulatCatala")) {
                objProxy.realmSet$subtitulatCatala(null);
            } else {
                objProxy.realmSet$subtitulatCatala((String) json.getString("subtitulatCatala"));
            }
        }
        if (json.has("subtitulatVo")) {
            if (json.isNull("subtitulatVo")) {
                objProxy.realmSet$subtitulatVo(null);
            } else {
                objProxy.realmSet$subtitulatVo((String) json.getString("subtitulatVo"));
            }
        }
        if (json.has("idPrograma")) {
            if (json.isNull("idPrograma")) {
                objProxy.realmSet$idPrograma(null);
            } else {
                objProxy.realmSet$idPrograma((String) json.getString("idPrograma"));
            }
        }
        if (json.has("presentador")) {
            if (json.isNull("presentador")) {
                objProxy.realmSet$presentador(null);
            } else {
                objProxy.realmSet$presentador((String) json.getString("presentador"));
            }
        }
        // A null array clears the links. Otherwise the current links are removed, and each array
        // element is passed to ImatgeVoRealmProxy.createOrUpdateUsingJsonObject with the same
        // update flag; the result is appended in array order, one link per element.
        if (json.has("imatges")) {
            if (json.isNull("imatges")) {
                objProxy.realmSet$imatges(null);
            } else {
                // Clearing first means that on update the stored list is replaced, not merged.
                // Example: three stored links and a two-element array leave exactly two links.
                objProxy.realmGet$imatges().clear();
                JSONArray array = json.getJSONArray("imatges");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is written to the Realm before it is linked, so a failure
                    // midway leaves the earlier elements stored and linked.
                    ImatgeVo item = ImatgeVoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$imatges().add(item);
                }
            }
        }
        // Same three cases as the string keys, except that a present value must be a JSON object,
        // which is written through ArasonaVoRealmProxy.
        if (json.has("arasona")) {
            if (json.isNull("arasona")) {
                objProxy.realmSet$arasona(null);
            } else {
                // The nested object is written first with the same update flag, and its managed
                // result is then linked.
                ArasonaVo arasonaObj = ArasonaVoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("arasona"), update);
                objProxy.realmSet$arasona(arasonaObj);
            }
        }
        // The proxy is returned even when id was the only key present; in that case only the row
        // creation or lookup took place.
        return obj;
    }

    /**
     * Reads one object from a streaming reader into a plain FemVo, checks that an id name
     * appeared, and then copies the whole object into the Realm in one step. Unlike the JSONObject
     * variant, it has no update mode, and this method writes nothing to the Realm before
     * copyToRealm at the end.
     */
    @SuppressWarnings("cast")
    public static FemVo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain FemVo, not a proxy, so its realmSet$id accepts a value, and no row exists while
        // the stream is being read.
        final FemVo obj = new FemVo();
        final FemVoRealmProxyInterface objProxy = (FemVoRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        // Names may appear in any order. A name given twice calls its setter again with the later
        // value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null has to be consumed with skipValue; otherwise the reader would still
                // be on the null token when nextName is called on the next loop turn.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set for null ids too, so {"id":null} passes the final check and reaches
                // copyToRealm with a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("codiCanal")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codiCanal((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codiCanal(null);
                }
            } else if (name.equals("codiOp")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codiOp((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codiOp(null);
                }
            } else if (name.equals("capitol")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$capitol((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$capitol(null);
                }
            } else if (name.equals("graella")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$graella((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$graella(null);
                }
            } else if (name.equals("codiPrograma")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codiPrograma((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codiPrograma(null);
                }
            } else if (name.equals("titolPrograma")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$titolPrograma((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$titolPrograma(null);
                }
            } else if (name.equals("titolCapitol")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$titolCapitol((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$titolCapitol(null);
                }
            } else if (name.equals("titolTdt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$titolTdt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$titolTdt(null);
                }
            } else if (name.equals("sinopsi")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sinopsi((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sinopsi(null);
                }
            } else if (name.equals("startTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$startTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$startTime(null);
                }
            } else if (name.equals("endTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$endTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$endTime(null);
                }
            } else if (name.equals("durada")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$durada((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$durada(null);
                }
            } else if (name.equals("dretsCat")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dretsCat((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dretsCat(null);
                }
            } else if (name.equals("dretsEsp")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dretsEsp((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dretsEsp(null);
                }
            } else if (name.equals("dretsMon")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dretsMon((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dretsMon(null);
                }
            } else if (name.equals("tematica")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tematica((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tematica(null);
                }
            } else if (name.equals("codiEtic")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codiEtic((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codiEtic(null);
                }
            } else if (name.equals("destacat")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$destacat((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$destacat(null);
                }
            } else if (name.equals("destacatText")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$destacatText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$destacatText(null);
                }
            } else if (name.equals("destacatImatge")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$destacatImatge((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$destacatImatge(null);
                }
            } else if (name.equals("hashTag")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hashTag((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$hashTag(null);
                }
            } else if (name.equals("codiHashTag")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codiHashTag((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codiHashTag(null);
                }
            } else if (name.equals("audioDescripcio")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$audioDescripcio((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$audioDescripcio(null);
                }
            } else if (name.equals("subtitulatCatala")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subtitulatCatala((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subtitulatCatala(null);
                }
            } else if (name.equals("subtitulatVo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subtitulatVo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subtitulatVo(null);
                }
            } else if (name.equals("idPrograma")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$idPrograma((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idPrograma(null);
                }
            } else if (name.equals("presentador")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$presentador((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$presentador(null);
                }
            } else if (name.equals("imatges")) {
                // Same null handling as the strings: the token is skipped and the list is set to
                // null on the plain object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$imatges(null);
                } else {
                    // A fresh empty list is installed before the array is read. Items are then
                    // appended to it through the getter, in array order.
                    objProxy.realmSet$imatges(new RealmList<ImatgeVo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each nested call consumes exactly one array element, which keeps the
                        // reader aligned for the next hasNext check.
                        ImatgeVo item = ImatgeVoRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$imatges().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("arasona")) {
                // A null arasona is consumed with skipValue, and the plain object gets a null
                // link.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$arasona(null);
                } else {
                    // The nested reader consumes the whole ArasonaVo object before control returns
                    // to this loop.
                    ArasonaVo arasonaObj = ArasonaVoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$arasona(arasonaObj);
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays, so extra JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been consumed, so even when this throws, the
        // reader is already past the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Copies the plain object, with its imatges and arasona, into the Realm and returns the
        // managed result instead of obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed FemVo for object. An object already managed by a Realm at the same path is
     * returned unchanged, and one from a Realm on another thread is refused. Otherwise, when
     * update is true and a row with the same id exists, that row is updated in place; in every
     * other case copy makes a new row.
     */
    public static FemVo copyOrUpdate(Realm realm, FemVo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread ids are compared before the paths, so an object from another thread
                // is refused even when both Realms use the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                                " threads cannot be copied into this Realm instance.");
                }
                // Same file means the object is already stored there. Returning it avoids a second
                // row with the same key.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already produced in this copy run. A hit
        // means the object was reached earlier, for example as a link from another object, and
        // that same proxy is returned.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FemVo) cachedRealmObject;
        } else {
            FemVo realmObject = null;
            boolean canUpdate = update;
            // canUpdate starts as the caller's flag and is turned off below when no row has this
            // id.
            if (canUpdate) {
                Table table = realm.getTable(FemVo.class);
                long pkColumnIndex = table.getPrimaryKey();
                // The key is read from the source object, which may be a plain FemVo or a proxy
                // belonging to another Realm file.
                long rowIndex = table.findFirstString(pkColumnIndex, ((FemVoRealmProxyInterface) object).realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // The found row is wrapped with default values refused and no excluded
                        // fields, the same context createOrUpdateUsingJsonObject uses for an
                        // existing row.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FemVo.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.FemVoRealmProxy();
                        // Cached before update runs, so if the object graph leads back to this
                        // same source object, the recursion finds this proxy instead of creating
                        // another one.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // canUpdate is true only when update was requested and the row exists. A requested
            // update with no matching row goes to copy, which still passes update on to nested
            // objects.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's id and fills every other column from the source. The
     * new proxy is cached before links are followed, so a link back to this source resolves to the
     * row being built. Nested ImatgeVo and ArasonaVo objects come from the cache or from their own
     * copyOrUpdate, called with the same update flag.
     */
    public static FemVo copy(Realm realm, FemVo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FemVo) cachedRealmObject;
        } else {
            // The key is passed at row creation because realmSet$id refuses any later change to
            // it.
            FemVo realmObject = realm.createObjectInternal(FemVo.class, ((FemVoRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            FemVoRealmProxyInterface realmObjectSource = (FemVoRealmProxyInterface) newObject;
            FemVoRealmProxyInterface realmObjectCopy = (FemVoRealmProxyInterface) realmObject;

            // The source is read through its own getters, so it can be a plain object or a proxy
            // of another file.
            realmObjectCopy.realmSet$codiCanal(realmObjectSource.realmGet$codiCanal());
            realmObjectCopy.realmSet$codiOp(realmObjectSource.realmGet$codiOp());
            realmObjectCopy.realmSet$capitol(realmObjectSource.realmGet$capitol());
            realmObjectCopy.realmSet$graella(realmObjectSource.realmGet$graella());
            realmObjectCopy.realmSet$codiPrograma(realmObjectSource.realmGet$codiPrograma());
            realmObjectCopy.realmSet$titolPrograma(realmObjectSource.realmGet$titolPrograma());
            realmObjectCopy.realmSet$titolCapitol(realmObjectSource.realmGet$titolCapitol());
            realmObjectCopy.realmSet$titolTdt(realmObjectSource.realmGet$titolTdt());
            realmObjectCopy.realmSet$sinopsi(realmObjectSource.realmGet$sinopsi());
            realmObjectCopy.realmSet$startTime(realmObjectSource.realmGet$startTime());
            realmObjectCopy.realmSet$endTime(realmObjectSource.realmGet$endTime());
            realmObjectCopy.realmSet$durada(realmObjectSource.realmGet$durada());
            realmObjectCopy.realmSet$dretsCat(realmObjectSource.realmGet$dretsCat());
            realmObjectCopy.realmSet$dretsEsp(realmObjectSource.realmGet$dretsEsp());
            realmObjectCopy.realmSet$dretsMon(realmObjectSource.realmGet$dretsMon());
            realmObjectCopy.realmSet$tematica(realmObjectSource.realmGet$tematica());
            realmObjectCopy.realmSet$codiEtic(realmObjectSource.realmGet$codiEtic());
            realmObjectCopy.realmSet$destacat(realmObjectSource.realmGet$destacat());
            realmObjectCopy.realmSet$destacatText(realmObjectSource.realmGet$destacatText());
            realmObjectCopy.realmSet$destacatImatge(realmObjectSource.realmGet$destacatImatge());
            realmObjectCopy.realmSet$hashTag(realmObjectSource.realmGet$hashTag());
            realmObjectCopy.realmSet$codiHashTag(realmObjectSource.realmGet$codiHashTag());
            realmObjectCopy.realmSet$audioDescripcio(realmObjectSource.realmGet$audioDescripcio());
            realmObjectCopy.realmSet$subtitulatCatala(realmObjectSource.realmGet$subtitulatCatala());
            realmObjectCopy.realmSet$subtitulatVo(realmObjectSource.realmGet$subtitulatVo());
            realmObjectCopy.realmSet$idPrograma(realmObjectSource.realmGet$idPrograma());
            realmObjectCopy.realmSet$presentador(realmObjectSource.realmGet$presentador());

            // When the source has no list, the new row's list is left as created.
            RealmList<ImatgeVo> imatgesList = realmObjectSource.realmGet$imatges();
            if (imatgesList != null) {
                RealmList<ImatgeVo> imatgesRealmList = realmObjectCopy.realmGet$imatges();
                // Cleared before filling, so the list ends up holding exactly the source's items,
                // in source order.
                imatgesRealmList.clear();
                for (int i = 0; i < imatgesList.size(); i++) {
                    ImatgeVo imatgesItem = imatgesList.get(i);
                    // A cache hit reuses the proxy already made for that item in this run, so an
                    // ImatgeVo listed twice, or shared with another FemVo, is stored once and
                    // linked twice.
                    ImatgeVo cacheimatges = (ImatgeVo) cache.get(imatgesItem);
                    if (cacheimatges != null) {
                        imatgesRealmList.add(cacheimatges);
                    } else {
                        imatgesRealmList.add(ImatgeVoRealmProxy.copyOrUpdate(realm, imatgesItem, update, cache));
                    }
                }
            }

            // A null arasona on the source is written as an empty link rather than skipped.
            ArasonaVo arasonaObj = realmObjectSource.realmGet$arasona();
            if (arasonaObj == null) {
                realmObjectCopy.realmSet$arasona(null);
            } else {
                ArasonaVo cachearasona = (ArasonaVo) cache.get(arasonaObj);
                if (cachearasona != null) {
                    realmObjectCopy.realmSet$arasona(cachearasona);
                } else {
                    realmObjectCopy.realmSet$arasona(ArasonaVoRealmProxy.copyOrUpdate(realm, arasonaObj, update, cache));
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes one object's values directly through native table calls, without creating proxy
     * objects, and returns its row index. A managed object from the same file is not written
     * again; its current row index is returned. If a row with the same id already exists, the call
     * throws through throwDuplicatePrimaryKeyException, so this method never overwrites a row.
     */
    public static long insert(Realm realm, FemVo object, Map<RealmModel, Long> cache) {
        // The object counts as already stored only when it is a proxy with a Realm whose path
        // equals this Realm's path.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FemVo.class);
        // The native table pointer is fetched once and passed to every native setter below.
        long tableNativePtr = table.getNativePtr();
        FemVoColumnInfo columnInfo = (FemVoColumnInfo) realm.getSchema().getColumnInfo(FemVo.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((FemVoRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // With a null id no search is made, so a row with a null key is created.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key already set; the columns below are filled
            // afterwards.
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            // Called only when a matching row exists, so insert refuses to write over a row with
            // the same id.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are followed, so nested inserts that reach this object again
        // get its row index from the cache instead of inserting it a second time.
        cache.put(object, rowIndex);
        String realmGet$codiCanal = ((FemVoRealmProxyInterface)object).realmGet$codiCanal();
        // Null strings are skipped rather than written, which leaves those cells of the new row as
        // created. Writing nulls explicitly is done only by the upsert variant.
        if (realmGet$codiCanal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codiCanalIndex, rowIndex, realmGet$codiCanal, false);
        }
        String realmGet$codiOp = ((FemVoRealmProxyInterface)object).realmGet$codiOp();
        if (realmGet$codiOp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codiOpIndex, rowIndex, realmGet$codiOp, false);
        }
        String realmGet$capitol = ((FemVoRealmProxyInterface)object).realmGet$capitol();
        if (realmGet$capitol != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.capitolIndex, rowIndex, realmGet$capitol, false);
        }
        String realmGet$graella = ((FemVoRealmProxyInterface)object).realmGet$graella();
        if (realmGet$graella != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.graellaIndex, rowIndex, realmGet$graella, false);
        }
        String realmGet$codiPrograma = ((FemVoRealmProxyInterface)object).realmGet$codiPrograma();
        if (realmGet$codiPrograma != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codiProgramaIndex, rowIndex, realmGet$codiPrograma, false);
        }
        String realmGet$titolPrograma = ((FemVoRealmProxyInterface)object).realmGet$titolPrograma();
        if (realmGet$titolPrograma != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titolProgramaIndex, rowIndex, realmGet$titolPrograma, false);
        }
        String realmGet$titolCapitol = ((FemVoRealmProxyInterface)object).realmGet$titolCapitol();
        if (realmGet$titolCapitol != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titolCapitolIndex, rowIndex, realmGet$titolCapitol, false);
        }
        String realmGet$titolTdt = ((FemVoRealmProxyInterface)object).realmGet$titolTdt();
        if (realmGet$titolTdt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titolTdtIndex, rowIndex, realmGet$titolTdt, false);
        }
        String realmGet$sinopsi = ((FemVoRealmProxyInterface)object).realmGet$sinopsi();
        if (realmGet$sinopsi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sinopsiIndex, rowIndex, realmGet$sinopsi, false);
        }
        String realmGet$startTime = ((FemVoRealmProxyInterface)object).realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
        }
        String realmGet$endTime = ((FemVoRealmProxyInterface)object).realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
        }
        String realmGet$durada = ((FemVoRealmProxyInterface)object).realmGet$durada();
        if (realmGet$durada != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.duradaIndex, rowIndex, realmGet$durada, false);
        }
        String realmGet$dretsCat = ((FemVoRealmProxyInterface)object).realmGet$dretsCat();
        if (realmGet$dretsCat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dretsCatIndex, rowIndex, realmGet$dretsCat, false);
        }
        String realmGet$dretsEsp = ((FemVoRealmProxyInterface)object).realmGet$dretsEsp();
        if (realmGet$dretsEsp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dretsEspIndex, rowIndex, realmGet$dretsEsp, false);
        }
        String realmGet$dretsMon = ((FemVoRealmProxyInterface)object).realmGet$dretsMon();
        if (realmGet$dretsMon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dretsMonIndex, rowIndex, realmGet$dretsMon, false);
        }
        String realmGet$tematica = ((FemVoRealmProxyInterface)object).realmGet$tematica();
        if (realmGet$tematica != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tematicaIndex, rowIndex, realmGet$tematica, false);
        }
        String realmGet$codiEtic = ((FemVoRealmProxyInterface)object).realmGet$codiEtic();
        if (realmGet$codiEtic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codiEticIndex, rowIndex, realmGet$codiEtic, false);
        }
        String realmGet$destacat = ((FemVoRealmProxyInterface)object).realmGet$destacat();
        if (realmGet$destacat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destacatIndex, rowIndex, realmGet$destacat, false);
        }
        String realmGet$destacatText = ((FemVoRealmProxyInterface)object).realmGet$destacatText();
        if (realmGet$destacatText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destacatTextIndex, rowIndex, realmGet$destacatText, false);
        }
        String realmGet$destacatImatge = ((FemVoRealmProxyInterface)object).realmGet$destacatImatge();
        if (realmGet$destacatImatge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destacatImatgeIndex, rowIndex, realmGet$destacatImatge, false);
        }
        String realmGet$hashTag = ((FemVoRealmProxyInterface)object).realmGet$hashTag();
        if (realmGet$hashTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hashTagIndex, rowIndex, realmGet$hashTag, false);
        }
        String realmGet$codiHashTag = ((FemVoRealmProxyInterface)object).realmGet$codiHashTag();
        if (realmGet$codiHashTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codiHashTagIndex, rowIndex, realmGet$codiHashTag, false);
        }
        String realmGet$audioDescripcio = ((FemVoRealmProxyInterface)object).realmGet$audioDescripcio();
        if (realmGet$audioDescripcio != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioDescripcioIndex, rowIndex, realmGet$audioDescripcio, false);
        }
        String realmGet$subtitulatCatala = ((FemVoRealmProxyInterface)object).realmGet$subtitulatCatala();
        if (realmGet$subtitulatCatala != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitulatCatalaIndex, rowIndex, realmGet$subtitulatCatala, false);
        }
        String realmGet$subtitulatVo = ((FemVoRealmProxyInterface)object).realmGet$subtitulatVo();
        if (realmGet$subtitulatVo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitulatVoIndex, rowIndex, realmGet$subtitulatVo, false);
        }
        String realmGet$idPrograma = ((FemVoRealmProxyInterface)object).realmGet$idPrograma();
        if (realmGet$idPrograma != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idProgramaIndex, rowIndex, realmGet$idPrograma, false);
        }
        String realmGet$presentador = ((FemVoRealmProxyInterface)object).realmGet$presentador();
        if (realmGet$presentador != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.presentadorIndex, rowIndex, realmGet$presentador, false);
        }

        // A null list on the object leaves the new row without imatges links.
        RealmList<ImatgeVo> imatgesList = ((FemVoRealmProxyInterface) object).realmGet$imatges();
        if (imatgesList != null) {
            // Items are appended to the new row's list in source order. Items already in the cache
            // are linked by their recorded row index.
            long imatgesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imatgesIndex, rowIndex);
            for (ImatgeVo imatgesItem : imatgesList) {
                Long cacheItemIndeximatges = cache.get(imatgesItem);
                if (cacheItemIndeximatges == null) {
                    // Items not yet seen are inserted through ImatgeVoRealmProxy.insert, which
                    // receives the same cache map.
                    cacheItemIndeximatges = ImatgeVoRealmProxy.insert(realm, imatgesItem, cache);
                }
                LinkView.nativeAdd(imatgesNativeLinkViewPtr,  cacheItemIndeximatges);
            }
        }

        // A null arasona leaves the link empty. Otherwise the cached or newly inserted row index
        // is linked.
        ArasonaVo arasonaObj = ((FemVoRealmProxyInterface) object).realmGet$arasona();
        if (arasonaObj != null) {
            Long cachearasona = cache.get(arasonaObj);
            if (cachearasona == null) {
                cachearasona = ArasonaVoRealmProxy.insert(realm, arasonaObj, cache);
            }
            // Stores only the target's row index; the trailing false matches the other native
            // writes in this method.
            Table.nativeSetLink(tableNativePtr, columnInfo.arasonaIndex, rowIndex, cachearasona, false);
        }
        // The row index is returned so that a caller inserting a parent object can link to this
        // row.
        return rowIndex;
    }

    /**
     * Bulk variant of insert. The table, pointer, column info and key column are looked up once,
     * and then each object from the iterator is inserted by the same rules. An object the cache
     * already holds, including one inserted earlier in this loop as a link of another object, is
     * skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FemVo.class);
        long tableNativePtr = table.getNativePtr();
        FemVoColumnInfo columnInfo = (FemVoColumnInfo) realm.getSchema().getColumnInfo(FemVo.class);
        long pkColumnIndex = table.getPrimaryKey();
        FemVo object = null;
        while (objects.hasNext()) {
            object = (FemVo) objects.next();
            // Skipping cached objects also means an object already written as a nested link
            // earlier in the loop is not inserted again.
            if(!cache.containsKey(object)) {
                // A managed object from the same file is recorded with its current row index and
                // otherwise left alone, so links from later objects can point at it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((FemVoRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A new row is created only when no row holds this id; the null-id case always
                    // lands here.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                } else {
                    // A different object carrying an id that is already stored makes the whole
                    // call throw, after the earlier objects from the iterator have been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$codiCanal = ((FemVoRealmProxyInterface)object).realmGet$codiCanal();
                if (realmGet$codiCanal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codiCanalIndex, rowIndex, realmGet$codiCanal, false);
                }
                String realmGet$codiOp = ((FemVoRealmProxyInterface)object).realmGet$codiOp();
                if (realmGet$codiOp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codiOpIndex, rowIndex, realmGet$codiOp, false);
                }
                String realmGet$capitol = ((FemVoRealmProxyInterface)object).realmGet$capitol();
                if (realmGet$capitol != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.capitolIndex, rowIndex, realmGet$capitol, false);
                }
                String realmGet$graella = ((FemVoRealmProxyInterface)object).realmGet$graella();
                if (realmGet$graella != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.graellaIndex, rowIndex, realmGet$graella, false);
                }
                String realmGet$codiPrograma = ((FemVoRealmProxyInterface)object).realmGet$codiPrograma();
                if (realmGet$codiPrograma != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codiProgramaIndex, rowIndex, realmGet$codiPrograma, false);
                }
                String realmGet$titolPrograma = ((FemVoRealmProxyInterface)object).realmGet$titolPrograma();
                if (realmGet$titolPrograma != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titolProgramaIndex, rowIndex, realmGet$titolPrograma, false);
                }
                String realmGet$titolCapitol = ((FemVoRealmProxyInterface)object).realmGet$titolCapitol();
                if (realmGet$titolCapitol != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titolCapitolIndex, rowIndex, realmGet$titolCapitol, false);
                }
                String realmGet$titolTdt = ((FemVoRealmProxyInterface)object).realmGet$titolTdt();
                if (realmGet$titolTdt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titolTdtIndex, rowIndex, realmGet$titolTdt, false);
                }
                String realmGet$sinopsi = ((FemVoRealmProxyInterface)object).realmGet$sinopsi();
                if (realmGet$sinopsi != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sinopsiIndex, rowIndex, realmGet$sinopsi, false);
                }
                String realmGet$startTime = ((FemVoRealmProxyInterface)object).realmGet$startTime();
                if (realmGet$startTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
                }
                String realmGet$endTime = ((FemVoRealmProxyInterface)object).realmGet$endTime();
                if (realmGet$endTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
                }
                String realmGet$durada = ((FemVoRealmProxyInterface)object).realmGet$durada();
                if (realmGet$durada != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.duradaIndex, rowIndex, realmGet$durada, false);
                }
                String realmGet$dretsCat = ((FemVoRealmProxyInterface)object).realmGet$dretsCat();
                if (realmGet$dretsCat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dretsCatIndex, rowIndex, realmGet$dretsCat, false);
                }
                String realmGet$dretsEsp = ((FemVoRealmProxyInterface)object).realmGet$dretsEsp();
                if (realmGet$dretsEsp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dretsEspIndex, rowIndex, realmGet$dretsEsp, false);
                }
                String realmGet$dretsMon = ((FemVoRealmProxyInterface)object).realmGet$dretsMon();
                if (realmGet$dretsMon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dretsMonIndex, rowIndex, realmGet$dretsMon, false);
                }
                String realmGet$tematica = ((FemVoRealmProxyInterface)object).realmGet$tematica();
                if (realmGet$tematica != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tematicaIndex, rowIndex, realmGet$tematica, false);
                }
                String realmGet$codiEtic = ((FemVoRealmProxyInterface)object).realmGet$codiEtic();
                if (realmGet$codiEtic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codiEticIndex, rowIndex, realmGet$codiEtic, false);
                }
                String realmGet$destacat = ((FemVoRealmProxyInterface)object).realmGet$destacat();
                if (realmGet$destacat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.destacatIndex, rowIndex, realmGet$destacat, false);
                }
                String realmGet$destacatText = ((FemVoRealmProxyInterface)object).realmGet$destacatText();
                if (realmGet$destacatText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.destacatTextIndex, rowIndex, realmGet$destacatText, false);
                }
                String realmGet$destacatImatge = ((FemVoRealmProxyInterface)object).realmGet$destacatImatge();
                if (realmGet$destacatImatge != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.destacatImatgeIndex, rowIndex, realmGet$destacatImatge, false);
                }
                String realmGet$hashTag = ((FemVoRealmProxyInterface)object).realmGet$hashTag();
                if (realmGet$hashTag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hashTagIndex, rowIndex, realmGet$hashTag, false);
                }
                String realmGet$codiHashTag = ((FemVoRealmProxyInterface)object).realmGet$codiHashTag();
                if (realmGet$codiHashTag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codiHashTagIndex, rowIndex, realmGet$codiHashTag, false);
                }
                String realmGet$audioDescripcio = ((FemVoRealmProxyInterface)object).realmGet$audioDescripcio();
                if (realmGet$audioDescripcio != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioDescripcioIndex, rowIndex, realmGet$audioDescripcio, false);
                }
                String realmGet$subtitulatCatala = ((FemVoRealmProxyInterface)object).realmGet$subtitulatCatala();
                if (realmGet$subtitulatCatala != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitulatCatalaIndex, rowIndex, realmGet$subtitulatCatala, false);
                }
                String realmGet$subtitulatVo = ((FemVoRealmProxyInterface)object).realmGet$subtitulatVo();
                if (realmGet$subtitulatVo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitulatVoIndex, rowIndex, realmGet$subtitulatVo, false);
                }
                String realmGet$idPrograma = ((FemVoRealmProxyInterface)object).realmGet$idPrograma();
                if (realmGet$idPrograma != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idProgramaIndex, rowIndex, realmGet$idPrograma, false);
                }
                String realmGet$presentador = ((FemVoRealmProxyInterface)object).realmGet$presentador();
                if (realmGet$presentador != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.presentadorIndex, rowIndex, realmGet$presentador, false);
                }

                // Same list handling as the single-object insert: the items are appended to the
                // new row's list in iterator order.
                RealmList<ImatgeVo> imatgesList = ((FemVoRealmProxyInterface) object).realmGet$imatges();
                if (imatgesList != null) {
                    long imatgesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imatgesIndex, rowIndex);
                    for (ImatgeVo imatgesItem : imatgesList) {
                        Long cacheItemIndeximatges = cache.get(imatgesItem);
                        if (cacheItemIndeximatges == null) {
                            cacheItemIndeximatges = ImatgeVoRealmProxy.insert(realm, imatgesItem, cache);
                        }
                        LinkView.nativeAdd(imatgesNativeLinkViewPtr,  cacheItemIndeximatges);
                    }
                }

                ArasonaVo arasonaObj = ((FemVoRealmProxyInterface) object).realmGet$arasona();
                if (arasonaObj != null) {
                    // Example: two FemVo objects in one call that share an ArasonaVo. The first
                    // inserts it and caches its row index; the second finds that index here and
                    // only sets its own link.
                    Long cachearasona = cache.get(arasonaObj);
                    if (cachearasona == null) {
                        cachearasona = ArasonaVoRealmProxy.insert(realm, arasonaObj, cache);
                    }
                    // The link is set through the Table object here, rather than the native static
                    // call used in the single-object insert; both pass false as the last argument.
                    table.setLink(columnInfo.arasonaIndex, rowIndex, cachearasona, false);
                }
            }
        }
    }

    /**
     * Upsert of one object. A row with the same id is reused instead of raising an error, and
     * every column is then overwritten from the object, nulls included. Example: a stored row A1
     * with sinopsi "x", given an object with id A1 and sinopsi null, ends with sinopsi null,
     * whereas in createOrUpdateUsingJsonObject an absent key would keep "x".
     */
    public static long insertOrUpdate(Realm realm, FemVo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FemVo.class);
        long tableNativePtr = table.getNativePtr();
        FemVoColumnInfo columnInfo = (FemVoColumnInfo) realm.getSchema().getColumnInfo(FemVo.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((FemVoRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; unlike insert, there is no duplicate branch here.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        // Cached before the links, for the same reason as in insert: nested calls that come back
        // to this object reuse its row index.
        cache.put(object, rowIndex);
        String realmGet$codiCanal = ((FemVoRealmProxyInterface)object).realmGet$codiCanal();
        if (realmGet$codiCanal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codiCanalIndex, rowIndex, realmGet$codiCanal, false);
        } else {
            // Writing null explicitly clears any value that the reused row held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.codiCanalIndex, rowIndex, false);
        }
        String realmGet$codiOp = ((FemVoRealmProxyInterface)object).realmGet$codiOp();
        if (realmGet$codiOp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codiOpIndex, rowIndex, realmGet$codiOp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codiOpIndex, rowIndex, false);
        }
        String realmGet$capitol = ((FemVoRealmProxyInterface)object).realmGet$capitol();
        if (realmGet$capitol != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.capitolIndex, rowIndex, realmGet$capitol, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.capitolIndex, rowIndex, false);
        }
        String realmGet$graella = ((FemVoRealmProxyInterface)object).realmGet$graella();
        if (realmGet$graella != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.graellaIndex, rowIndex, realmGet$graella, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.graellaIndex, rowIndex, false);
        }
        String realmGet$codiPrograma = ((FemVoRealmProxyInterface)object).realmGet$codiPrograma();
        if (realmGet$codiPrograma != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codiProgramaIndex, rowIndex, realmGet$codiPrograma, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codiProgramaIndex, rowIndex, false);
        }
        String realmGet$titolPrograma = ((FemVoRealmProxyInterface)object).realmGet$titolPrograma();
        if (realmGet$titolPrograma != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titolProgramaIndex, rowIndex, realmGet$titolPrograma, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titolProgramaIndex, rowIndex, false);
        }
        String realmGet$titolCapitol = ((FemVoRealmProxyInterface)object).realmGet$titolCapitol();
        if (realmGet$titolCapitol != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titolCapitolIndex, rowIndex, realmGet$titolCapitol, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titolCapitolIndex, rowIndex, false);
        }
        String realmGet$titolTdt = ((FemVoRealmProxyInterface)object).realmGet$titolTdt();
        if (realmGet$titolTdt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titolTdtIndex, rowIndex, realmGet$titolTdt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titolTdtIndex, rowIndex, false);
        }
        String realmGet$sinopsi = ((FemVoRealmProxyInterface)object).realmGet$sinopsi();
        if (realmGet$sinopsi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sinopsiIndex, rowIndex, realmGet$sinopsi, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sinopsiIndex, rowIndex, false);
        }
        String realmGet$startTime = ((FemVoRealmProxyInterface)object).realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
        }
        String realmGet$endTime = ((FemVoRealmProxyInterface)object).realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimeIndex, rowIndex, false);
        }
        String realmGet$durada = ((FemVoRealmProxyInterface)object).realmGet$durada();
        if (realmGet$durada != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.duradaIndex, rowIndex, realmGet$durada, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.duradaIndex, rowIndex, false);
        }
        String realmGet$dretsCat = ((FemVoRealmProxyInterface)object).realmGet$dretsCat();
        if (realmGet$dretsCat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dretsCatIndex, rowIndex, realmGet$dretsCat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dretsCatIndex, rowIndex, false);
        }
        String realmGet$dretsEsp = ((FemVoRealmProxyInterface)object).realmGet$dretsEsp();
        if (realmGet$dretsEsp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dretsEspIndex, rowIndex, realmGet$dretsEsp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dretsEspIndex, rowIndex, false);
        }
        String realmGet$dretsMon = ((FemVoRealmProxyInterface)object).realmGet$dretsMon();
        if (realmGet$dretsMon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dretsMonIndex, rowIndex, realmGet$dretsMon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dretsMonIndex, rowIndex, false);
        }
        String realmGet$tematica = ((FemVoRealmProxyInterface)object).realmGet$tematica();
        if (realmGet$tematica != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tematicaIndex, rowIndex, realmGet$tematica, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tematicaIndex, rowIndex, false);
        }
        String realmGet$codiEtic = ((FemVoRealmProxyInterface)object).realmGet$codiEtic();
        if (realmGet$codiEtic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codiEticIndex, rowIndex, realmGet$codiEtic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codiEticIndex, rowIndex, false);
        }
        String realmGet$destacat = ((FemVoRealmProxyInterface)object).realmGet$destacat();
        if (realmGet$destacat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destacatIndex, rowIndex, realmGet$destacat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.destacatIndex, rowIndex, false);
        }
        String realmGet$destacatText = ((FemVoRealmProxyInterface)object).realmGet$destacatText();
        if (realmGet$destacatText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destacatTextIndex, rowIndex, realmGet$destacatText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.destacatTextIndex, rowIndex, false);
        }
        String realmGet$destacatImatge = ((FemVoRealmProxyInterface)object).realmGet$destacatImatge();
        if (realmGet$destacatImatge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destacatImatgeIndex, rowIndex, realmGet$destacatImatge, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.destacatImatgeIndex, rowIndex, false);
        }
        String realmGet$hashTag = ((FemVoRealmProxyInterface)object).realmGet$hashTag();
        if (realmGet$hashTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hashTagIndex, rowIndex, realmGet$hashTag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hashTagIndex, rowIndex, false);
        }
        String realmGet$codiHashTag = ((FemVoRealmProxyInterface)object).realmGet$codiHashTag();
        if (realmGet$codiHashTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codiHashTagIndex, rowIndex, realmGet$codiHashTag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codiHashTagIndex, rowIndex, false);
        }
        String realmGet$audioDescripcio = ((FemVoRealmProxyInterface)object).realmGet$audioDescripcio();
        if (realmGet$audioDescripcio != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioDescripcioIndex, rowIndex, realmGet$audioDescripcio, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.audioDescripcioIndex, rowIndex, false);
        }
        String realmGet$subtitulatCatala = ((FemVoRealmProxyInterface)object).realmGet$subtitulatCatala();
        if (realmGet$subtitulatCatala != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitulatCatalaIndex, rowIndex, realmGet$subtitulatCatala, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitulatCatalaIndex, rowIndex, false);
        }
        String realmGet$subtitulatVo = ((FemVoRealmProxyInterface)object).realmGet$subtitulatVo();
        if (realmGet$subtitulatVo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitulatVoIndex, rowIndex, realmGet$subtitulatVo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitulatVoIndex, rowIndex, false);
        }
        String realmGet$idPrograma = ((FemVoRealmProxyInterface)object).realmGet$idPrograma();
        if (realmGet$idPrograma != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idProgramaIndex, rowIndex, realmGet$idPrograma, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idProgramaIndex, rowIndex, false);
        }
        String realmGet$presentador = ((FemVoRealmProxyInterface)object).realmGet$presentador();
        if (realmGet$presentador != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.presentadorIndex, rowIndex, realmGet$presentador, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.presentadorIndex, rowIndex, false);
        }

        // The existing list is cleared even when the object's list is null, so a null list leaves
        // the row with no imatges links.
        long imatgesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imatgesIndex, rowIndex);
        LinkView.nativeClear(imatgesNativeLinkViewPtr);
        // The list is rebuilt from scratch, so the stored order follows the object's list and
        // stale links are gone.
        RealmList<ImatgeVo> imatgesList = ((FemVoRealmProxyInterface) object).realmGet$imatges();
        if (imatgesList != null) {
            for (ImatgeVo imatgesItem : imatgesList) {
                Long cacheItemIndeximatges = cache.get(imatgesItem);
                if (cacheItemIndeximatges == null) {
                    // Nested items go through ImatgeVoRealmProxy.insertOrUpdate with the same
                    // cache, keeping the whole graph in upsert mode.
                    cacheItemIndeximatges = ImatgeVoRealmProxy.insertOrUpdate(realm, imatgesItem, cache);
                }
                LinkView.nativeAdd(imatgesNativeLinkViewPtr, cacheItemIndeximatges);
            }
        }

        // The link is replaced with the object's arasona, or removed when that is null.
        ArasonaVo arasonaObj = ((FemVoRealmProxyInterface) object).realmGet$arasona();
        if (arasonaObj != null) {
            Long cachearasona = cache.get(arasonaObj);
            if (cachearasona == null) {
                cachearasona = ArasonaVoRealmProxy.insertOrUpdate(realm, arasonaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.arasonaIndex, rowIndex, cachearasona, false);
        } else {
            // A null arasona removes any link that the reused row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.arasonaIndex, rowIndex);
        }
        // Returns the index of the reused or newly created row.
        return rowIndex;
    }

    /**
     * Bulk upsert. Each object follows the same rules as the single insertOrUpdate; the lookups
     * are done once outside the loop, and cached objects are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FemVo.class);
        long tableNativePtr = table.getNativePtr();
        FemVoColumnInfo columnInfo = (FemVoColumnInfo) realm.getSchema().getColumnInfo(FemVo.class);
        long pkColumnIndex = table.getPrimaryKey();
        FemVo object = null;
        while (objects.hasNext()) {
            object = (FemVo) objects.next();
            // The cache check also covers objects reached earlier as nested links; they are not
            // written again here, even when they appear later in the iterator.
            if(!cache.containsKey(object)) {
                // A same-file managed object is only recorded, so its stored values are not
                // overwritten by this loop.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((FemVoRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A found row is reused silently; a second object with the same id in the iterator
                // overwrites the values the first one wrote.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$codiCanal = ((FemVoRealmProxyInterface)object).realmGet$codiCanal();
                if (realmGet$codiCanal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codiCanalIndex, rowIndex, realmGet$codiCanal, false);
                } else {
                    // As in the single upsert, a null value is written explicitly so that an old
                    // value in a reused row is cleared.
                    Table.nativeSetNull(tableNativePtr, columnInfo.codiCanalIndex, rowIndex, false);
                }
                String realmGet$codiOp = ((FemVoRealmProxyInterface)object).realmGet$codiOp();
                if (realmGet$codiOp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codiOpIndex, rowIndex, realmGet$codiOp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codiOpIndex, rowIndex, false);
                }
                String realmGet$capitol = ((FemVoRealmProxyInterface)object).realmGet$capitol();
                if (realmGet$capitol != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.capitolIndex, rowIndex, realmGet$capitol, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.capitolIndex, rowIndex, false);
                }
                String realmGet$graella = ((FemVoRealmProxyInterface)object).realmGet$graella();
                if (realmGet$graella != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.graellaIndex, rowIndex, realmGet$graella, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.graellaIndex, rowIndex, false);
                }
                String realmGet$codiPrograma = ((FemVoRealmProxyInterface)object).realmGet$codiPrograma();
                if (realmGet$codiPrograma != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codiProgramaIndex, rowIndex, realmGet$codiPrograma, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codiProgramaIndex, rowIndex, false);
                }
                String realmGet$titolPrograma = ((FemVoRealmProxyInterface)object).realmGet$titolPrograma();
                if (realmGet$titolPrograma != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titolProgramaIndex, rowIndex, realmGet$titolPrograma, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titolProgramaIndex, rowIndex, false);
                }
                String realmGet$titolCapitol = ((FemVoRealmProxyInterface)object).realmGet$titolCapitol();
                if (realmGet$titolCapitol != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titolCapitolIndex, rowIndex, realmGet$titolCapitol, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titolCapitolIndex, rowIndex, false);
                }
                String realmGet$titolTdt = ((FemVoRealmProxyInterface)object).realmGet$titolTdt();
                if (realmGet$titolTdt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titolTdtIndex, rowIndex, realmGet$titolTdt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titolTdtIndex, rowIndex, false);
                }
                String realmGet$sinopsi = ((FemVoRealmProxyInterface)object).realmGet$sinopsi();
                if (realmGet$sinopsi != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sinopsiIndex, rowIndex, realmGet$sinopsi, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sinopsiIndex, rowIndex, false);
                }
                String realmGet$startTime = ((FemVoRealmProxyInterface)object).realmGet$startTime();
                if (realmGet$startTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
                }
                String realmGet$endTime = ((FemVoRealmProxyInterface)object).realmGet$endTime();
                if (realmGet$endTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endTimeIndex, rowIndex, false);
                }
                String realmGet$durada = ((FemVoRealmProxyInterface)object).realmGet$durada();
                if (realmGet$durada != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.duradaIndex, rowIndex, realmGet$durada, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.duradaIndex, rowIndex, false);
                }
                String realmGet$dretsCat = ((FemVoRealmProxyInterface)object).realmGet$dretsCat();
                if (realmGet$dretsCat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dretsCatIndex, rowIndex, realmGet$dretsCat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dretsCatIndex, rowIndex, false);
                }
                String realmGet$dretsEsp = ((FemVoRealmProxyInterface)object).realmGet$dretsEsp();
                if (realmGet$dretsEsp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dretsEspIndex, rowIndex, realmGet$dretsEsp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dretsEspIndex, rowIndex, false);
                }
                String realmGet$dretsMon = ((FemVoRealmProxyInterface)object).realmGet$dretsMon();
                if (realmGet$dretsMon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dretsMonIndex, rowIndex, realmGet$dretsMon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dretsMonIndex, rowIndex, false);
                }
                String realmGet$tematica = ((FemVoRealmProxyInterface)object).realmGet$tematica();
                if (realmGet$tematica != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tematicaIndex, rowIndex, realmGet$tematica, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tematicaIndex, rowIndex, false);
                }
                String realmGet$codiEtic = ((FemVoRealmProxyInterface)object).realmGet$codiEtic();
                if (realmGet$codiEtic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codiEticIndex, rowIndex, realmGet$codiEtic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codiEticIndex, rowIndex, false);
                }
                String realmGet$destacat = ((FemVoRealmProxyInterface)object).realmGet$destacat();
                if (realmGet$destacat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.destacatIndex, rowIndex, realmGet$destacat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.destacatIndex, rowIndex, false);
                }
                String realmGet$destacatText = ((FemVoRealmProxyInterface)object).realmGet$destacatText();
                if (realmGet$destacatText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.destacatTextIndex, rowIndex, realmGet$destacatText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.destacatTextIndex, rowIndex, false);
                }
                String realmGet$destacatImatge = ((FemVoRealmProxyInterface)object).realmGet$destacatImatge();
                if (realmGet$destacatImatge != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.destacatImatgeIndex, rowIndex, realmGet$destacatImatge, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.destacatImatgeIndex, rowIndex, false);
                }
                String realmGet$hashTag = ((FemVoRealmProxyInterface)object).realmGet$hashTag();
                if (realmGet$hashTag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hashTagIndex, rowIndex, realmGet$hashTag, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hashTagIndex, rowIndex, false);
                }
                String realmGet$codiHashTag = ((FemVoRealmProxyInterface)object).realmGet$codiHashTag();
                if (realmGet$codiHashTag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codiHashTagIndex, rowIndex, realmGet$codiHashTag, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codiHashTagIndex, rowIndex, false);
                }
                String realmGet$audioDescripcio = ((FemVoRealmProxyInterface)object).realmGet$audioDescripcio();
                if (realmGet$audioDescripcio != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioDescripcioIndex, rowIndex, realmGet$audioDescripcio, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.audioDescripcioIndex, rowIndex, false);
                }
                String realmGet$subtitulatCatala = ((FemVoRealmProxyInterface)object).realmGet$subtitulatCatala();
                if (realmGet$subtitulatCatala != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitulatCatalaIndex, rowIndex, realmGet$subtitulatCatala, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtitulatCatalaIndex, rowIndex, false);
                }
                String realmGet$subtitulatVo = ((FemVoRealmProxyInterface)object).realmGet$subtitulatVo();
                if (realmGet$subtitulatVo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitulatVoIndex, rowIndex, realmGet$subtitulatVo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtitulatVoIndex, rowIndex, false);
                }
                String realmGet$idPrograma = ((FemVoRealmProxyInterface)object).realmGet$idPrograma();
                if (realmGet$idPrograma != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idProgramaIndex, rowIndex, realmGet$idPrograma, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idProgramaIndex, rowIndex, false);
                }
                String realmGet$presentador = ((FemVoRealmProxyInterface)object).realmGet$presentador();
                if (realmGet$presentador != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.presentadorIndex, rowIndex, realmGet$presentador, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.presentadorIndex, rowIndex, false);
                }

                // Links are rebuilt from scratch on each object's upsert; a null list leaves the
                // row with none.
                long imatgesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imatgesIndex, rowIndex);
                LinkView.nativeClear(imatgesNativeLinkViewPtr);
                RealmList<ImatgeVo> imatgesList = ((FemVoRealmProxyInterface) object).realmGet$imatges();
                if (imatgesList != null) {
                    for (ImatgeVo imatgesItem : imatgesList) {
                        Long cacheItemIndeximatges = cache.get(imatgesItem);
                        if (cacheItemIndeximatges == null) {
                            cacheItemIndeximatges = ImatgeVoRealmProxy.insertOrUpdate(realm, imatgesItem, cache);
                        }
                        LinkView.nativeAdd(imatgesNativeLinkViewPtr, cacheItemIndeximatges);
                    }
                }

                // A null arasona nullifies the link instead of leaving an older one in place.
                ArasonaVo arasonaObj = ((FemVoRealmProxyInterface) object).realmGet$arasona();
                if (arasonaObj != null) {
                    Long cachearasona = cache.get(arasonaObj);
                    if (cachearasona == null) {
                        cachearasona = ArasonaVoRealmProxy.insertOrUpdate(realm, arasonaObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.arasonaIndex, rowIndex, cachearasona, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.arasonaIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed FemVo, following links down to maxDepth. The root is
     * copied at currentDepth, and list items and arasona at currentDepth + 1; anything beyond
     * maxDepth becomes null. The cache maps each managed object to its copy and the shallowest
     * depth it was copied at, so shared or cyclic links reuse one copy.
     */
    public static FemVo createDetachedCopy(FemVo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 the root copies all its strings and gets a null imatges list,
        // and the nested arasona call at depth 1 returns null here because 1 > 0.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed source object and shared with the nested ImatgeVo and
        // ArasonaVo calls.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FemVo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FemVo();
            // Recorded before the fields are copied, so a cycle that leads back to this object
            // returns the copy being filled instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FemVo)cachedObject.object;
            }
            // Example: an object first copied at depth 2 and met again at depth 1 keeps the same
            // instance but is filled again from depth 1, so its own links can now reach one level
            // further.
            unmanagedObject = (FemVo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The copy's setters are the plain FemVo ones, so id can be set here even though the proxy
        // setter would reject it.
        FemVoRealmProxyInterface unmanagedCopy = (FemVoRealmProxyInterface) unmanagedObject;
        FemVoRealmProxyInterface realmSource = (FemVoRealmProxyInterface) realmObject;

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of codiCanal
        unmanagedCopy.realmSet$codiCanal(realmSource.realmGet$codiCanal());

        // Deep copy of codiOp
        unmanagedCopy.realmSet$codiOp(realmSource.realmGet$codiOp());

        // Deep copy of capitol
        unmanagedCopy.realmSet$capitol(realmSource.realmGet$capitol());

        // Deep copy of graella
        unmanagedCopy.realmSet$graella(realmSource.realmGet$graella());

        // Deep copy of codiPrograma
        unmanagedCopy.realmSet$codiPrograma(realmSource.realmGet$codiPrograma());

        // Deep copy of titolPrograma
        unmanagedCopy.realmSet$titolPrograma(realmSource.realmGet$titolPrograma());

        // Deep copy of titolCapitol
        unmanagedCopy.realmSet$titolCapitol(realmSource.realmGet$titolCapitol());

        // Deep copy of titolTdt
        unmanagedCopy.realmSet$titolTdt(realmSource.realmGet$titolTdt());

        // Deep copy of sinopsi
        unmanagedCopy.realmSet$sinopsi(realmSource.realmGet$sinopsi());

        // Deep copy of startTime
        unmanagedCopy.realmSet$startTime(realmSource.realmGet$startTime());

        // Deep copy of endTime
        unmanagedCopy.realmSet$endTime(realmSource.realmGet$endTime());

        // Deep copy of durada
        unmanagedCopy.realmSet$durada(realmSource.realmGet$durada());

        // Deep copy of dretsCat
        unmanagedCopy.realmSet$dretsCat(realmSource.realmGet$dretsCat());

        // Deep copy of dretsEsp
        unmanagedCopy.realmSet$dretsEsp(realmSource.realmGet$dretsEsp());

        // Deep copy of dretsMon
        unmanagedCopy.realmSet$dretsMon(realmSource.realmGet$dretsMon());

        // Deep copy of tematica
        unmanagedCopy.realmSet$tematica(realmSource.realmGet$tematica());

        // Deep copy of codiEtic
        unmanagedCopy.realmSet$codiEtic(realmSource.realmGet$codiEtic());

        // Deep copy of destacat
        unmanagedCopy.realmSet$destacat(realmSource.realmGet$destacat());

        // Deep copy of destacatText
        unmanagedCopy.realmSet$destacatText(realmSource.realmGet$destacatText());

        // Deep copy of destacatImatge
        unmanagedCopy.realmSet$destacatImatge(realmSource.realmGet$destacatImatge());

        // Deep copy of hashTag
        unmanagedCopy.realmSet$hashTag(realmSource.realmGet$hashTag());

        // Deep copy of codiHashTag
        unmanagedCopy.realmSet$codiHashTag(realmSource.realmGet$codiHashTag());

        // Deep copy of audioDescripcio
        unmanagedCopy.realmSet$audioDescripcio(realmSource.realmGet$audioDescripcio());

        // Deep copy of subtitulatCatala
        unmanagedCopy.realmSet$subtitulatCatala(realmSource.realmGet$subtitulatCatala());

        // Deep copy of subtitulatVo
        unmanagedCopy.realmSet$subtitulatVo(realmSource.realmGet$subtitulatVo());

        // Deep copy of idPrograma
        unmanagedCopy.realmSet$idPrograma(realmSource.realmGet$idPrograma());

        // Deep copy of presentador
        unmanagedCopy.realmSet$presentador(realmSource.realmGet$presentador());

        // Deep copy of imatges
        if (currentDepth == maxDepth) {
            // At maxDepth the copy gets null for imatges; above the limit it always gets a list,
            // which may be empty.
            unmanagedCopy.realmSet$imatges(null);
        } else {
            // Reading the managed list also caches it on the source proxy, as realmGet$imatges
            // does on its first call.
            RealmList<ImatgeVo> managedimatgesList = realmSource.realmGet$imatges();
            RealmList<ImatgeVo> unmanagedimatgesList = new RealmList<ImatgeVo>();
            // The new list is attached before it is filled, so the copy already refers to it while
            // its items are being converted.
            unmanagedCopy.realmSet$imatges(unmanagedimatgesList);
            int nextDepth = currentDepth + 1;
            // The size is read once, before the loop, from the managed list.
            int size = managedimatgesList.size();
            for (int i = 0; i < size; i++) {
                // Items are copied at the next depth with the same cache map, which is shared
                // across the whole copy.
                ImatgeVo item = ImatgeVoRealmProxy.createDetachedCopy(managedimatgesList.get(i), nextDepth, maxDepth, cache);
                unmanagedimatgesList.add(item);
            }
        }

        // Deep copy of arasona
        unmanagedCopy.realmSet$arasona(ArasonaVoRealmProxy.createDetachedCopy(realmSource.realmGet$arasona(), currentDepth + 1, maxDepth, cache));

        // Returns the copy, which may have been reused from the cache at a deeper depth and
        // refilled here.
        return unmanagedObject;
    }

    /**
     * Overwrites a managed FemVo row with the values of newObject. copyOrUpdate calls it after
     * finding the row by id, so the key itself is never touched. Every string column is copied,
     * nulls included; the imatges links are rebuilt from scratch, and arasona is replaced or
     * cleared.
     */
    static FemVo update(Realm realm, FemVo realmObject, FemVo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        FemVoRealmProxyInterface realmObjectTarget = (FemVoRealmProxyInterface) realmObject;
        FemVoRealmProxyInterface realmObjectSource = (FemVoRealmProxyInterface) newObject;
        // Each setter runs on a proxy past construction, so each one checks the Realm and writes
        // the row directly.
        realmObjectTarget.realmSet$codiCanal(realmObjectSource.realmGet$codiCanal());
        realmObjectTarget.realmSet$codiOp(realmObjectSource.realmGet$codiOp());
        realmObjectTarget.realmSet$capitol(realmObjectSource.realmGet$capitol());
        realmObjectTarget.realmSet$graella(realmObjectSource.realmGet$graella());
        realmObjectTarget.realmSet$codiPrograma(realmObjectSource.realmGet$codiPrograma());
        realmObjectTarget.realmSet$titolPrograma(realmObjectSource.realmGet$titolPrograma());
        realmObjectTarget.realmSet$titolCapitol(realmObjectSource.realmGet$titolCapitol());
        realmObjectTarget.realmSet$titolTdt(realmObjectSource.realmGet$titolTdt());
        realmObjectTarget.realmSet$sinopsi(realmObjectSource.realmGet$sinopsi());
        realmObjectTarget.realmSet$startTime(realmObjectSource.realmGet$startTime());
        realmObjectTarget.realmSet$endTime(realmObjectSource.realmGet$endTime());
        realmObjectTarget.realmSet$durada(realmObjectSource.realmGet$durada());
        realmObjectTarget.realmSet$dretsCat(realmObjectSource.realmGet$dretsCat());
        realmObjectTarget.realmSet$dretsEsp(realmObjectSource.realmGet$dretsEsp());
        realmObjectTarget.realmSet$dretsMon(realmObjectSource.realmGet$dretsMon());
        realmObjectTarget.realmSet$tematica(realmObjectSource.realmGet$tematica());
        realmObjectTarget.realmSet$codiEtic(realmObjectSource.realmGet$codiEtic());
        realmObjectTarget.realmSet$destacat(realmObjectSource.realmGet$destacat());
        realmObjectTarget.realmSet$destacatText(realmObjectSource.realmGet$destacatText());
        realmObjectTarget.realmSet$destacatImatge(realmObjectSource.realmGet$destacatImatge());
        realmObjectTarget.realmSet$hashTag(realmObjectSource.realmGet$hashTag());
        realmObjectTarget.realmSet$codiHashTag(realmObjectSource.realmGet$codiHashTag());
        realmObjectTarget.realmSet$audioDescripcio(realmObjectSource.realmGet$audioDescripcio());
        realmObjectTarget.realmSet$subtitulatCatala(realmObjectSource.realmGet$subtitulatCatala());
        realmObjectTarget.realmSet$subtitulatVo(realmObjectSource.realmGet$subtitulatVo());
        realmObjectTarget.realmSet$idPrograma(realmObjectSource.realmGet$idPrograma());
        realmObjectTarget.realmSet$presentador(realmObjectSource.realmGet$presentador());
        // The target list is fetched from the managed row; the source list may be a plain list or
        // another proxy's.
        RealmList<ImatgeVo> imatgesList = realmObjectSource.realmGet$imatges();
        RealmList<ImatgeVo> imatgesRealmList = realmObjectTarget.realmGet$imatges();
        // Cleared before the null check, so a source without a list leaves the stored row with no
        // imatges links.
        imatgesRealmList.clear();
        if (imatgesList != null) {
            for (int i = 0; i < imatgesList.size(); i++) {
                ImatgeVo imatgesItem = imatgesList.get(i);
                // A cache hit links the proxy already produced in this run, avoiding a second copy
                // of a shared item.
                ImatgeVo cacheimatges = (ImatgeVo) cache.get(imatgesItem);
                if (cacheimatges != null) {
                    imatgesRealmList.add(cacheimatges);
                } else {
                    // Nested items are always passed update true here; on this path the caller's
                    // flag was true anyway, since update is reached only when canUpdate held.
                    imatgesRealmList.add(ImatgeVoRealmProxy.copyOrUpdate(realm, imatgesItem, true, cache));
                }
            }
        }
        // A null arasona on the source clears the stored link rather than keeping the old one.
        ArasonaVo arasonaObj = realmObjectSource.realmGet$arasona();
        if (arasonaObj == null) {
            realmObjectTarget.realmSet$arasona(null);
        } else {
            ArasonaVo cachearasona = (ArasonaVo) cache.get(arasonaObj);
            if (cachearasona != null) {
                realmObjectTarget.realmSet$arasona(cachearasona);
            } else {
                realmObjectTarget.realmSet$arasona(ArasonaVoRealmProxy.copyOrUpdate(realm, arasonaObj, true, cache));
            }
        }
        return realmObject;
    }

    /**
     * Produces a one-line summary without walking the object graph: strings are printed as they
     * are, imatges only as its size, and arasona only as the type name or null. Example: "FemVo =
     * proxy[{id:A1},{codiCanal:null},...,{imatges:RealmList<ImatgeVo>[2]},{arasona:null}]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, so an invalid object yields fixed text instead of reaching the getters,
        // whose validity checks would otherwise run.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FemVo = proxy[");
        stringBuilder.append("{id:");
        // id is appended without a null substitute. StringBuilder writes the text "null" for a
        // null String, so the output looks the same as for the other fields.
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codiCanal:");
        stringBuilder.append(realmGet$codiCanal() != null ? realmGet$codiCanal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codiOp:");
        stringBuilder.append(realmGet$codiOp() != null ? realmGet$codiOp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{capitol:");
        stringBuilder.append(realmGet$capitol() != null ? realmGet$capitol() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{graella:");
        stringBuilder.append(realmGet$graella() != null ? realmGet$graella() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codiPrograma:");
        stringBuilder.append(realmGet$codiPrograma() != null ? realmGet$codiPrograma() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{titolPrograma:");
        stringBuilder.append(realmGet$titolPrograma() != null ? realmGet$titolPrograma() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{titolCapitol:");
        stringBuilder.append(realmGet$titolCapitol() != null ? realmGet$titolCapitol() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{titolTdt:");
        stringBuilder.append(realmGet$titolTdt() != null ? realmGet$titolTdt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sinopsi:");
        stringBuilder.append(realmGet$sinopsi() != null ? realmGet$sinopsi() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime() != null ? realmGet$startTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(realmGet$endTime() != null ? realmGet$endTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{durada:");
        stringBuilder.append(realmGet$durada() != null ? realmGet$durada() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dretsCat:");
        stringBuilder.append(realmGet$dretsCat() != null ? realmGet$dretsCat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dretsEsp:");
        stringBuilder.append(realmGet$dretsEsp() != null ? realmGet$dretsEsp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dretsMon:");
        stringBuilder.append(realmGet$dretsMon() != null ? realmGet$dretsMon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tematica:");
        stringBuilder.append(realmGet$tematica() != null ? realmGet$tematica() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codiEtic:");
        stringBuilder.append(realmGet$codiEtic() != null ? realmGet$codiEtic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{destacat:");
        stringBuilder.append(realmGet$destacat() != null ? realmGet$destacat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{destacatText:");
        stringBuilder.append(realmGet$destacatText() != null ? realmGet$destacatText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{destacatImatge:");
        stringBuilder.append(realmGet$destacatImatge() != null ? realmGet$destacatImatge() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hashTag:");
        stringBuilder.append(realmGet$hashTag() != null ? realmGet$hashTag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codiHashTag:");
        stringBuilder.append(realmGet$codiHashTag() != null ? realmGet$codiHashTag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioDescripcio:");
        stringBuilder.append(realmGet$audioDescripcio() != null ? realmGet$audioDescripcio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitulatCatala:");
        stringBuilder.append(realmGet$subtitulatCatala() != null ? realmGet$subtitulatCatala() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitulatVo:");
        stringBuilder.append(realmGet$subtitulatVo() != null ? realmGet$subtitulatVo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idPrograma:");
        stringBuilder.append(realmGet$idPrograma() != null ? realmGet$idPrograma() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{presentador:");
        stringBuilder.append(realmGet$presentador() != null ? realmGet$presentador() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imatges:");
        // Calls realmGet$imatges, which builds and caches the list on first use; only its size is
        // printed.
        stringBuilder.append("RealmList<ImatgeVo>[").append(realmGet$imatges().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arasona:");
        // Prints only whether a link exists, so the linked object's own text is never built.
        stringBuilder.append(realmGet$arasona() != null ? "ArasonaVo" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding that other proxies read to check Realm ownership and fetch row indexes,
     * as realmSet$imatges and realmSet$arasona do for their arguments.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, the same three things equals compares, so
     * two proxies for the same row in the same file hash alike. Worked example with path hash p,
     * table hash t and row 5: ((17*31 + p)*31 + t)*31 + 5, in wrapping int arithmetic. No validity
     * check runs here.
     */
    @Override
    public int hashCode() {
        // A null path contributes 0 to the hash, matching equals, which treats two null paths as
        // equal.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. For an index below 2^32, such as 5, the high half
        // is 0 and the result is the index itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and refer to the same row index of the
     * same table in the same Realm file. Field values are not compared, and a plain FemVo never
     * equals a proxy because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so even a subclass instance is not equal to this proxy.
        if (o == null || getClass() != o.getClass()) return false;

        FemVoRealmProxy aFemVo = (FemVoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFemVo.proxyState.getRealm$realm().getPath();
        // Null paths on both sides count as equal; a null on only one side does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFemVo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is the last test, reached only when the file and table already match.
        if (proxyState.getRow$realm().getIndex() != aFemVo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
