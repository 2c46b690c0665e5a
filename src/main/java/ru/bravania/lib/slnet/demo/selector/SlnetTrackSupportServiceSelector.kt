/*
 * Dispatches slice and track requests to the demo service while provider.isDemoEnabled is true and
 * to origin otherwise. Each method decides when it is called, not at subscription: a Single
 * obtained before demo mode was switched keeps the service chosen when it was created.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Single
import ru.bravania.lib.slnet.api.SlnetTrackSupportService
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.model.tracksupport.GetSlicesResponse
import ru.bravania.lib.slnet.model.tracksupport.GetTracksResponse
import ru.bravania.lib.slnet.model.tracksupport.SlicesData
import ru.bravania.lib.slnet.model.tracksupport.TrackData

/**
 * Селектор [SlnetTrackSupportService], использует демо-сервис в случае если активирован
 * демо-режим, иначе вызов делегируется оригинальному сервису.
 */
class SlnetTrackSupportServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetTrackSupportService,
    private val demo: SlnetTrackSupportService
) : SlnetTrackSupportService {

    override fun obtainSlices(deviceId: Long, slicesData: SlicesData): Single<GetSlicesResponse> {
        return if (provider.isDemoEnabled) {
            demo.obtainSlices(deviceId, slicesData)
        } else {
            origin.obtainSlices(deviceId, slicesData)
        }
    }

    /**
     * The request object is handed over as is; the selector does not inspect it.
     */
    override fun obtainTracks(deviceId: Long, request: TrackData): Single<GetTracksResponse> {
        return if (provider.isDemoEnabled) {
            demo.obtainTracks(deviceId, request)
        } else {
            origin.obtainTracks(deviceId, request)
        }
    }
}
