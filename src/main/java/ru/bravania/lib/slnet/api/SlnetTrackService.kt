package ru.bravania.lib.slnet.api

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import ru.bravania.lib.slnet.model.track.SlicesRequest
import ru.bravania.lib.slnet.model.track.SlicesResponse
import ru.bravania.lib.slnet.model.track.TracksRequest
import ru.bravania.lib.slnet.model.track.TracksResponse

/**
 * Both calls POST the period in the body under v3 paths, and a null request is accepted. Slices
 * give movement intervals, and tracks give coordinates at a requested density.
 */
interface SlnetTrackService : SlnetService {

    /**
     * Gets the time intervals when devices move
     * (takes into account the ON flag and the 'movement' flag)
     * @param deviceId device id
     * @param request the requested period
     */
    @POST("v3/device/{id}/slices")
    fun getSlices(@Path("id") deviceId: Long, @Body request: SlicesRequest?): Single<SlicesResponse>

    /**
     * Returns list of coordinates over a period of a certain density
     * @param deviceId device id
     * @param request the requested period and density
     */
    @POST("v3/device/{id}/tracks")
    fun getTracks(@Path("id") deviceId: Long, @Body request: TracksRequest?
    ): Single<TracksResponse>
}
