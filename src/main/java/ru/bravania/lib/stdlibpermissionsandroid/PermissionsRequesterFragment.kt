/*
 * Fragment-bound twin of the activity requester: launch() checks grants against the fragment's
 * context and otherwise starts the shared request flow; results go through onPermissionResult.
 */
package ru.bravania.lib.stdlibpermissionsandroid

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

internal class PermissionsRequesterFragment(
    private val permissions: Array<String>,
    private val fragment: Fragment,
    private val onShowRationale: PermissionsRequestRationaleAction,
    private val onPermissionDenied: PermissionsRequestDeniedAction,
    private val requiresPermission: PermissionsRequestAction,
    private val onNeverAskAgain: PermissionsRequestNeverAskAgainAction
) : PermissionsRequester {

    /**
     * Registration happens on construction and must precede the fragment being started.
     */
    private val permissionsLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // Throws if the fragment is no longer attached when the result arrives.
        val activity = fragment.requireActivity()
        onPermissionResult(activity, it, requiresPermission, onPermissionDenied, onNeverAskAgain)
    }

    override fun launch() {
        // Both this call and requireActivity below throw if the fragment is detached.
        val context = fragment.requireContext()
        if (PermissionUtils.hasSelfPermissions(context, permissions = permissions)) requiresPermission()
        else onNoSelfPermissions(fragment.requireActivity(), permissions, onShowRationale, onPermissionDenied, permissionsLauncher)
    }
}
