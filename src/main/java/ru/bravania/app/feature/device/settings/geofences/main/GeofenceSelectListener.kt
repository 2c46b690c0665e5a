/*
 * Callback through which a tapped geofence row hands its item to the screen.
 */
package ru.bravania.app.feature.device.settings.geofences.main

import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence

interface GeofenceSelectListener {
    fun onGeofenceSelected(geofence: ItemGeofence)
}
