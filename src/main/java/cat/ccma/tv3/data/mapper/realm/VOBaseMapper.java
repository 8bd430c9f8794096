/*
 * Supplies the list conversions of VOMapper on top of the two per-object methods each subclass
 * implements, so a subclass only writes toVO and toEntity for a single object.
 */
package cat.ccma.tv3.data.mapper.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Base mapper class
 */
public abstract class VOBaseMapper<V extends RealmObject, E> implements VOMapper<V, E>{


    @Override
    public abstract V toVO(E entity);

    @Override
    public RealmList<V> toVO(List<E> entities) {
        // Items are converted in iteration order. An empty input yields an empty list, and a null
        // input throws NullPointerException at the loop, which is why the mappers here test for
        // null before calling.
        RealmList<V> list = new RealmList<>();
        for(E e:entities) {
            list.add(this.toVO(e));
        }
        return list;
    }

    @Override
    public abstract E toEntity(V data);

    @Override
    public List<E> toEntity(RealmList<V> dataList) {
        List<E> list = new ArrayList<>();
        for (V data:dataList) {
            list.add(this.toEntity(data));
        }
        return list;
    }

    @Override
    public List<E> toEntity(RealmResults<V> dataList) {
        List<E> list = new ArrayList<>();
        for (V data:dataList) {
            list.add(this.toEntity(data));
        }
        return list;
    }
}
