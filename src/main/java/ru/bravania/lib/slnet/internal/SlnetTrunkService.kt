/*
 * Declares Retrofit endpoints for a device's trunk reference link. All three share one path: GET
 * reads the existing link, POST creates one from a TrunkLinkRequest, and DELETE removes it.
 */
package ru.bravania.lib.slnet.internal

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import ru.bravania.lib.slnet.api.SlnetService
import ru.bravania.lib.slnet.model.trunk.TrunkLinkRequest
import ru.bravania.lib.slnet.model.trunk.TrunkLinkResponse

interface SlnetTrunkService : SlnetService {

    @GET("v3/device/{id}/trunk/ref")
    fun getExistingLink(@Path("id") deviceId: Long): Single<TrunkLinkResponse>

    @POST("v3/device/{id}/trunk/ref")
    fun generateLink(
        @Path("id") deviceId: Long,
        @Body trunkLinkRequest: TrunkLinkRequest
    ): Single<TrunkLinkResponse>

    /**
     * The Completable carries no response body, only success or an error.
     */
    @DELETE("v3/device/{id}/trunk/ref")
    fun deleteLink(@Path("id") deviceId: Long): Completable

}
