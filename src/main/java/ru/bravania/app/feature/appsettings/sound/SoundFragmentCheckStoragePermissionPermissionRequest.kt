/*
 * Hands a pending storage permission request to rationale UI, which then either asks the system
 * again or reports a denial to the fragment.
 */
package ru.bravania.app.feature.appsettings.sound

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class SoundFragmentCheckStoragePermissionPermissionRequest(target: SoundFragment) : PermissionRequest {
    /**
     * The fragment is held weakly so a pending request does not keep it alive. If the fragment has
     * already been collected, `proceed` and `cancel` silently do nothing.
     */
    private val weakTarget: WeakReference<SoundFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_CHECKSTORAGEPERMISSION, REQUEST_CHECKSTORAGEPERMISSION)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onStorageDenied()
    }

}
