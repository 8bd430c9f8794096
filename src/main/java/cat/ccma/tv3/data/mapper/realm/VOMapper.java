package cat.ccma.tv3.data.mapper.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.List;

/**
 * Generic data mapper interface used to move data from V to E and viceversa.
 */
public interface VOMapper<V extends RealmObject, E> {

    /**
     * Transform a E Object into an V Object
     * @param entity Object to be transformed.
     * @return V Object
     */
    V toVO(E entity);

    /**
     * Transform a List of E Objects into a List of Vo Objects
     * @param entities Collection of E objects to be transformed
     * @return List of Vo Objects
     */
    RealmList<V> toVO(List<E> entities);

    /**
     * Transform a V Object into an E Object
     * @param data Object to be transformed.
     * @return E Object
     */
    E toEntity(V data);

    /**
     * Transform a List of V Objects into a List of E Objects
     * @param vos Collection of V objects to be transformed
     * @return List of E Objects
     */
    List<E> toEntity(RealmList<V> vos);

    /**
     * Transform a List of V Objects into a List of E Objects
     * @param vos Collection of V objects to be transformed
     * @return List of E Objects
     */
    List<E> toEntity(RealmResults<V> vos);
}
