/*
 * Drives the update-available popup. Constructing the view model tells the availability manager
 * that the notification is shown. Each button fires one-shot events that the view uses to close
 * the popup and, for update, to start the update.
 */
package ru.bravania.app.inapppopup.appupdate

import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent

internal class UpdateAvailableViewModel(appUpdateAvailabilityManager: AppUpdateAvailabilityManager) : BaseViewModel() {

    val onAppUpdate = SingleLiveEvent<Unit>()
    val onCloseUpdateAvailable = SingleLiveEvent<Unit>()

    init {
        // Runs once per instance, at construction.
        appUpdateAvailabilityManager.onShowAppUpdateNotification()
    }

    fun onUpdateNotNowClick() = onCloseUpdateAvailable.call()

    /**
     * Fires close before update, so both events are raised from a single click.
     */
    fun onUpdateClick() {
        onCloseUpdateAvailable.call()
        onAppUpdate.call()
    }
}
