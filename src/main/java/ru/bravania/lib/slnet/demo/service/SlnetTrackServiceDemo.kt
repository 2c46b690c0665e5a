/*
 * Rejects both track queries: getSlices and getTracks throw SlnetDemoException as soon as they are
 * called, so the caller gets the exception directly rather than through onError. dataHolder is
 * injected but never read.
 */
package ru.bravania.lib.slnet.demo.service

import io.reactivex.Single

import javax.inject.Inject

import ru.bravania.lib.slnet.api.SlnetTrackService
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.model.track.SlicesRequest
import ru.bravania.lib.slnet.model.track.SlicesResponse
import ru.bravania.lib.slnet.model.track.TracksRequest
import ru.bravania.lib.slnet.model.track.TracksResponse

class SlnetTrackServiceDemo @Inject constructor(
    private val dataHolder: SlnetDataHolder
) : SlnetTrackService {
    /**
     * request is not checked, so even a null request ends in the same exception.
     */
    override fun getSlices(deviceId: Long, request: SlicesRequest?): Single<SlicesResponse> {
        throw SlnetDemoException("SlnetTrackService.getSlices not supported")
    }

    override fun getTracks(deviceId: Long, request: TracksRequest?): Single<TracksResponse> {
        throw SlnetDemoException("SlnetTrackService.getTracks not supported")
    }

}
