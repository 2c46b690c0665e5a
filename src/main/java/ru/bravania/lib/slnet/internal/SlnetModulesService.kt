/*
 * Retrofit declarations for reading and writing a device's modules, either the whole set at once
 * or one module by its string id.
 */
package ru.bravania.lib.slnet.internal

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.bravania.lib.slnet.api.SlnetService
import ru.bravania.lib.slnet.model.modules.DeviceModuleInfo
import ru.bravania.lib.slnet.model.modules.DeviceModules
import ru.bravania.lib.slnet.model.modules.SetDeviceModuleInfo
import ru.bravania.lib.slnet.model.modules.SetDeviceModules

interface SlnetModulesService : SlnetService {

    @GET("v1/device/{id}/modules")
    fun getModules(@Path("id") deviceId: Long): Single<DeviceModules>

    /**
     * Retrofit URL-encodes moduleId into the path, since encoded is not set on the annotation.
     */
    @GET("v1/device/{id}/module/{module_id}")
    fun getModule(
            @Path("id") deviceId: Long,
            @Path("module_id") moduleId: String
    ): Single<DeviceModuleInfo>

    /**
     * Both setters POST to the same paths the getters read and return Completable, so a caller
     * must read again to see the stored state.
     */
    @POST("v1/device/{id}/modules")
    fun setModules(@Path("id") deviceId: Long, @Body data: SetDeviceModules): Completable

    @POST("v1/device/{id}/module/{module_id}")
    fun setModule(
            @Path("id") deviceId: Long,
            @Path("module_id") moduleId: String,
            @Body data: SetDeviceModuleInfo
    ): Completable
}
