/*
 * Deferred camera request handed to the fragment's rationale UI. Proceed asks for the storage
 * permissions under request code 0, whose result the dispatcher turns into selectFromCamera;
 * cancel reports a denial.
 */
package ru.bravania.app.feature.profile.account

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class AccountFragmentSelectFromCameraPermissionRequest(target: AccountFragment) : PermissionRequest {
    private val weakTarget: WeakReference<AccountFragment> = WeakReference(target)

    override fun proceed() {
        // Does nothing once the fragment has been garbage-collected; cancel below behaves the same
        // way.
        val target = weakTarget.get() ?: return
        // 0 is the camera request code of AccountFragmentPermissionsDispatcher
        target.requestPermissions(PERMISSION_SELECTFROMCAMERA, 0)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onStorageDenied()
    }
}
