/*
 * Requests read access to external storage before running the fragment's checkStoragePermission.
 * The request result is routed to the granted, denied or never-ask-again handler. The fragment
 * must forward its permission result to onRequestPermissionsResult here.
 */
package ru.bravania.app.feature.feedback.compose

import permissions.dispatcher.PermissionUtils

private const val REQUEST_CHECKSTORAGEPERMISSION = 0

private val PERMISSION_CHECKSTORAGEPERMISSION = arrayOf("android.permission.READ_EXTERNAL_STORAGE"
)

fun FeedbackComposeFragment.checkStoragePermissionWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_CHECKSTORAGEPERMISSION)) {
    checkStoragePermission()
  } else {
    requestPermissions(PERMISSION_CHECKSTORAGEPERMISSION, REQUEST_CHECKSTORAGEPERMISSION)
  }
}

fun FeedbackComposeFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  // Results with any other request code are ignored.
  when (requestCode) {
    REQUEST_CHECKSTORAGEPERMISSION -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        checkStoragePermission()
      } else {
        // A denial with no rationale to show means the user blocked further prompts, so
        // onStorageNeverAskAgain runs instead of onStorageDenied.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKSTORAGEPERMISSION)) {
          onStorageNeverAskAgain()
        } else {
          onStorageDenied()
        }
      }
    }
  }
}
