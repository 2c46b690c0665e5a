@file:JvmName("HereInputFragmentPermissionsDispatcher")

package ru.gardavex.wizard.steps.here

import android.Manifest
import permissions.dispatcher.PermissionUtils

// region PERMISSION: SELECT_FROM_CONTACTS

private val PERMISSION_SELECTFROMCONTACTS = arrayOf(Manifest.permission.READ_CONTACTS)

/**
 * Called forwards from fragment(.activity)?.selectFromContacts().
 *
 * Check whether we have permission and call the permission if we have it.  Otherwise, request the permission.
 */
internal fun HereInputFragment.selectFromContactsWithPermissionCheck() {
    // Picks at once if already granted; otherwise the answer arrives in
    // onRequestPermissionsResult.
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_SELECTFROMCONTACTS)) {
        selectFromContacts()
    } else {
        requestPermissions(PERMISSION_SELECTFROMCONTACTS, REQUEST_SELECTFROMCONTACTS)
    }
}

/**
 * Process the result of the permission request with code @see[REQUEST_SELECTFROMCONTACTS].
 * Calls @see[fragment#selectFromContacts] if we're granted the permission, fallback methods otherwise,
 */
internal fun HereInputFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SELECTFROMCONTACTS -> {
            // Treated as denied unless every requested permission is granted; a cancelled request
            // yields empty results.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                selectFromContacts()
            } else {
                // After a denial, no rationale to show means the system will not prompt again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SELECTFROMCONTACTS)) {
                    onStorageNeverAskAgain()
                } else {
                    onStorageDenied()
                }
            }
        }
    }
}

/**
 * Compared only against permission results, never activity results.
 */
private const val REQUEST_SELECTFROMCONTACTS = 1

// endregion PERMISSION: SELECT_FROM_CONTACTS ==========================================================================
