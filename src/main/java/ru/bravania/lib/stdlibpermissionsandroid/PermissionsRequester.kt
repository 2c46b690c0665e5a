package ru.bravania.lib.stdlibpermissionsandroid

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity

interface PermissionsRequester {

    /**
     * Launches PermissionsRequester. Logic:
     * If [permissions] granted - executes [PermissionsRequestAction];
     * Else - requests [permissions]. If rationale needs to be shown and [PermissionsRequestRationaleAction] is NOT defined -
     * requests [permissions] without any rationale. If rationale needs to be shown and [PermissionsRequestRationaleAction] is defined -
     * shows rationale and requests [permissions] . If result is not granted - [PermissionsRequestDeniedAction].
     */
    fun launch()
}

// Requests [permissions], showing the rationale first if it is needed and defined
internal fun onNoSelfPermissions(
    activity: FragmentActivity,
    permissions: Array<String>,
    onShowRationale: PermissionsRequestRationaleAction,
    onPermissionDenied: PermissionsRequestDeniedAction,
    permissionsLauncher: ActivityResultLauncher<Array<String>>
) {
    when {
        // A rationale is needed if any single permission asks for one.
        PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions = permissions) -> {
            when {
                // If the rationale action calls neither proceed nor cancel, nothing more happens.
                onShowRationale != null -> onShowRationale.invoke(object : PermissionRationaleRequest {
                    override fun proceed() {
                        permissionsLauncher.launch(permissions)
                    }

                    override fun cancel() {
                        onPermissionDenied?.invoke()
                    }
                })
                else -> permissionsLauncher.launch(permissions)
            }
        }
        else -> {
            permissionsLauncher.launch(permissions)
        }
    }
}

// On permission request result
// either requires action WITH permission OR one of actions WITHOUT it
internal fun onPermissionResult(
    activity: FragmentActivity,
    map: Map<String, Boolean>,
    requiresPermission: PermissionsRequestAction,
    onPermissionDenied: PermissionsRequestDeniedAction,
    onNeverAskAgain: PermissionsRequestNeverAskAgainAction
) {
    // An empty result map runs none of the actions.
    map.takeIf { it.isNotEmpty() }?.let {
        // The result counts as granted only if every requested permission was granted.
        val permissionGranted = it.all { (_, value) -> value }
        if (!permissionGranted) {
            // After a denial, no rationale for any of the requested permissions is read as "never
            // ask again". Otherwise the denied action runs.
            val neverAskAgain = !PermissionUtils.shouldShowRequestPermissionRationale(
                activity,
                permissions = it.keys.toTypedArray()
            )
            if (neverAskAgain) {
                onNeverAskAgain?.invoke()
            } else {
                onPermissionDenied?.invoke()
            }
        } else {
            requiresPermission()
        }
    }
}
