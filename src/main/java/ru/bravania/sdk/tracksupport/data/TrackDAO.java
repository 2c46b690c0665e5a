/*
 * Storage contract for per-device track nodes and slices filtered by a date range. It mixes
 * reactive calls (findNodes, findSlices, clear) with blocking ones (getNodes, the save-or-replace
 * methods and removeSlice) that return directly.
 */
package ru.bravania.sdk.tracksupport.data;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import ru.bravania.lib.slnet.model.tracksupport.NodeSupport;
import ru.bravania.lib.slnet.model.tracksupport.SliceSupport;

public interface TrackDAO {

    Observable<List<NodeSupport>> findNodes(Long deviceId, Date from, Date to);

    List<NodeSupport> getNodes(Long deviceId, Date from, Date to);

    void saveOrReplaceNodes(Collection<NodeSupport> nodes);

    Single<List<SliceSupport>> findSlices(Long deviceId, Date from, Date to);

    void saveOrReplaceSlices(Collection<SliceSupport> slices);

    void removeSlice(Long id);


    Completable clear();
}
