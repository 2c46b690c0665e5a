/*
 * Builds a permission request bound to a FragmentActivity by handing the callbacks to
 * PermissionsRequesterActivity; nothing runs until launch() is called.
 */
package ru.bravania.lib.stdlibpermissionsandroid

import androidx.fragment.app.FragmentActivity

/**
 * Permissions are copied, so later changes to the caller's array do not affect the request.
 */
fun FragmentActivity.constructPermissionsRequest(
    permissions: Array<String>,
    onShowRationale: PermissionsRequestRationaleAction = null,
    onPermissionDenied: PermissionsRequestDeniedAction = null,
    onNeverAskAgain: PermissionsRequestNeverAskAgainAction = null,
    requiresPermission: PermissionsRequestAction
): PermissionsRequester = PermissionsRequesterActivity(
    permissions = permissions.toList().toTypedArray(),
    activity = this,
    onShowRationale = onShowRationale,
    onPermissionDenied = onPermissionDenied,
    requiresPermission = requiresPermission,
    onNeverAskAgain = onNeverAskAgain
)
