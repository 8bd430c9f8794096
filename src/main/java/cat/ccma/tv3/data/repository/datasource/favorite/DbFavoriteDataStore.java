/*
 * Keeps favorite videos and audios in Realm and reports outcomes through callbacks instead of
 * return values. Each method opens its own Realm instance and closes it before returning. Adding
 * copies the request's fields into a new VO keyed by the request id, and removing looks that id up
 * and deletes the first match. Only the success paths of the callbacks are used here: failures
 * come back as false, and onError is never called.
 */
package cat.ccma.tv3.data.repository.datasource.favorite;

import cat.ccma.tv3.data.entity.helper.RealmHelper;
import cat.ccma.tv3.data.entity.vo.AudioVo;
import cat.ccma.tv3.data.entity.vo.VideoItemVo;
import cat.ccma.tv3.domain.model.audio.AudioItemRequest;
import cat.ccma.tv3.domain.model.generic.FavoriteItemBoRequest;
import cat.ccma.tv3.domain.model.video.VideoItemBoRequest;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class DbFavoriteDataStore implements FavoriteDataStore {

    @Override
    public void getFavoriteList(FavoriteListCallback callback) {
        Realm realm = RealmHelper.getRealmInstance();
        realm.refresh(); //force get updates
        RealmResults<VideoItemVo> realmVideoItemVo = realm.where(VideoItemVo.class).findAll();
        RealmResults<AudioVo> realmAudioVo = realm.where(AudioVo.class).findAll();
        // The callback runs before close because Realm results become invalid once their instance
        // is closed. A receiver must copy what it needs before it returns.
        callback.onFavoriteListCallback(realmVideoItemVo, realmAudioVo);
        realm.close();
    }

    /**
     * Only VideoItemBoRequest and AudioItemRequest are stored. Any other type, and null, which
     * fails both instanceof checks, reports false.
     */
    @Override
    public void addFavorite(FavoriteItemBoRequest favoriteItem, AddFavoriteCallback callback) {
        Realm realm = RealmHelper.getRealmInstance();
        realm.beginTransaction();
        boolean ok;
        try {
            if (favoriteItem instanceof VideoItemBoRequest) {
                VideoItemBoRequest video = (VideoItemBoRequest) favoriteItem;
                // createObject throws when the id is already stored, so adding an existing
                // favorite ends in the catch and reports false.
                VideoItemVo vo = realm.createObject(VideoItemVo.class, video.getId());
                vo.setTitol(video.getTitol());
                vo.setEntradeta(video.getEntradeta());
                vo.setDataEmissio(video.getDataEmissio());
                vo.setDurada(video.getDurada());
                vo.setPrograma(video.getPrograma());
                vo.setImatge(video.getImatge());
                vo.setCodiEtic(video.getCodiEtic());
                vo.setTipusContingut(video.getTipusContingut());
                realm.commitTransaction();
                // The commit comes before ok is set, so a commit that throws also reports false.
                ok = true;
            } else if (favoriteItem instanceof AudioItemRequest) {
                AudioItemRequest audio = (AudioItemRequest) favoriteItem;
                AudioVo vo = realm.createObject(AudioVo.class, audio.getId());
                vo.setNom(audio.getNom());
                vo.setEntradeta(audio.getEntradeta());
                vo.setTitol(audio.getTitol());
                vo.setPubDate(audio.getData_publicacio());
                vo.setEntradeta(audio.getEntradeta());
                vo.setImage(audio.getImatge());
                vo.setItem(audio.getItem());
                vo.setSubtype(audio.getSubtype());
                vo.setUpdDate(audio.getUpdDate());
                realm.commitTransaction();
                ok = true;
            } else {
                ok = false;
            }
        } catch (Exception e) {
            ok = false;
        }
        realm.close();
        callback.onFavoriteAdded(ok);
    }

    /**
     * A null item reports false without opening Realm. Any item that is not a video is treated as
     * audio. An id with no stored match still reports true, because nothing threw.
     */
    @Override
    public void removeFavorite(FavoriteItemBoRequest favoriteItem, RemoveFavoriteCallback callback) {
        boolean ok;
        if (favoriteItem != null) {
            Realm realm = RealmHelper.getRealmInstance();
            try {
                if (favoriteItem instanceof VideoItemBoRequest) {
                    realm.beginTransaction();
                    RealmQuery<VideoItemVo> query = realm.where(VideoItemVo.class);
                    // The string must name the VO's id field. A mismatch throws, and that is
                    // reported as false.
                    query.equalTo("id", favoriteItem.getId());
                    RealmResults<VideoItemVo> result = query.findAll();
                    if (result.size() > 0) {
                        // Only the first match is deleted. Objects are created with the id as
                        // primary key, so at most one can exist.
                        result.get(0).deleteFromRealm();
                    }
                    realm.commitTransaction();
                } else {
                    realm.beginTransaction();
                    RealmQuery<AudioVo> query = realm.where(AudioVo.class);
                    query.equalTo("id", favoriteItem.getId());
                    RealmResults<AudioVo> result = query.findAll();
                    if (result.size() > 0) {
                        result.get(0).deleteFromRealm();
                    }
                    realm.commitTransaction();
                }
                ok = true;
            } catch (Exception e) {
                ok = false;
            }
            realm.close();
        } else {
            ok = false;
        }
        callback.onFavoriteRemoved(ok);
    }
}
