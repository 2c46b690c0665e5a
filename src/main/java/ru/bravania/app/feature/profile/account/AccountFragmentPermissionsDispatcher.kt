/*
 * Wraps the fragment's camera and gallery picking in a check for the same two storage permissions,
 * under separate request codes 0 and 1 so the result handler resumes the action that asked. When
 * permission is missing, the fragment's showRationaleForStorage gets a request object if a
 * rationale should be shown; otherwise the system dialog is requested directly. The two request
 * classes hard-code these same codes, so changing a code here means changing it there too. The
 * fragment must forward its permission results to onRequestPermissionsResult.
 */
@file:JvmName("AccountFragmentPermissionsDispatcher")

package ru.bravania.app.feature.profile.account

import permissions.dispatcher.PermissionUtils

private const val REQUEST_SELECTFROMCAMERA = 0

private const val REQUEST_SELECTFROMGALLERY = 1

/**
 * Internal so the camera and gallery request objects can pass the same arrays when they proceed.
 */
internal val PERMISSION_SELECTFROMCAMERA = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

internal val PERMISSION_SELECTFROMGALLERY = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

fun AccountFragment.selectFromGalleryWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_SELECTFROMGALLERY)) {
        selectFromGallery()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SELECTFROMGALLERY)) {
            showRationaleForStorage(AccountFragmentSelectFromGalleryPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_SELECTFROMGALLERY, REQUEST_SELECTFROMGALLERY)
        }
    }
}

fun AccountFragment.selectFromCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_SELECTFROMCAMERA)) {
        selectFromCamera()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SELECTFROMCAMERA)) {
            showRationaleForStorage(AccountFragmentSelectFromCameraPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_SELECTFROMCAMERA, REQUEST_SELECTFROMCAMERA)
        }
    }
}

fun AccountFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Request codes other than 0 and 1 are ignored.
    when (requestCode) {
        REQUEST_SELECTFROMCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                selectFromCamera()
            } else {
                // After a denial, no rationale to show is read as never-ask-again; the gallery
                // branch below does the same.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SELECTFROMCAMERA)) {
                    onStorageNeverAskAgain()
                } else {
                    onStorageDenied()
                }
            }
        }
        REQUEST_SELECTFROMGALLERY -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                selectFromGallery()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SELECTFROMGALLERY)) {
                    onStorageNeverAskAgain()
                } else {
                    onStorageDenied()
                }
            }
        }
    }
}
