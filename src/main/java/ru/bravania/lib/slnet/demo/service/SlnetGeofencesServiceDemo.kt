/*
 * Serves the geofence service in demo mode without any request. Each result is built in memory and
 * handed back as an Rx source that has already finished.
 */
package ru.bravania.lib.slnet.demo.service

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.internal.SlnetGeofencesService
import ru.bravania.lib.slnet.model.geofences.CreateGeofenceRequest
import ru.bravania.lib.slnet.model.geofences.GeofenceDataResponse
import ru.bravania.lib.slnet.model.geofences.GeofencesHashesDataResponse
import ru.bravania.lib.slnet.model.geofences.GeofencesHashesWrapper
import ru.bravania.lib.slnet.model.geofences.UpdateGeofenceRequest

/**
 * The demo units have no geofences: the list is empty and none can be added, and the other calls
 * answer SlnetDemoException through onError, as a request would.
 */
class SlnetGeofencesServiceDemo @Inject constructor(
        private val dataHolder: SlnetDataHolder
) : SlnetGeofencesService {

    /**
     * Fails for every id, since the hash list below never offers an id to fetch.
     */
    override fun getGeofence(geofenceId: String): Single<GeofenceDataResponse> =
            Single.error(SlnetDemoException("SlnetGeofencesService.getGeofence not supported"))

    /**
     * Each call builds a new response with limit 0 and an empty list, the same for every deviceId.
     */
    override fun getGeofencesHashes(deviceId: Long): Single<GeofencesHashesDataResponse> =
            Single.just(GeofencesHashesDataResponse(GeofencesHashesWrapper(limit = 0, geofences = emptyList())))

    /**
     * Completable.error signals onError on subscribe and never completes, so a caller waiting for
     * completion must handle the error path.
     */
    override fun createGeofence(deviceId: Long, request: CreateGeofenceRequest): Completable =
            Completable.error(SlnetDemoException("SlnetGeofencesService.createGeofence not supported"))

    /**
     * Fails the same way for any id and request.
     */
    override fun updateGeofence(geofenceId: String, request: UpdateGeofenceRequest): Completable =
            Completable.error(SlnetDemoException("SlnetGeofencesService.updateGeofence not supported"))

    /**
     * Fails the same way for any id.
     */
    override fun deleteGeofence(geofenceId: String): Completable =
            Completable.error(SlnetDemoException("SlnetGeofencesService.deleteGeofence not supported"))
}
