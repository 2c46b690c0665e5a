/*
 * Applies the same check-then-request flow to checkLocation and needs both fine and coarse
 * location. Results come back through onRequestPermissionsResult under request code 0. A denial
 * goes to one of two handlers, depending on whether the system would still show a rationale.
 */
@file:JvmName("BleSettingsFragmentPermissionsDispatcher")

package ru.bravania.app.feature.device.settings.ble

import permissions.dispatcher.PermissionUtils

private const val REQUEST_CHECKLOCATION = 0

private val PERMISSION_CHECKLOCATION = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")

fun BleSettingsFragment.checkLocationWithPermissionCheck() {
	val permissionCheck = PermissionUtils.hasSelfPermissions(requireActivity(),
			*PERMISSION_CHECKLOCATION)
	if (permissionCheck) {
		checkLocation()
	} else {
		requestPermissions(PERMISSION_CHECKLOCATION, REQUEST_CHECKLOCATION)
	}
}

fun BleSettingsFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
	when (requestCode) {
		REQUEST_CHECKLOCATION -> {
			// verifyPermissions needs every entry in grantResults to be granted, so granting
			// coarse location alone still counts as a denial.
			if (PermissionUtils.verifyPermissions(*grantResults)) {
				checkLocation()
			} else {
				if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
								*PERMISSION_CHECKLOCATION)) {
					onLocationNeverAskAgain()
				} else {
					onLocationDenied()
				}
			}
		}
	}
}
