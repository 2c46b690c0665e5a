/*
 * Opens the contacts picker only when READ_CONTACTS is held; otherwise it requests the permission
 * and routes the answer back to the fragment's picker or toast methods.
 */
package ru.gardavex.wizard.steps.sigmod

import android.Manifest.permission.READ_CONTACTS

import permissions.dispatcher.PermissionUtils

// ----------------------------------------------------
// Permissions dispatcher

private val PERMISSION_SELECTFROMCONTACTS = arrayOf(READ_CONTACTS)

/**
 * This differs from REQUEST_PICK_CONTACT (1), so permission answers and pick results never get
 * mixed up.
 */
private const val REQUEST_SELECTFROMCONTACTS = 2

fun SigmodRequestPinFragment.selectFromContactsWithPermissionCheck() {
  val context = requireActivity()
  when {
    PermissionUtils.hasSelfPermissions(context, *PERMISSION_SELECTFROMCONTACTS) -> selectFromContacts()
    else -> requestPermissions(PERMISSION_SELECTFROMCONTACTS, REQUEST_SELECTFROMCONTACTS)
  }
}

fun SigmodRequestPinFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    REQUEST_SELECTFROMCONTACTS -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        selectFromContacts()
      }
      else {
        // A refusal where no rationale should be shown counts as never-ask-again and gets the
        // other message.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SELECTFROMCONTACTS)) {
          onStorageNeverAskAgain()
        }
        else {
          onStorageDenied()
        }
      }
    }
  }
}
