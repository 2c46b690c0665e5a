/*
 * Selects the demo or the original track service for slice and track queries, checking
 * provider.isDemoEnabled on every call so that a change of mode applies from the next call on. The
 * returned Single is the delegate's own, unwrapped.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Single
import ru.bravania.lib.slnet.api.SlnetTrackService
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.model.track.SlicesRequest
import ru.bravania.lib.slnet.model.track.SlicesResponse
import ru.bravania.lib.slnet.model.track.TracksRequest
import ru.bravania.lib.slnet.model.track.TracksResponse

/**
 * Селектор [SlnetTrackService], использует демо-сервис в случае если активирован
 * демо-режим, иначе вызов делегируется оригинальному сервису.
 */
class SlnetTrackServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetTrackService,
    private val demo: SlnetTrackService
) : SlnetTrackService {

    /**
     * A null request is forwarded as null to whichever service is chosen; this selector does not
     * check it.
     */
    override fun getSlices(
        deviceId: Long,
        request: SlicesRequest?
    ): Single<SlicesResponse> {
        return if (provider.isDemoEnabled) {
            demo.getSlices(deviceId, request)
        } else {
            origin.getSlices(deviceId, request)
        }
    }

    override fun getTracks(
        deviceId: Long,
        request: TracksRequest?
    ): Single<TracksResponse> {
        return if (provider.isDemoEnabled) {
            demo.getTracks(deviceId, request)
        } else {
            origin.getTracks(deviceId, request)
        }
    }
}
