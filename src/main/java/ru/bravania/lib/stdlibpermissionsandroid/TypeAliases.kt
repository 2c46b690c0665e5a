/*
 * Callback types for permission requests; only the action run with permission granted is non-null.
 */
package ru.bravania.lib.stdlibpermissionsandroid

typealias PermissionsRequestRationaleAction = ((PermissionRationaleRequest) -> Unit)?

typealias PermissionsRequestDeniedAction = (() -> Unit)?

typealias PermissionsRequestAction = () -> Unit

typealias PermissionsRequestNeverAskAgainAction = (() -> Unit)?
