package ru.bravania.lib.slnet.api

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import ru.bravania.lib.slnet.model.share.ShareDeviceRequest
import ru.bravania.lib.slnet.model.share.ShareDeviceResponse
import ru.bravania.lib.slnet.model.share.UnShareDeviceRequest

/**
 * shareDevice is overloaded on the body type. Share and unshare both POST to the same roles path
 * and differ only in the request body. detachSharedDevice uses GET and drops the device from the
 * caller's side.
 */
interface SlnetSharingService : SlnetService {

    /**
     *  This method unshares the device from the caller.
     *  For example,
     *  the user attached to the owner of the device
     */
    @GET("v2/device/{id}/detach")
    fun detachSharedDevice(@Path("id") deviceId: Long
    ): Completable

    /**
     *  Gets lits of user related to the owner of the device
     *  with given id if the caller if the owner of the shared device
     */
    @GET("v2/device/{id}/roles/")
    fun getUsersWithSharedDevice(@Path("id") deviceId: Long
    ): Single<ShareDeviceResponse>

    /**
     * Shares the device with given id to the chosen 'selected_device_user_id',
     * ie adds link to object between two users
     */
    @POST("v2/device/{id}/roles/")
    fun shareDevice(@Path("id") deviceId: Long,
                    @Body request: ShareDeviceRequest
    ): Single<ShareDeviceResponse>

    /**
     *  UN-shares the device with given id from the chosen shared 'selected_device_userId',
     *  ie deletes link between two users
     */
    @POST("v2/device/{id}/roles/")
    fun shareDevice(@Path("id") deviceId: Long,
                    @Body request: UnShareDeviceRequest): Single<ShareDeviceResponse>


}
