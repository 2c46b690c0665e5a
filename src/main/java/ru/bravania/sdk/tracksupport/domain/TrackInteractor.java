/*
 * Domain contract: load emits lists of sections for a device, a date range and a type array under
 * a cache strategy, and clear returns a Completable.
 */
package ru.bravania.sdk.tracksupport.domain;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

import ru.bravania.sdk.tracksupport.domain.model.Section;

public interface TrackInteractor {
    public static final String TAG = "TrackInteractor";

    enum CacheStrategy {
        SKIP_CACHE,
        USE_CACHE
    }

    Observable<List<Section>> load(Long deviceId, Date from, Date to, int[] types, CacheStrategy strategy);

    Completable clear();
}
