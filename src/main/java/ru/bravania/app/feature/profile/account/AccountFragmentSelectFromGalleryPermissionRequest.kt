/*
 * Deferred gallery request handed to the fragment's rationale UI. Proceed asks for the storage
 * permissions under request code 1, whose result the dispatcher turns into selectFromGallery;
 * cancel reports a denial through onStorageDenied.
 */
package ru.bravania.app.feature.profile.account

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class AccountFragmentSelectFromGalleryPermissionRequest(target: AccountFragment) : PermissionRequest {
    private val weakTarget: WeakReference<AccountFragment> = WeakReference(target)

    override fun proceed() {
        // Does nothing once the fragment has been garbage-collected.
        val target = weakTarget.get() ?: return
        // 1 is the gallery request code of AccountFragmentPermissionsDispatcher
        target.requestPermissions(PERMISSION_SELECTFROMGALLERY, 1)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onStorageDenied()
    }
}
