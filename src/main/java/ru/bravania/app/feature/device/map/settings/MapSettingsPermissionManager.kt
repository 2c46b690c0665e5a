package ru.bravania.app.feature.device.map.settings

/**
 * Lets callers check location permissions without holding a Context.
 */
interface MapSettingsPermissionManager {

    fun areLocationPermissionsGranted(): Boolean
}
