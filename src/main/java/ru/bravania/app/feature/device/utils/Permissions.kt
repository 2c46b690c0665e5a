/*
 * Context extensions that check the location pair or the Bluetooth connect/scan pair of
 * permissions, passing each pair to PermissionUtils.hasSelfPermissions.
 */
package ru.bravania.app.feature.device.utils

import android.Manifest
import android.content.Context
import ru.bravania.lib.stdlibpermissionsandroid.PermissionUtils

fun Context.hasLocationPermissions(): Boolean = PermissionUtils.hasSelfPermissions(
    this,
    Manifest.permission.ACCESS_COARSE_LOCATION,
    Manifest.permission.ACCESS_FINE_LOCATION
)
fun Context.hasBlePermissions(): Boolean = PermissionUtils.hasSelfPermissions(
    this,
    Manifest.permission.BLUETOOTH_CONNECT,
    Manifest.permission.BLUETOOTH_SCAN
)
