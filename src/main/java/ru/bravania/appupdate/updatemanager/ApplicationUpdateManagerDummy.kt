/*
 * Provides an ApplicationUpdateManager that always reports no update: both status queries give
 * NO_UPDATE, install observation emits only AppUpdateStatus.None, and hiding the notification does
 * nothing.
 */
package ru.bravania.appupdate.updatemanager

import io.reactivex.Flowable
import io.reactivex.Single
import ru.bravania.appupdate.model.AppUpdateStatus

object ApplicationUpdateManagerDummy : ApplicationUpdateManager {

    override fun getUpdateDownloadStatus() = UpdateAvailabilityStatus.NO_UPDATE

    override fun checkAppUpdates(): Single<UpdateAvailabilityStatus> {
        return Single
            .just(UpdateAvailabilityStatus.NO_UPDATE)
    }

    override fun observeInstallState(): Flowable<AppUpdateStatus> {
        // Emits this single value and then completes, so subscribers never receive later install
        // states.
        return Flowable.just(AppUpdateStatus.None)
    }

    override fun hideUpdateNotification() {
        //no op
    }


}
