/*
 * Retrofit contract for comfort options: a global library, the subset one device supports, and
 * writing a device's chosen options.
 */
package ru.bravania.lib.slnet.api

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import ru.bravania.lib.slnet.model.smartcomfort.SmartComfortOptionsLibraryResponse
import ru.bravania.lib.slnet.model.smartcomfort.SmartComfortOptionsRequest
import ru.bravania.lib.slnet.model.smartcomfort.SmartComfortOptionsResponse

interface SlnetSmartComfortService : SlnetService {

    @GET("v1/comfort_options_library")
    fun getSmartComfortOptionsLibrary(): Single<SmartComfortOptionsLibraryResponse>

    /**
     * deviceId fills {id} in the path.
     */
    @GET("v1/device/{id}/supported_comfort_options")
    fun getSupportedSmartComfortOptions(@Path("id") deviceId: Long): Single<SmartComfortOptionsResponse>

    @POST("v1/device/{id}/put_comfort_options")
    fun putSmartComfortOptions(@Path("id") deviceId: Long,
                               @Body body: SmartComfortOptionsRequest?): Completable

}
