/*
 * Data source contract that the interactor mirrors one-for-one; an implementation is passed in
 * through the component builder and decides where geofences are stored and fetched.
 */
package ru.gardavex.sdk.geofences.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import ru.gardavex.sdk.geofences.domain.model.Geofence
import ru.gardavex.sdk.geofences.domain.model.Geofences

interface GeofencesRepository {

    fun createGeofence(deviceId: Long, geofence: Geofence): Completable

    fun observeGeofences(deviceId: Long): Flowable<Geofences>

    fun refreshGeofences(deviceId: Long): Completable

    fun updateGeofence(geofence: Geofence): Completable

    fun deleteGeofence(geofenceId: String): Completable
}
