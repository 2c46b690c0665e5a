/*
 * Runs the fragment's location action only once both fine and coarse location permissions are
 * held. Otherwise it shows a rationale or requests them under request code 2. The result handler
 * then sends the outcome to the action, to a never-ask-again callback or to a denial callback.
 */
@file:JvmName("MapSettingsFragmentPermissionsDispatcher")

package ru.bravania.app.feature.device.map

import permissions.dispatcher.PermissionUtils

private const val REQUEST_LOCATIONPERMISSION = 2

internal val PERMISSION_LOCATIONPERMISSION = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")

internal fun MapSettingsFragment.locationPermissionWithPermissionCheck() {
    val context = requireActivity()
    if (PermissionUtils.hasSelfPermissions(context, *PERMISSION_LOCATIONPERMISSION)) {
        locationPermission()
    }  else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_LOCATIONPERMISSION)) {
            showRationaleForLocation(MapSettingsFragmentLocationPermissionPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_LOCATIONPERMISSION, REQUEST_LOCATIONPERMISSION)
        }
    }
}

/**
 * Only request code 2 is handled, and other codes are ignored. After a denial, a false rationale
 * flag is treated as never-ask-again.
 */
internal fun MapSettingsFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_LOCATIONPERMISSION -> {
            // Passes only if every grant result is granted.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                locationPermission()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_LOCATIONPERMISSION)) {
                    onLocationNeverAskAgain()
                } else {
                    onMapDenied()
                }
            }
        }
        else -> {
        }
    }
}
