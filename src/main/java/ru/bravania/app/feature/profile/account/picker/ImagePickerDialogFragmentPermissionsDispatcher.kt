/*
 * Gates the fragment's gallery action behind both storage permissions. When both are already held,
 * selectFromGallery runs at once. Otherwise a request object goes to showRationaleForStorage, or
 * the system is asked directly under request code 0. The host must forward the system's answer to
 * onRequestPermissionsResult, which runs selectFromGallery on a grant and, on a denial, chooses
 * between onStorageNeverAskAgain and onStorageDenied.
 */
@file:JvmName("ImagePickerDialogFragmentPermissionsDispatcher")

package ru.bravania.app.feature.profile.account.picker

import permissions.dispatcher.PermissionUtils

internal const val REQUEST_SELECTFROMGALLERY = 0

internal val PERMISSION_SELECTFROMGALLERY = arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun ImagePickerDialogFragment.selectFromGalleryWithPermissionCheck() {
    val context  = this.requireActivity()
    if (PermissionUtils.hasSelfPermissions(context, *PERMISSION_SELECTFROMGALLERY)) {
        this.selectFromGallery()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SELECTFROMGALLERY)) {
            this.showRationaleForStorage(ImagePickerDialogFragmentSelectFromGalleryPermissionRequest(this))
        } else {
            this.requestPermissions(PERMISSION_SELECTFROMGALLERY, REQUEST_SELECTFROMGALLERY)
        }
    }
}

fun ImagePickerDialogFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SELECTFROMGALLERY -> {
            // Both entries must be granted; a single denied result counts as a denial.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.selectFromGallery()
            } else {
                // After a refusal, a false rationale check means the user has blocked further
                // prompts.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SELECTFROMGALLERY)) {
                    this.onStorageNeverAskAgain()
                } else {
                    this.onStorageDenied()
                }
            }
        }
    }
}
