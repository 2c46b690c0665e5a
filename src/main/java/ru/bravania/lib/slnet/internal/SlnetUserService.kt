/*
 * Declares Retrofit endpoints for a user's devices, installers and push tokens, each keyed by the
 * user id in the path. Most calls POST a typed body and get Single<None> back. getDevices and
 * getInstallerList return data, and checkToken returns a PushInfoResponse. Paths mix API versions,
 * and some carry no version prefix.
 */
package ru.bravania.lib.slnet.internal

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import ru.bravania.lib.slnet.api.SlnetService
import ru.bravania.lib.slnet.model.None
import ru.bravania.lib.slnet.model.user.ActivationCodeData
import ru.bravania.lib.slnet.model.user.BeaconData
import ru.bravania.lib.slnet.model.user.DeleteVisionData
import ru.bravania.lib.slnet.model.user.DeviceData
import ru.bravania.lib.slnet.model.user.DeviceId
import ru.bravania.lib.slnet.model.user.GetDevicesResponse
import ru.bravania.lib.slnet.model.user.GetInstallerListResponse
import ru.bravania.lib.slnet.model.user.HereData
import ru.bravania.lib.slnet.model.user.InstallerSearchData
import ru.bravania.lib.slnet.model.user.PushInfoResponse
import ru.bravania.lib.slnet.model.user.SigmodData
import ru.bravania.lib.slnet.model.user.TokenData
import ru.bravania.lib.slnet.model.user.TrackerData
import ru.bravania.lib.slnet.model.user.TransferDeviceData
import ru.bravania.lib.slnet.model.user.VisionData

interface SlnetUserService : SlnetService {

    @GET("v3/user/{id}/data")
    fun getDevices(@Path("id") userId: Long): Single<GetDevicesResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL. The other paths are appended to that base path.
     */
    @POST("/json/v1/user/{id}/move_device_without_gsm")
    fun addDevice(@Path("id") userId: Long, @Body data: DeviceData): Single<None>

    /**
     * addBeacon, addHere and addSigmod share this path and differ only in the body type they send.
     */
    @POST("user/{id}/add_device")
    fun addBeacon(@Path("id") userId: Long, @Body data: BeaconData): Single<None>

    @POST("user/{id}/add_device")
    fun addHere(@Path("id") userId: Long, @Body data: HereData): Single<None>

    @POST("user/{id}/add_device")
    fun addSigmod(@Path("id") userId: Long, @Body data: SigmodData): Single<None>

    @POST("v1/user/{id}/mobile_tracker")
    fun addTracker(@Path("id") userId: Long, @Body data: TrackerData): Single<None>

    @POST("v1/user/{id}/vision")
    fun addVision(@Path("id") userId: Long, @Body data: VisionData): Single<None>

    @POST("v1/user/{id}/unreg_vision")
    fun deleteVision(
        @Path("id") userId: Long,
        @Body data: DeleteVisionData
    ): Single<None>

    @POST("user/{id}/del_device")
    fun deleteDevice(@Path("id") userId: Long?, @Body id: DeviceId): Single<None>

    /**
     * transferDevice and addDeviceByActivationCode post to the same path with different body
     * types.
     */
    @POST("v2/user/{id}/accept_move")
    fun transferDevice(@Path("id") userId: Long, @Body data: TransferDeviceData): Single<None>

    @POST("v2/user/{id}/accept_move")
    fun addDeviceByActivationCode(@Path("id") userId: Long, @Body data: ActivationCodeData): Single<None>

    /**
     * Uses POST so the InstallerSearchData criteria travel in the request body.
     */
    @POST("v1/user/{id}/installer_list")
    fun getInstallerList(@Path("id") userId: Long, @Body data: InstallerSearchData): Single<GetInstallerListResponse>

    @POST("v1/user/{id}/add_token")
    fun addToken(@Path("id") userId: Long?, @Body data: TokenData): Single<None>

    /**
     * Sends the same TokenData as addToken but returns the token's state as a PushInfoResponse.
     */
    @POST("v1/user/{id}/push_token_state")
    fun checkToken(@Path("id") userId: Long?, @Body data: TokenData): Single<PushInfoResponse>
}
