package ru.bravania.lib.slnet.api

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import ru.bravania.lib.slnet.model.tracksupport.GetSlicesResponse
import ru.bravania.lib.slnet.model.tracksupport.GetTracksResponse
import ru.bravania.lib.slnet.model.tracksupport.SlicesData
import ru.bravania.lib.slnet.model.tracksupport.TrackData

/**
 * Paths carry no version prefix, unlike the v3 SlnetTrackService calls, and both bodies are
 * non-null.
 */
interface SlnetTrackSupportService : SlnetService {
    /**
     * Returns list of coordinates by time over a period of a certain density
     * @param deviceId - devId
     * @return full list of slices by root TAG for all days
     * @param slicesData data in days
     */
    @POST("device/{id}/slices")
    fun obtainSlices(
            @Path("id") deviceId: Long,
            @Body slicesData: SlicesData
    ): Single<GetSlicesResponse>

    /**
     * The track body is required, and deviceId fills {id}.
     */
    @POST("device/{id}/tracks")
    fun obtainTracks(
            @Path("id") deviceId: Long,
            @Body
            request: TrackData
    ): Single<GetTracksResponse>
}
