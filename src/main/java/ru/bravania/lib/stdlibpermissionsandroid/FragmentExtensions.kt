/*
 * Builds a permission request bound to a Fragment through PermissionsRequesterFragment; the
 * request runs only when launch() is called on the result.
 */
package ru.bravania.lib.stdlibpermissionsandroid

import androidx.fragment.app.Fragment

/**
 * Construct early in the fragment's lifecycle, because the requester registers a result launcher
 * on construction.
 */
fun Fragment.constructPermissionsRequest(
    permissions: Array<String>,
    onShowRationale: PermissionsRequestRationaleAction = null,
    onPermissionDenied: PermissionsRequestDeniedAction = null,
    onNeverAskAgain: PermissionsRequestNeverAskAgainAction = null,
    requiresPermission: PermissionsRequestAction
): PermissionsRequester = PermissionsRequesterFragment(
    permissions = permissions.toList().toTypedArray(),
    fragment = this,
    onShowRationale = onShowRationale,
    onPermissionDenied = onPermissionDenied,
    requiresPermission = requiresPermission,
    onNeverAskAgain = onNeverAskAgain
)
