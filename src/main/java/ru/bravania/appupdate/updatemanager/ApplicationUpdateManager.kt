package ru.bravania.appupdate.updatemanager

import io.reactivex.Flowable
import io.reactivex.Single
import ru.bravania.appupdate.model.AppUpdateStatus

/**
 * checkAppUpdates reports availability asynchronously, while getUpdateDownloadStatus returns the
 * current status synchronously. Implementations need to support both paths.
 */
interface ApplicationUpdateManager {
    /**
     * Check application updates and report is it possible to update.
     *
     * @return [UpdateAvailabilityStatus]
     */
    fun checkAppUpdates(): Single<UpdateAvailabilityStatus>

    /**
     * Gets the current availability of update via [UpdateAvailabilityStatus].
     */
    fun getUpdateDownloadStatus(): UpdateAvailabilityStatus

    /**
     * Observes the installation state of the app update.
     *
     * @return A [Flowable] emitting the current [AppUpdateStatus].
     */
    fun observeInstallState(): Flowable<AppUpdateStatus>

    /**
     * Hides the update notification if present.
     */
    fun hideUpdateNotification()
}
