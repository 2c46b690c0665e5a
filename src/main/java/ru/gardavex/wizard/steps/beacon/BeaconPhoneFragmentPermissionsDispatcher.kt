package ru.gardavex.wizard.steps.beacon

import permissions.dispatcher.PermissionUtils

private val PERMISSION_SELECTFROMCONTACTS = arrayOf("android.permission.READ_CONTACTS")

/**
 * Results arriving with any other request code are ignored by onRequestPermissionsResult below.
 */
private const val REQUEST_SELECTFROMCONTACTS = 0

/**
 * Wraps call to [BeaconPhoneFragment.selectFromContacts] checking
 * required permissions first and requesting them if necessary.
 */
fun BeaconPhoneFragment.selectFromContactsWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_SELECTFROMCONTACTS)) {
        selectFromContacts()
    } else {
        this.requestPermissions(PERMISSION_SELECTFROMCONTACTS, REQUEST_SELECTFROMCONTACTS)
    }
}

/**
 * This method handles the permission results in correspondence with the received requestCode
 * for which permissions have been requested.
 **/
fun BeaconPhoneFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SELECTFROMCONTACTS -> {
            when {
                PermissionUtils.verifyPermissions(*grantResults) -> selectFromContacts()
                // A denial with no rationale to show means the user chose "never ask again", so no
                // dialog can be shown.
                !PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SELECTFROMCONTACTS) ->
                    onStorageNeverAskAgain()
                else -> onStorageDenied()
            }
        }
    }
}
