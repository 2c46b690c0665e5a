/*
 * The fragment is held weakly, so a pending rationale does not keep it alive; once it is
 * collected, proceed and cancel do nothing.
 */
package ru.bravania.app.feature.appsettings.sound

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

/**
 * Proceeds with or cancels the storage permission request for a weakly held fragment.
 */
internal class NotificationSettingsFragmentCheckStoragePermissionPermissionRequest constructor (target: NotificationSettingsFragment) : PermissionRequest {

  private val weakTarget: WeakReference<NotificationSettingsFragment> = WeakReference(target)

  override  fun proceed() {
    val target = weakTarget.get() ?: return
    // Code 0 equals REQUEST_CHECKSTORAGEPERMISSION, so the answer reaches the storage branch of
    // onRequestPermissionsResult.
    target.requestPermissions(PERMISSION_CHECKSTORAGEPERMISSION, 0)
  }

  override  fun cancel() {
    val target = weakTarget.get() ?: return
    target.onStorageDenied()
  }

}
