/*
 * Runs checkStoragePermission only once READ_EXTERNAL_STORAGE is held. If it is already granted,
 * the call runs at once; otherwise the fragment either shows its rationale with a request object
 * or asks the system directly. The system's answer must be passed to the
 * onRequestPermissionsResult extension, which resumes, reports denial or reports never-ask-again.
 */
@file:JvmName("NotificationSettingsFragmentPermissionsDispatcher")

package ru.bravania.app.feature.appsettings.sound

import android.Manifest

import permissions.dispatcher.PermissionUtils

private const val REQUEST_CHECKSTORAGEPERMISSION = 0

internal val PERMISSION_CHECKSTORAGEPERMISSION = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

/**
 * Extension to support permission checking
 */
fun NotificationSettingsFragment.checkStoragePermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_CHECKSTORAGEPERMISSION)) {
        checkStoragePermission()
    }
    else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKSTORAGEPERMISSION)) {
        showRationaleForStorage(NotificationSettingsFragmentCheckStoragePermissionPermissionRequest(this))
    }
    else {
        requestPermissions( PERMISSION_CHECKSTORAGEPERMISSION, REQUEST_CHECKSTORAGEPERMISSION)
    }
}

/**
 * Any request code other than REQUEST_CHECKSTORAGEPERMISSION is ignored.
 */
fun NotificationSettingsFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CHECKSTORAGEPERMISSION -> {
            if (PermissionUtils.verifyPermissions(*grantResults))
                checkStoragePermission()
            else {
                // After a refusal, a false rationale flag means the user chose not to be asked
                // again; true means a plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKSTORAGEPERMISSION))
                    onStorageNeverAskAgain()
                else
                    onStorageDenied()
            }
        }
    }
}
