/*
 * Realm migration hook whose migrate step only fetches the schema and makes no change to it,
 * whatever the old and new versions are.
 */
package cat.ccma.tv3.data.entity.migration;

import android.content.Context;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class CatRadioRealmMigration implements RealmMigration {

    private Context context;

    public CatRadioRealmMigration(Context context) {
        this.context = context;
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        realm.getSchema();
    }

}
