/*
 * Exposes whether the downloaded-update popup should be visible. From construction it follows the
 * update manager's install-state stream on the UI scheduler. For each status it asks the
 * ready-to-install availability manager, and only if allowed sets visibility to whether the status
 * is Downloaded. Declining via onInstallNotNowClick records the dismissal and hides the popup,
 * after which that manager rejects every later status.
 */
package ru.bravania.app.inapppopup.appupdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.inapppopup.model.AdditionalCredentials
import ru.bravania.appupdate.model.AppUpdateStatus
import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.std.mvvm.BaseViewModel

/**
 * Key passed to add together with the install-state subscription.
 */
private const val ID_LISTEN_INSTALL_STATE = 1

internal class UpdateReadyToInstallViewModel(
        private val applicationUpdateManager: ApplicationUpdateManager,
        private val updateReadyToInstallAvailabilityManager: UpdateReadyToInstallAvailabilityManager,
        private val uiScheduler: Scheduler,
) : BaseViewModel() {

    private val showAppUpdateDownloadedInternal = MutableLiveData<Boolean>()
    val showAppUpdateDownloaded: LiveData<Boolean> = showAppUpdateDownloadedInternal

    init {
        // Starts false so observers see a defined value before any status arrives.
        showAppUpdateDownloadedInternal.value = false
        observeInstallState()
    }

    private fun observeInstallState() {
        applicationUpdateManager.observeInstallState()
                .observeOn(uiScheduler)
                .subscribe { status ->
                    updateReadyToInstallAvailabilityManager.check(credentials = emptyArray<AdditionalCredentials>()) { canShow ->
                        if (canShow) {
                            // When check returns false the value is left as it was. Later statuses
                            // then cannot change visibility, so only onInstallNotNowClick hides
                            // it.
                            showAppUpdateDownloadedInternal.setDistinctValue(status is AppUpdateStatus.Downloaded)
                        }
                    }
                }
                .let { add(ID_LISTEN_INSTALL_STATE, it) }
    }

    /**
     * Notifies the manager first so that statuses arriving afterwards are already rejected by
     * check.
     */
    fun onInstallNotNowClick() {
        updateReadyToInstallAvailabilityManager.onHideReadyToInstallNotification()
        showAppUpdateDownloadedInternal.setDistinctValue(false)
    }
}
