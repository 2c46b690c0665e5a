/*
 * Gates the fragment's storage step behind the READ_EXTERNAL_STORAGE runtime permission. If the
 * permission is already held, `checkStoragePermission` runs at once. Otherwise the fragment either
 * shows a rationale with a request object, or the system is asked directly with request code 0.
 * The fragment must forward its permission results here so that they reach the granted, denied or
 * never-ask-again handler.
 */
@file:JvmName("SoundFragmentPermissionsDispatcher")

package ru.bravania.app.feature.appsettings.sound

import android.content.Context

import permissions.dispatcher.PermissionUtils

internal val PERMISSION_CHECKSTORAGEPERMISSION = arrayOf("android.permission.READ_EXTERNAL_STORAGE")

internal const val REQUEST_CHECKSTORAGEPERMISSION = 0

fun SoundFragment.checkStoragePermissionWithPermissionCheck() {
    val wrappedTarget: Context = requireActivity()
    if (PermissionUtils.hasSelfPermissions(wrappedTarget, *PERMISSION_CHECKSTORAGEPERMISSION)) {
        checkStoragePermission()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKSTORAGEPERMISSION)) {
            showRationaleForStorage(SoundFragmentCheckStoragePermissionPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_CHECKSTORAGEPERMISSION, REQUEST_CHECKSTORAGEPERMISSION)
        }
    }
}

fun SoundFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CHECKSTORAGEPERMISSION -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            checkStoragePermission()
        } else {
            // After a denial, having no rationale to show means the user chose not to be asked
            // again. The request then cannot be repeated, so a separate handler is used.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKSTORAGEPERMISSION)) {
                onStorageNeverAskAgain()
            } else {
                onStorageDenied()
            }
        }
        else -> { }
    }
}
