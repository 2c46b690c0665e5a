/*
 * Answers track and slice queries from the in-memory SlnetDataHolder, wrapping each call in
 * Single.fromCallable so the holder runs only on subscription and any exception it throws reaches
 * onError.
 */
package ru.bravania.lib.slnet.demo.service

import io.reactivex.Single

import javax.inject.Inject

import ru.bravania.lib.slnet.api.SlnetTrackSupportService
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.model.tracksupport.GetSlicesResponse
import ru.bravania.lib.slnet.model.tracksupport.GetTracksResponse
import ru.bravania.lib.slnet.model.tracksupport.SlicesData
import ru.bravania.lib.slnet.model.tracksupport.TrackData

class SlnetTrackSupportServiceDemo @Inject constructor(
    private val dataHolder: SlnetDataHolder
) : SlnetTrackSupportService {

    override fun obtainSlices(deviceId: Long, slicesData: SlicesData): Single<GetSlicesResponse> =
        Single.fromCallable {
            // The holder builds the response from deviceId and slicesData.
            dataHolder.obtainSlices(deviceId, slicesData)
        }

    override fun obtainTracks(deviceId: Long, request: TrackData): Single<GetTracksResponse> =
        Single.fromCallable {
            // The holder builds the response from deviceId and request.
            dataHolder.obtainTracks(deviceId, request)
        }

}
