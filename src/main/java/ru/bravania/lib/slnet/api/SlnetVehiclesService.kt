/*
 * Retrofit endpoints for the vehicle library and the per-device vehicle config, each returning an
 * RxJava Single and each marked deprecated in favour of product calls.
 */
package ru.bravania.lib.slnet.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.bravania.lib.slnet.model.vehicles.Config
import ru.bravania.lib.slnet.model.vehicles.Vehicles
import ru.bravania.lib.slnet.model.vehicles.VehiclesHash

@Deprecated("Use SlnetProductsService")
interface SlnetVehiclesService: SlnetService {

    @Deprecated("Use getProducts")
    @GET("v3/library/vehicles")
    fun getVehicles(): Single<Vehicles>

    @Deprecated("Use getProductsHash")
    @GET("v3/library/vehicles/hash")
    fun getVehiclesHash(): Single<VehiclesHash>

    @Deprecated("Use getMobileView")
    @GET("v3/device/{id}/vehicle")
    fun getConfig(@Path("id") deviceId: Long): Single<Config>

    @Deprecated("Use setMobileView")
    @POST("v3/device/{id}/vehicle")
    fun setConfig(
        @Path("id") deviceId: Long,
        @Body composed: Map<String, String>
    ): Single<Config>
}
