/*
 * Guards selectFromContacts behind READ_CONTACTS. The check function either runs it at once if the
 * permission is already held or asks the system for it. The fragment must forward its permission
 * callback to the result handler here, which then runs selectFromContacts after a grant or reports
 * the denial.
 */
@file:JvmName("EditDeviceInfoFragmentPermissionsDispatcher")

package ru.bravania.app.feature.device.settings

import permissions.dispatcher.PermissionUtils

private const val REQUEST_SELECTFROMCONTACTS = 1

private val PERMISSION_SELECTFROMCONTACTS = arrayOf("android.permission.READ_CONTACTS")

fun EditDeviceInfoFragment.selectFromContactsWithPermissionCheck() {
    val permissionCheck = PermissionUtils.hasSelfPermissions(requireActivity(),
        *PERMISSION_SELECTFROMCONTACTS)
    if (permissionCheck) {
        selectFromContacts()
    } else {
        // Request code 1 lets onRequestPermissionsResult match this request; results with any
        // other code pass through the when untouched.
        requestPermissions(PERMISSION_SELECTFROMCONTACTS, REQUEST_SELECTFROMCONTACTS)
    }
}

fun EditDeviceInfoFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SELECTFROMCONTACTS -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                selectFromContacts()
            } else {
                // After a denial, a missing rationale means the user chose not to be asked again,
                // so onStorageNeverAskAgain is called; otherwise onStorageDenied is called.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
                        *PERMISSION_SELECTFROMCONTACTS)) {
                    onStorageNeverAskAgain()
                } else {
                    onStorageDenied()
                }
            }
        }
    }
}
