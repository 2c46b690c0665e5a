/*
 * Holds the fragment through a weak reference so a pending request does not keep it alive. proceed
 * requests the location permission with request code 2, cancel calls onMapDenied, and both do
 * nothing once the fragment is gone.
 */
package ru.bravania.app.feature.device.map

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class MapSettingsFragmentLocationPermissionPermissionRequest(target: MapSettingsFragment) : PermissionRequest {
    private val weakTarget: WeakReference<MapSettingsFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_LOCATIONPERMISSION, 2)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onMapDenied()
    }
}
