/*
 * Reactive data access for slice, section and node entities: bulk insert-or-replace calls that
 * each emit a list of Long values, a slice query over a date range, and deletes that complete
 * without a value.
 */
package ru.bravania.sdk.track.data.db;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

public interface TrackDao {

    Single<List<Long>> insertOrReplace(final SliceEntity... slices);
    Single<List<Long>> insertOrReplace(final SectionEntity... sections);
    Single<List<Long>> insertOrReplace(final NodeEntity... nodes);

    Single<List<SliceEntity>> getSlices(Date from, Date to);

    Completable delete(final SliceEntity... slices);
    Completable delete(final NodeEntity... nodes);
    Completable delete(final SectionEntity... sections);

    /**
     * A call with one entity picks this overload over the varargs one, because Java tries
     * non-varargs methods first.
     */
    Completable delete(final SliceEntity slice);
    Completable delete(final NodeEntity node);
    Completable delete(final SectionEntity section);
}
