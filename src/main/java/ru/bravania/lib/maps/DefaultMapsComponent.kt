package ru.bravania.lib.maps

import io.reactivex.Scheduler
import okhttp3.OkHttpClient

/**
 * [MapsComponent] implementation.
 *
 * @param baseUrl Maps service base URL
 * @param userAgent User-Agent header value
 * @param accessToken Maps access token
 * @param loggingEnabled Enable/Disable logging
 * @param transport HTTP transport client
 * @param scheduler Scheduler to handle request callbacks
 */
class DefaultMapsComponent(
        baseUrl: String,
        userAgent: String,
        accessToken: String,
        loggingEnabled: Boolean,
        transport: OkHttpClient,
        scheduler: Scheduler
) : MapsComponent by DaggerMapsComponent
        .builder()

        .baseUrl(baseUrl)
        .userAgent(userAgent)
        .accessToken(accessToken)
        .loggingEnabled(loggingEnabled)
        .transport(transport)
        .scheduler(scheduler)

        .build()
