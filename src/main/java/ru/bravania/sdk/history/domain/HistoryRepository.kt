/*
 * Data-layer contract the interactor delegates to, with matching methods. Events stream as a
 * Flowable of lists, single reads return Single, and writes or clearing return Completable. Filter
 * and last period are keyed by device id.
 */
package ru.bravania.sdk.history.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import java.util.Date

import ru.bravania.sdk.history.domain.model.Event
import ru.bravania.sdk.history.domain.model.EventGroup
import ru.bravania.sdk.history.domain.model.Filter
import ru.bravania.sdk.history.domain.model.Period

interface HistoryRepository {

    fun getEvents(deviceId: Long, from: Date, to: Date, groups: Set<EventGroup>): Flowable<List<Event>>
    fun getDescription(type: Int): Single<String>
    fun clear(): Completable

    fun getFilter(deviceId: Long): Single<Filter>
    fun setFilter(deviceId: Long, filter: Filter): Completable
    fun getLastPeriod(deviceId: Long): Single<Period>
    fun setLastPeriod(deviceId: Long, period: Period): Completable
}
