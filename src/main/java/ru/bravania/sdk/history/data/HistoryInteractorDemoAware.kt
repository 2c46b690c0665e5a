/*
 * Decorates another HistoryInteractor so that demo mode changes only event lookup. findEvents
 * reads the flag on each call, and every other method passes straight to the delegate. The flag is
 * a function rather than a stored value, so turning demo mode on or off takes effect on the next
 * lookup without rebuilding this object.
 */
package ru.bravania.sdk.history.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Date
import ru.bravania.sdk.history.domain.HistoryInteractor
import ru.bravania.sdk.history.domain.model.Event
import ru.bravania.sdk.history.domain.model.EventGroup
import ru.bravania.sdk.history.domain.model.Filter
import ru.bravania.sdk.history.domain.model.Period

internal class HistoryInteractorDemoAware(

    private val delegate: HistoryInteractor,
    private val isDemoEnabled: () -> Boolean

) : HistoryInteractor {

    override fun clear(): Completable {
        return delegate.clear()
    }

    override fun getDescription(type: Int): Single<String> {
        return delegate.getDescription(type)
    }

    override fun findEvents(deviceId: Long, from: Date, to: Date, groups: Set<EventGroup>): Flowable<List<Event>> {
        // In demo mode cached data is cleared before every lookup
        return if (isDemoEnabled.invoke()) {
            // andThen subscribes to the lookup only after clear completes; if clear fails, that
            // error ends the Flowable and no events are emitted.
            delegate.clear().andThen(delegate.findEvents(deviceId, from, to, groups))
        } else {
            delegate.findEvents(deviceId, from, to, groups)
        }
    }

    override fun observeFilter(deviceId: Long): Flowable<Filter> {
        return delegate.observeFilter(deviceId)
    }

    override fun getFilter(deviceId: Long): Single<Filter> {
        return delegate.getFilter(deviceId)
    }

    override fun setFilter(deviceId: Long, filter: Filter): Completable {
        return delegate.setFilter(deviceId, filter)
    }

    override fun getLastPeriod(deviceId: Long): Single<Period> {
        return delegate.getLastPeriod(deviceId)
    }

    override fun setLastPeriod(deviceId: Long, period: Period): Completable {
        return delegate.setLastPeriod(deviceId, period)
    }
}
