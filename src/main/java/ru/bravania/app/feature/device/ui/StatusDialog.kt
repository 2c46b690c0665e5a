/*
 * Shows a single alert dialog that describes a device status, using a title and body from a status
 * text composer plus a close button. A "more detailed" button is added only for devices that are
 * offline by their own doing. The context comes from a lambda, so it is resolved each time a
 * dialog is built.
 */
package ru.bravania.app.feature.device.ui

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.model.StatusType
import ru.bravania.app.feature.device.resources.StatusTextComposer
import ru.bravania.app.feature.device.resources.StatusTextComposerImpl

class StatusDialog(private val requireContext: () -> Context) {

    /**
     * The composer is created on the first show, using the context available at that moment.
     */
    private val statusComposer: StatusTextComposer by lazy { StatusTextComposerImpl(requireContext()) }
    private var dialog: Dialog? = null

    fun show(status: StatusType, onMoreClicked: () -> Unit = {}) {
        // Any open dialog is dismissed first, so at most one is on screen.
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
                .setTitle(statusComposer.composeTitle(status))
                .setMessage(statusComposer.composeBody(status))
                .apply {
                    if (showMoreDetailed(status)) {
                        setNegativeButton(R.string.more_detailed) { _, _ -> onMoreClicked.invoke() }
                    }
                }
                .setPositiveButton(ru.bravania.app.R.string.close, null)
                .show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * Only an Offline status whose reason is OFFLINE_BY_DEVICE gets the extra button; every other
     * status returns false.
     */
    private fun showMoreDetailed(status: StatusType): Boolean = when (status) {
        is StatusType.Offline -> when (status.offlineReason) {
            StatusType.OfflineReason.OFFLINE_BY_DEVICE -> true
            else -> false
        }
        else -> false
    }
}
