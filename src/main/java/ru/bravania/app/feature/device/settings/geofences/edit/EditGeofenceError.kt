/*
 * Lists the failures the geofence editor reports; each one maps to its own alert message.
 */
package ru.bravania.app.feature.device.settings.geofences.edit

sealed class EditGeofenceError {
    object GeofencesLimitReached : EditGeofenceError()
    object GeofenceNotFound : EditGeofenceError()
    object FailedToSave : EditGeofenceError()
    object FailedToDelete : EditGeofenceError()
}
