/*
 * Runs the fragment's checkStoragePermission only when read-external-storage permission is held.
 * The check function calls it at once if the permission is already granted, and otherwise asks the
 * system under request code 1. The fragment must forward its permission results to the result
 * handler. That handler calls checkStoragePermission on a grant, and routes a denial to
 * onStorageNeverAskAgain or onStorageDenied.
 */
@file:JvmName("FeedbackReplyFragmentPermissionsDispatcher")

package ru.bravania.app.feature.feedback.reply

import permissions.dispatcher.PermissionUtils

private const val REQUEST_CHECKSTORAGEPERMISSION = 1

private val PERMISSION_CHECKSTORAGEPERMISSION = arrayOf("android.permission.READ_EXTERNAL_STORAGE")

fun FeedbackReplyFragment.checkStoragePermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_CHECKSTORAGEPERMISSION)) {
        checkStoragePermission()
    } else {
        requestPermissions(PERMISSION_CHECKSTORAGEPERMISSION, REQUEST_CHECKSTORAGEPERMISSION)
    }
}

fun FeedbackReplyFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CHECKSTORAGEPERMISSION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                checkStoragePermission()
            } else {
                // A denial with no rationale to show is treated as never-ask-again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKSTORAGEPERMISSION)) {
                    onStorageNeverAskAgain()
                } else {
                    onStorageDenied()
                }
            }
        }
    }
}
