/*
 * Wraps the availability manager in an InAppPopupDescriptor with normal priority, so the popup
 * framework can ask that manager whether the update dialog may appear and then call
 * showIfNecessary to open it.
 */
package ru.bravania.app.inapppopup.appupdate

import androidx.fragment.app.DialogFragment
import ru.bravania.app.inapppopup.InAppPopup
import ru.bravania.app.inapppopup.model.AdditionalCredentials
import ru.bravania.app.inapppopup.model.AppUpdateAdditionalCredentials
import ru.bravania.app.inapppopup.model.FragmentProvided
import ru.bravania.app.inapppopup.model.InAppPopupDescriptor
import ru.bravania.app.inapppopup.model.Priority
import ru.bravania.lib.log.SLog

private const val TAG: String = "CanShowAppUpdate"

/**
 * Реализация [InAppPopup] для отображения диалога о доступности обновления приложения.
 *
 * @param appUpdateAvailabilityManager осуществляет проверки для показа диалога о доступности обновления приложения.
 */
internal class CanShowAppUpdate(
    appUpdateAvailabilityManager: AppUpdateAvailabilityManager
) : InAppPopup {

    override val descriptor: InAppPopupDescriptor

    /**
     * The last dialog opened here is dismissed before a new one opens, so a repeated call replaces
     * it instead of stacking a second copy.
     */
    private var dialog: DialogFragment? = null

    init {
        val priority = Priority.NORMAL
        val fragmentProvided = object : FragmentProvided {
            override fun showIfNecessary(credentials: Array<AdditionalCredentials>) {
                SLog.v(TAG, "[showIfNecessary] show update available")
                dialog?.dismiss()
                // The FragmentManager comes from the first AppUpdateAdditionalCredentials in
                // credentials; with none, or a null launch source, open returns null and dialog
                // stays null.
                dialog = UpdateAvailableDialog.open(
                    fm = credentials.filterIsInstance<AppUpdateAdditionalCredentials>()
                        .firstOrNull()?.fragmentLaunchSource?.fm
                )
            }
        }
        descriptor = InAppPopupDescriptor(
            appUpdateAvailabilityManager,
            fragmentProvided,
            priority
        )
    }
}
