/*
 * Geofence operations the SDK exposes: create, refresh, update and delete complete without a
 * value, while observeGeofences streams a device's geofences together with their limit.
 */
package ru.gardavex.sdk.geofences.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import ru.gardavex.sdk.geofences.domain.model.Geofence
import ru.gardavex.sdk.geofences.domain.model.Geofences

interface GeofencesInteractor {

    fun createGeofence(deviceId: Long, geofence: Geofence): Completable

    fun observeGeofences(deviceId: Long): Flowable<Geofences>

    fun refreshGeofences(deviceId: Long): Completable

    fun updateGeofence(geofence: Geofence): Completable

    fun deleteGeofence(geofenceId: String): Completable
}
