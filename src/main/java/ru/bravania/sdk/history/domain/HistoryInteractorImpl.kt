/*
 * Forwards every call to HistoryRepository and adds one piece of shared state: a BehaviorSubject
 * that receives each filter read or written. Observers of a device's filter therefore see updates
 * made anywhere through this instance.
 */
package ru.bravania.sdk.history.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.util.Date

import ru.bravania.sdk.history.domain.model.Event
import ru.bravania.sdk.history.domain.model.EventGroup
import ru.bravania.sdk.history.domain.model.Filter
import ru.bravania.sdk.history.domain.model.Period

internal class HistoryInteractorImpl(
        private val repository: HistoryRepository
) : HistoryInteractor {

    /**
     * Holds only the latest device and filter pair across all devices, so a new observer gets
     * nothing at first if the last emission was for another device.
     */
    private val filtersSubject: BehaviorSubject<Pair<Long, Filter>> = BehaviorSubject.create()

    override fun findEvents(deviceId: Long, from: Date, to: Date, groups: Set<EventGroup>): Flowable<List<Event>> =
            repository.getEvents(deviceId, from, to, groups)

    override fun getDescription(type: Int): Single<String> =
            repository.getDescription(type)

    override fun clear(): Completable =
            repository.clear()

    /**
     * LATEST backpressure keeps only the newest filter for a slow subscriber.
     */
    override fun observeFilter(deviceId: Long) = filtersSubject.toFlowable(BackpressureStrategy.LATEST)
            .filter { (id, _) -> id == deviceId }
            .map { (_, filter) -> filter }


    override fun getFilter(deviceId: Long): Single<Filter> = repository.getFilter(deviceId)
            .doOnSuccess { filter -> filtersSubject.onNext(deviceId to filter) }

    /**
     * The subject is fed only after the repository completes, so a failed write is never
     * broadcast.
     */
    override fun setFilter(deviceId: Long, filter: Filter): Completable =
            repository.setFilter(deviceId, filter)
                    .doOnComplete { filtersSubject.onNext(deviceId to filter) }

    override fun getLastPeriod(deviceId: Long) = repository.getLastPeriod(deviceId)
    override fun setLastPeriod(deviceId: Long, period: Period) = repository.setLastPeriod(deviceId, period)
}
