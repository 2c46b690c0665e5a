/*
 * Activity-bound requester: launch() runs the action at once when every permission is held,
 * otherwise it asks through the shared flow, and the launcher callback routes the outcome to
 * onPermissionResult.
 */
package ru.bravania.lib.stdlibpermissionsandroid

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

internal class PermissionsRequesterActivity(
    private val permissions: Array<String>,
    private val activity: FragmentActivity,
    private val onShowRationale: PermissionsRequestRationaleAction,
    private val onPermissionDenied: PermissionsRequestDeniedAction,
    private val requiresPermission: PermissionsRequestAction,
    private val onNeverAskAgain: PermissionsRequestNeverAskAgainAction
) : PermissionsRequester {

    /**
     * Registered on construction, so the object must be created before the activity is started.
     */
    private val permissionsLauncher = activity.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        onPermissionResult(activity, it, requiresPermission, onPermissionDenied, onNeverAskAgain)
    }

    override fun launch() {
        // Permissions that are already granted skip both the rationale and the system dialog.
        if (PermissionUtils.hasSelfPermissions(activity, permissions = permissions)) requiresPermission()
        else onNoSelfPermissions(activity, permissions, onShowRationale, onPermissionDenied, permissionsLauncher)
    }
}
