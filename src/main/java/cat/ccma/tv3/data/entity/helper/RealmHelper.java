/*
 * Returns Realm's default instance; each caller must close what it gets.
 */
package cat.ccma.tv3.data.entity.helper;

import io.realm.Realm;

public final class RealmHelper {

    public static Realm getRealmInstance() {
        return Realm.getDefaultInstance();
    }

}
