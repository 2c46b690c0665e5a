/*
 * Puts a switch in front of SlnetEventService: every method asks DemoProvider.isDemoEnabled at the
 * moment it is called, and delegates to demo when it is true and to origin when it is false.
 * Nothing is cached or transformed here. At any given moment, the plain, V5 and V6 variants and
 * the lookup-by-id methods all reach the same delegate. Changing the flag affects only calls made
 * afterwards.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Single
import ru.bravania.lib.slnet.api.SlnetEventService
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.model.event.EventDescriptions
import ru.bravania.lib.slnet.model.event.EventDescriptionsV5
import ru.bravania.lib.slnet.model.event.EventErrorsV5
import ru.bravania.lib.slnet.model.event.EventSourcesV5
import ru.bravania.lib.slnet.model.event.Events
import ru.bravania.lib.slnet.model.event.EventsV5
import ru.bravania.lib.slnet.model.event.EventsV6
import ru.bravania.lib.slnet.model.event.Period

internal class SlnetEventServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetEventService,
    private val demo: SlnetEventService
) : SlnetEventService {

    /**
     * A null period is passed on unchanged, and the chosen delegate decides how to handle it.
     */
    override fun getEvents(deviceId: Long, period: Period?): Single<Events> =
        if (provider.isDemoEnabled) demo.getEvents(deviceId, period) else origin.getEvents(deviceId, period)


    /**
     * V5 and V6 fetch the same device's events in their own response types and are routed exactly
     * like getEvents.
     */
    override fun getEventsV5(deviceId: Long, period: Period?): Single<EventsV5> =
        if (provider.isDemoEnabled) demo.getEventsV5(deviceId, period) else origin.getEventsV5(deviceId, period)

    override fun getEventsV6(deviceId: Long, period: Period?): Single<EventsV6> =
        if (provider.isDemoEnabled) demo.getEventsV6(deviceId, period) else origin.getEventsV6(deviceId, period)

    /**
     * eventType reaches the delegate as given, with no range check here.
     */
    override fun getDescription(eventType: Int): Single<EventDescriptions> =
        if (provider.isDemoEnabled) demo.getDescription(eventType) else origin.getDescription(eventType)

    override fun getDescriptionV5(eventType: Int): Single<EventDescriptionsV5> =
        if (provider.isDemoEnabled) demo.getDescriptionV5(eventType) else origin.getDescriptionV5(eventType)

    override fun getDescriptions(): Single<EventDescriptions> =
        if (provider.isDemoEnabled) demo.getDescriptions() else origin.getDescriptions()

    override fun getDescriptionsV5(): Single<EventDescriptionsV5> =
        if (provider.isDemoEnabled) demo.getDescriptionsV5() else origin.getDescriptionsV5()

    override fun getEventSources(): Single<EventSourcesV5> =
        if (provider.isDemoEnabled) demo.getEventSources() else origin.getEventSources()

    /**
     * sourceId here and errorId below are likewise forwarded without validation.
     */
    override fun getEventSource(sourceId: Int): Single<EventSourcesV5> =
        if (provider.isDemoEnabled) demo.getEventSource(sourceId) else origin.getEventSource(sourceId)

    override fun getEventErrors(): Single<EventErrorsV5> =
        if (provider.isDemoEnabled) demo.getEventErrors() else origin.getEventErrors()

    override fun getEventError(errorId: Int): Single<EventErrorsV5> =
        if (provider.isDemoEnabled) demo.getEventError(errorId) else origin.getEventError(errorId)
}
