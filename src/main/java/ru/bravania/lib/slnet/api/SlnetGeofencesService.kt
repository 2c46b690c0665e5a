package ru.bravania.lib.slnet.api

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.lib.slnet.model.geofences.CreateGeofenceRequest
import ru.bravania.lib.slnet.model.geofences.GeofenceDataResponse
import ru.bravania.lib.slnet.model.geofences.GeofencesHashesDataResponse
import ru.bravania.lib.slnet.model.geofences.UpdateGeofenceRequest

/**
 * Listing and creation are keyed by device id, while read, update and delete use the string
 * geofence id. The hash list carries short data only, so full params need one getGeofence call per
 * id.
 */
interface SlnetGeofencesService {

    /**
     * Gets all Device's geofences short data (hashes and versions) one-by-one
     * @param deviceId
     */
    fun getGeofencesHashes(deviceId: Long
    ): Single<GeofencesHashesDataResponse>

    /**
     * Gets full Geofence array including params for given geoId
     * @param geofenceId
     */
    fun getGeofence(
        geofenceId: String) : Single<GeofenceDataResponse>

    /**
     * Create new Geofence with given data
     * @param deviceId
     * @param request
     */
    fun createGeofence(deviceId: Long, request: CreateGeofenceRequest): Completable

    /**
     * Update Geofence at given geoid with new given array of params
     * @param geofenceId
     * @param request
     */
    fun updateGeofence(geofenceId: String, request: UpdateGeofenceRequest): Completable

    /**
     * Delete Geofence with given id
     * @param geofenceId
     */
    fun deleteGeofence(geofenceId: String): Completable
}
