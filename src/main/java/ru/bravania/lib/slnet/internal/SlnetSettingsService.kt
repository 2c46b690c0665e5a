/*
 * Retrofit declarations for a device's settings: info, push config, mobile view, remote start,
 * shock sensors, transfer code, tariffs and fuel settings, mixing unversioned paths with v1 to v4
 * paths. Most setters return a parsed model as a Single. The mobile view setters and the fuel
 * reset return Completable and carry no value.
 */
package ru.bravania.lib.slnet.internal

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.bravania.lib.slnet.api.SlnetService
import ru.bravania.lib.slnet.model.device.ClearDeviceInput
import ru.bravania.lib.slnet.model.device.ConnectTariffRequest
import ru.bravania.lib.slnet.model.device.ConnectTariffResponse
import ru.bravania.lib.slnet.model.device.FuelSettingsData
import ru.bravania.lib.slnet.model.device.FuelSettingsResponse
import ru.bravania.lib.slnet.model.device.Info
import ru.bravania.lib.slnet.model.device.MobileView
import ru.bravania.lib.slnet.model.device.MobileViewResponse
import ru.bravania.lib.slnet.model.device.PushConfig
import ru.bravania.lib.slnet.model.device.RemoteStart
import ru.bravania.lib.slnet.model.device.ScreenElements
import ru.bravania.lib.slnet.model.device.Sensors
import ru.bravania.lib.slnet.model.device.Settings
import ru.bravania.lib.slnet.model.device.TariffsResponse
import ru.bravania.lib.slnet.model.device.TransferCode

interface SlnetSettingsService : SlnetService {

    @GET("device/{id}/info")
    fun getInfo(@Path("id") deviceId: Long): Single<Info>

    @POST("device/{id}/info")
    fun setInfo(@Path("id") deviceId: Long, @Body info: Info): Single<Info>

    @GET("device/{id}/push_cfg")
    fun getPushConfig(@Path("id") deviceId: Long): Single<PushConfig>

    @POST("device/{id}/push_cfg")
    fun setPushConfig(@Path("id") deviceId: Long, @Body pushConfig: PushConfig): Single<PushConfig>

    @GET("v3/device/{id}/mobile_view")
    fun getMobileView(@Path("id") deviceId: Long): Single<MobileViewResponse>

    /**
     * This overload and the next one post to the same path and differ only in body type,
     * ScreenElements or MobileView, so Kotlin overload resolution picks which shape is serialized.
     */
    @POST("v3/device/{id}/mobile_view")
    fun setMobileView(@Path("id") deviceId: Long, @Body mobileView: ScreenElements): Completable

    @POST("v3/device/{id}/mobile_view")
    fun setMobileView(@Path("id") deviceId: Long, @Body mobileView: MobileView): Completable

    /**
     * Settings is read only from v4, while the remote start and shock sensor setters below answer
     * with the same Settings model from either the unversioned or the v3 paths.
     */
    @GET("v4/device/{id}/settings")
    fun getSettingsV4(@Path("id") deviceId: Long): Single<Settings>

    @POST("device/{id}/settings/remote_start")
    fun setRemoteStart(@Path("id") deviceId: Long, @Body remoteStart: RemoteStart): Single<Settings>

    @POST("v3/device/{id}/settings/remote_start")
    fun setRemoteStartV3(@Path("id") deviceId: Long, @Body remoteStart: RemoteStart): Single<Settings>

    @POST("device/{id}/settings/shock_sens")
    fun setSensors(@Path("id") deviceId: Long, @Body sensors: Sensors): Single<Settings>

    @POST("v3/device/{id}/settings/shock_sens")
    fun setSensorsV3(@Path("id") deviceId: Long, @Body sensors: Sensors): Single<Settings>

    /**
     * Despite its get prefix, this is a POST to the v2 move path: ClearDeviceInput goes in the
     * body and a TransferCode comes back.
     */
    @POST("v2/device/{id}/move")
    fun getTransferCode(@Path("id") deviceId: Long, @Body clearDevice: ClearDeviceInput): Single<TransferCode>

    /**
     * A null resetIfError leaves the reset_error query parameter out, because Retrofit skips null
     * query values. Otherwise the integer is appended, for example as ?reset_error=1.
     */
    @GET("v1/device/{id}/tariffs")
    fun getTariffsByDeviceId(
            @Path("id") deviceId: Long,
            @Query("reset_error") resetIfError: Int?
    ): Single<TariffsResponse>

    @POST("v1/device/{id}/tariffs/connect")
    fun connectTariff(
            @Path("id") deviceId: Long,
            @Body request: ConnectTariffRequest
    ): Single<ConnectTariffResponse>

    @POST("v1/device/{id}/fuel_settings")
    fun setFuelSettings(
            @Path("id") deviceId: Long,
            @Body settings: FuelSettingsData
    ): Single<FuelSettingsResponse>

    /**
     * The reset uses HTTP DELETE on the same path that setFuelSettings posts to.
     */
    @DELETE("v1/device/{id}/fuel_settings")
    fun resetFuelSettings(@Path("id") deviceId: Long): Completable
}
