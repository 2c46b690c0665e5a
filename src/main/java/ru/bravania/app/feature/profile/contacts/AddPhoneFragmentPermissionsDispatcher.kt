/*
 * Runs the fragment's selectFromContacts only when READ_CONTACTS permission is held. It calls it
 * at once if the permission is granted, and otherwise asks the system under request code 2 with no
 * rationale step. The fragment must forward its permission results to the result handler. That
 * handler calls selectFromContacts on a grant, and on a denial calls onStorageNeverAskAgain when
 * no rationale should be shown and onStorageDenied otherwise.
 */
@file:JvmName("AddPhoneFragmentPermissionsDispatcher")

package ru.bravania.app.feature.profile.contacts

import permissions.dispatcher.PermissionUtils

private const val REQUEST_SELECTFROMCONTACTS = 2

private val PERMISSION_SELECTFROMCONTACTS = arrayOf("android.permission.READ_CONTACTS")

fun AddPhoneFragment.selectFromContactsWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_SELECTFROMCONTACTS)) {
        selectFromContacts()
    } else {
        requestPermissions(PERMISSION_SELECTFROMCONTACTS, REQUEST_SELECTFROMCONTACTS)
    }
}

fun AddPhoneFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SELECTFROMCONTACTS -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                selectFromContacts()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SELECTFROMCONTACTS)) {
                    onStorageNeverAskAgain()
                } else {
                    onStorageDenied()
                }
            }
        }
    }
}
