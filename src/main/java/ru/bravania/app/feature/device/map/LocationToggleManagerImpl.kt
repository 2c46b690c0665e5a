package ru.bravania.app.feature.device.map

import android.content.Context
import android.location.LocationManager

/**
 * Location counts as enabled when either the GPS or the network provider is on.
 */
class LocationToggleManagerImpl(private val context: Context) : LocationToggleManager {

    override fun isLocationProviderEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
