/*
 * Decides whether the ready-to-install popup may appear. It may appear at most once per manager
 * instance, and only when more than 14 days have passed since it was last dismissed. Dismissal
 * stores the current time, hides the update notification and blocks later shows for this instance.
 */
package ru.bravania.app.inapppopup.appupdate

import android.app.AlarmManager
import ru.bravania.app.inapppopup.model.AdditionalCredentials
import ru.bravania.app.inapppopup.model.AvailabilityManager
import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager
import ru.bravania.lib.time.TimeProvider

/**
 * Fourteen days in milliseconds, since AlarmManager.INTERVAL_DAY is one day in milliseconds: 14 ×
 * 86,400,000 = 1,209,600,000.
 */
const val LAST_UPDATE_READY_TO_INSTALL_NOTIFICATION_PERIOD = AlarmManager.INTERVAL_DAY * 14L

internal class UpdateReadyToInstallAvailabilityManager(
        private val applicationUpdateManager: ApplicationUpdateManager,
        private val appUpdateStorage: AppUpdateStorage,
        private val timeProvider: TimeProvider,
) : AvailabilityManager {

    /**
     * Kept only in memory. A new instance starts false, and from then on only the stored time
     * gates it.
     */
    private var alreadyShown = false

    override fun check(credentials: Array<AdditionalCredentials>, result: (Boolean) -> Unit) {
        // The credentials are ignored and the result is delivered synchronously. The comparison is
        // strict: with a stored time of 0, a now of 1,209,600,000 gives false and a now of
        // 1,209,600,001 gives true, unless the popup was already shown.
        result(!alreadyShown && timeProvider.now - appUpdateStorage.lastShownReadyToInstallTime > LAST_UPDATE_READY_TO_INSTALL_NOTIFICATION_PERIOD)
    }

    /**
     * Stores the time before setting the flag, so both the persisted and the in-memory gates block
     * showing again.
     */
    fun onHideReadyToInstallNotification() {
        appUpdateStorage.lastShownReadyToInstallTime = timeProvider.now
        applicationUpdateManager.hideUpdateNotification()
        alreadyShown = true
    }

    override fun dispose() {}
}
