/*
 * Answers event queries from the demo data holder, deferring each lookup to subscription via
 * Single.fromCallable. Support follows the canned data rather than the API shape: single
 * description V5, single source and single error lookups work, while their list forms fail, and
 * the old-style description works only as the full list. Each unsupported call throws inside
 * fromCallable, so the caller receives a Single that fails on subscribe.
 */
package ru.bravania.lib.slnet.demo.service

import io.reactivex.Single

import javax.inject.Inject

import ru.bravania.lib.slnet.api.SlnetEventService
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.model.event.EventDescriptions
import ru.bravania.lib.slnet.model.event.EventDescriptionsV5
import ru.bravania.lib.slnet.model.event.EventErrorsV5
import ru.bravania.lib.slnet.model.event.EventSourcesV5
import ru.bravania.lib.slnet.model.event.Events
import ru.bravania.lib.slnet.model.event.EventsV5
import ru.bravania.lib.slnet.model.event.EventsV6
import ru.bravania.lib.slnet.model.event.Period

class SlnetEventServiceDemo @Inject constructor(
    private val dataHolder: SlnetDataHolder
) : SlnetEventService {

    /**
     * The interface allows a null period, but the !! here raises NullPointerException inside the
     * callable, so a null period turns into an onError rather than a crash at call time.
     */
    override fun getEvents(deviceId: Long, period: Period?): Single<Events> = Single.fromCallable {
        dataHolder.getEvents(deviceId, period!!)
    }

    override fun getEventsV5(deviceId: Long, period: Period?): Single<EventsV5> = Single.fromCallable {
        dataHolder.getEventsV5(deviceId, period!!)
    }

    override fun getEventsV6(deviceId: Long, period: Period?): Single<EventsV6> = Single.fromCallable {
        dataHolder.getEventsV6(deviceId, period!!)
    }

    /**
     * Only the full list from getDescriptions has demo data; asking for one event type always
     * fails.
     */
    override fun getDescription(eventType: Int): Single<EventDescriptions> = Single.fromCallable {
        throw SlnetDemoException("SlnetEventService.getDescription not supported")
    }

    override fun getDescriptionV5(eventType: Int): Single<EventDescriptionsV5> = Single.fromCallable {
        dataHolder.getDescriptionV5(eventType)
    }

    override fun getDescriptions(): Single<EventDescriptions> = Single.fromCallable {
        dataHolder.getDescriptions()
    }

    override fun getDescriptionsV5(): Single<EventDescriptionsV5> = Single.fromCallable {
        throw SlnetDemoException("SlnetEventService.getDescriptionsV5 not supported")
    }

    override fun getEventSources(): Single<EventSourcesV5> = Single.fromCallable {
        throw SlnetDemoException("SlnetEventService.getEventSources not supported")
    }

    /**
     * Only a single source id is served; the full source list from getEventSources is refused.
     */
    override fun getEventSource(sourceId: Int): Single<EventSourcesV5> = Single.fromCallable {
        dataHolder.getSource(sourceId)
    }

    override fun getEventErrors(): Single<EventErrorsV5> = Single.fromCallable {
        throw SlnetDemoException("SlnetEventService.getEventErrors not supported")
    }

    /**
     * As with sources, individual errors are answered from the holder while getEventErrors is
     * refused.
     */
    override fun getEventError(errorId: Int): Single<EventErrorsV5> = Single.fromCallable {
        dataHolder.getError(errorId)
    }

}
