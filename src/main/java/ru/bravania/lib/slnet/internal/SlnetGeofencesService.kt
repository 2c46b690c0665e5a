/*
 * Retrofit declarations for geofences: reading, creating, updating and deleting them, plus a
 * per-device list of hashes. A geofence is addressed by its string id, while creation and the hash
 * list hang off the numeric device id.
 */
package ru.bravania.lib.slnet.internal

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.bravania.lib.slnet.api.SlnetService
import ru.bravania.lib.slnet.model.geofences.CreateGeofenceRequest
import ru.bravania.lib.slnet.model.geofences.GeofenceDataResponse
import ru.bravania.lib.slnet.model.geofences.GeofencesHashesDataResponse
import ru.bravania.lib.slnet.model.geofences.UpdateGeofenceRequest

interface SlnetGeofencesService : SlnetService {

    @GET("v1/geofence/{id}")
    fun getGeofence(@Path("id") geofenceId: String): Single<GeofenceDataResponse>

    @GET("v1/device/{id}/geofence/hashes")
    fun getGeofencesHashes(@Path("id") deviceId: Long): Single<GeofencesHashesDataResponse>

    /**
     * Because this returns Completable, the response body is not read, so the caller learns only
     * success or failure and not the new geofence's id.
     */
    @POST("v1/device/{id}/geofence")
    fun createGeofence(@Path("id") deviceId: Long, @Body request: CreateGeofenceRequest): Completable

    @PUT("v1/geofence/{id}")
    fun updateGeofence(@Path("id") geofenceId: String, @Body request: UpdateGeofenceRequest): Completable

    @DELETE("v1/geofence/{id}")
    fun deleteGeofence(@Path("id") geofenceId: String): Completable
}
