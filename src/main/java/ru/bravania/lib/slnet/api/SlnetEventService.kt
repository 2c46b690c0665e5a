/*
 * Retrofit contract for event data: library lookups of event types, errors and sources, plus
 * per-device event lists for a period. Each call returns a Single that emits one parsed body or an
 * error. The v2 library calls and the v2 and v5 device event calls are deprecated, and each
 * deprecation message names its replacement.
 */
package ru.bravania.lib.slnet.api

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import ru.bravania.lib.slnet.model.event.EventDescriptions
import ru.bravania.lib.slnet.model.event.EventDescriptionsV5
import ru.bravania.lib.slnet.model.event.EventErrorsV5
import ru.bravania.lib.slnet.model.event.EventSourcesV5
import ru.bravania.lib.slnet.model.event.Events
import ru.bravania.lib.slnet.model.event.EventsV5
import ru.bravania.lib.slnet.model.event.EventsV6
import ru.bravania.lib.slnet.model.event.Period

interface SlnetEventService : SlnetService {

    /**
     * Gets the list of posible events
     * @deprecated call [getDescriptionsV5] method)
     */
    @Deprecated("call getDescriptionsV5() method")
    @GET("v2/library/events/")
    fun getDescriptions(): Single<EventDescriptions>

    /**
     * Replaces getDescriptions and lists the event library with the V5 model.
     */
    @GET("v5/library/events")
    fun getDescriptionsV5(): Single<EventDescriptionsV5>

    /**
     * Gets description for EventId
     * @deprecated call [getDescriptionV5] method)
     */
    @Deprecated("call getDescriptionV5() method")
    @GET("v2/library/events/{id}")
    fun getDescription(@Path("id") eventType: Int): Single<EventDescriptions>

    /**
     * eventType fills {id}, so 3 requests v5/library/events/3.
     */
    @GET("v5/library/events/{id}")
    fun getDescriptionV5(@Path("id") eventType: Int): Single<EventDescriptionsV5>

    /**
     * Gets device's list of last events
     * @param deviceId
     * @param period - requested period
     * @deprecated call [getEventsV6] method)
     */
    @Deprecated("call getEventsV6() method")
    @POST("v2/device/{id}/events")
    fun getEvents(@Path("id") deviceId: Long, @Body period: Period?): Single<Events>

    /**
     * Deprecated like getEvents. Both send the same nullable Period body as getEventsV6.
     */
    @Deprecated("call getEventsV6() method")
    @POST("v5/device/{id}/events")
    fun getEventsV5(@Path("id") deviceId: Long, @Body period: Period?): Single<EventsV5>

    @POST("v6/device/{id}/events")
    fun getEventsV6(@Path("id") deviceId: Long, @Body period: Period?): Single<EventsV6>

    @GET("v5/library/events_err")
    fun getEventErrors(): Single<EventErrorsV5>

    /**
     * errorId fills {id}, and the reply uses the same model as the full error list.
     */
    @GET("v5/library/events_err/{id}")
    fun getEventError(@Path("id") errorId: Int): Single<EventErrorsV5>

    @GET("v5/library/events_src")
    fun getEventSources(): Single<EventSourcesV5>

    @GET("v5/library/events_src/{id}")
    fun getEventSource(@Path("id") sourceId: Int): Single<EventSourcesV5>
}
