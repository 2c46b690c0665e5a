/*
 * Forwards each geofence call to the demo or the real SlnetGeofencesService. The selector checks
 * provider.isDemoEnabled anew on every call, so a mode switch takes effect on the next request
 * without rebuilding anything. Both delegates receive the arguments unchanged, and the selector
 * keeps no state of its own.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.internal.SlnetGeofencesService
import ru.bravania.lib.slnet.model.geofences.CreateGeofenceRequest
import ru.bravania.lib.slnet.model.geofences.GeofenceDataResponse
import ru.bravania.lib.slnet.model.geofences.GeofencesHashesDataResponse
import ru.bravania.lib.slnet.model.geofences.UpdateGeofenceRequest

internal class SlnetGeofencesServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetGeofencesService,
    private val demo: SlnetGeofencesService
) : SlnetGeofencesService {

    /**
     * The choice is made when the method runs: a Single created in demo mode keeps using the demo
     * service even if subscribed after demo mode is turned off.
     */
    override fun getGeofence(geofenceId: String): Single<GeofenceDataResponse> =
        if (provider.isDemoEnabled) demo.getGeofence(geofenceId) else origin.getGeofence(geofenceId)

    override fun getGeofencesHashes(deviceId: Long): Single<GeofencesHashesDataResponse> =
        if (provider.isDemoEnabled) demo.getGeofencesHashes(deviceId) else origin.getGeofencesHashes(deviceId)

    /**
     * The whole call goes to one delegate; nothing is mirrored to the other.
     */
    override fun createGeofence(deviceId: Long, request: CreateGeofenceRequest): Completable =
        if (provider.isDemoEnabled) demo.createGeofence(deviceId, request) else origin.createGeofence(deviceId, request)

    override fun updateGeofence(geofenceId: String, request: UpdateGeofenceRequest): Completable =
        if (provider.isDemoEnabled) demo.updateGeofence(geofenceId, request) else origin.updateGeofence(geofenceId, request)

    /**
     * Same rule as the other writes: a delete issued in one mode never reaches the other service.
     */
    override fun deleteGeofence(geofenceId: String): Completable =
        if (provider.isDemoEnabled) demo.deleteGeofence(geofenceId) else origin.deleteGeofence(geofenceId)
}
