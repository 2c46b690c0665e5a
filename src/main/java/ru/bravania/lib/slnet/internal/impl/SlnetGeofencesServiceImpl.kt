/*
 * Exposes geofence operations by forwarding every call unchanged to the internal geofences
 * service, with no caching, checks or logging here. Creating a geofence and listing hashes are
 * keyed by device id, while reading, updating and deleting one geofence are keyed by its string
 * id.
 */
package ru.bravania.lib.slnet.internal.impl

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.lib.slnet.api.SlnetGeofencesService
import ru.bravania.lib.slnet.model.geofences.CreateGeofenceRequest
import ru.bravania.lib.slnet.model.geofences.GeofenceDataResponse
import ru.bravania.lib.slnet.model.geofences.GeofencesHashesDataResponse
import ru.bravania.lib.slnet.model.geofences.UpdateGeofenceRequest

internal class SlnetGeofencesServiceImpl(
    private val delegate: ru.bravania.lib.slnet.internal.SlnetGeofencesService
) : SlnetGeofencesService {

    override fun createGeofence(deviceId: Long, request: CreateGeofenceRequest): Completable =
        delegate.createGeofence(deviceId, request)

    override fun getGeofencesHashes(deviceId: Long): Single<GeofencesHashesDataResponse> =
        delegate.getGeofencesHashes(deviceId)

    /**
     * The caller needs a geofence id here, which this class does not derive from a device id.
     */
    override fun getGeofence(geofenceId: String): Single<GeofenceDataResponse> =
        delegate.getGeofence(geofenceId)

    override fun updateGeofence(geofenceId: String, request: UpdateGeofenceRequest): Completable =
        delegate.updateGeofence(geofenceId, request)

    override fun deleteGeofence(geofenceId: String): Completable =
        delegate.deleteGeofence(geofenceId)
}
