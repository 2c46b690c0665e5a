/*
 * Holds a pending storage request for the rationale UI. proceed asks the system for the same
 * permissions with the dispatcher's request code, and cancel reports a denial. Only a weak
 * reference is kept, so both do nothing once the fragment is gone.
 */
package ru.bravania.app.feature.profile.account.picker

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class ImagePickerDialogFragmentSelectFromGalleryPermissionRequest(target: ImagePickerDialogFragment) : PermissionRequest {
    private val weakTarget: WeakReference<ImagePickerDialogFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_SELECTFROMGALLERY, REQUEST_SELECTFROMGALLERY)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onStorageDenied()
    }
}
