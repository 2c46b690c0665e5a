/*
 * Domain-facing contract for device event history. It queries events in a date range by group,
 * looks up a text for an event type code and wipes data. It also reads or writes the per-device
 * filter and last period, all as RxJava types.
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

interface HistoryInteractor {

    fun findEvents(deviceId: Long, from: Date, to: Date, groups: Set<EventGroup>): Flowable<List<Event>>
    fun getDescription(type: Int): Single<String>
    fun observeFilter(deviceId: Long): Flowable<Filter>
    fun clear(): Completable

    fun getFilter(deviceId: Long): Single<Filter>
    fun setFilter(deviceId: Long, filter: Filter): Completable
    fun getLastPeriod(deviceId: Long): Single<Period>
    fun setLastPeriod(deviceId: Long, period: Period): Completable
}
