package ru.bravania.lib.ble.common.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build

/**
 * What a BLE scan needs from location and Bluetooth permissions on this Android version, and
 * whether it is given. Each value is read when asked.
 */
class LocationServicesStatus(
    private val context: Context,
    private val locationManager: LocationManager?
) {

    /**
     * From Marshmallow until Android 12 scan results come only with location services on.
     */
    val isLocationProviderRequired: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.S

    val isLocationProviderEnabled: Boolean
        get() {
            val manager = locationManager ?: return false
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                manager.isLocationEnabled
            } else {
                manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                        manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            }
        }

    /**
     * From Android 10 scanning needs the fine location permission; before, the coarse one is
     * enough.
     */
    val isLocationPermissionApproved: Boolean
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            isGranted(Manifest.permission.ACCESS_FINE_LOCATION) ||
                    isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        }

    /**
     * From Android 12 scanning and connecting need their own runtime permissions.
     */
    val isBluetoothPermissionRequired: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    val isBluetoothPermissionApproved: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                (isGranted(Manifest.permission.BLUETOOTH_SCAN) && isGranted(Manifest.permission.BLUETOOTH_CONNECT))

    private fun isGranted(permission: String): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
