/*
 * Holds the latest app install status as LiveData for the critical update dialog. It subscribes to
 * the update manager's install state as soon as it is constructed.
 */
package ru.bravania.app.appupdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.appupdate.model.AppUpdateStatus
import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel

private const val ID_LISTEN_INSTALL_STATUS = 1
private const val TAG = "AppUpdateViewModel"

class CriticalAppUpdateViewModel(
        private val applicationUpdateManager: ApplicationUpdateManager,
        private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Starts as None, so observers see a status before the first emission.
     */
    private val installStatusInternal = MutableLiveData<AppUpdateStatus>().apply {
        value = AppUpdateStatus.None
    }
    val installStatus: LiveData<AppUpdateStatus> = installStatusInternal

    init {
        listenInstallStatus()
    }

    /**
     * Setting value directly needs the main thread, hence observeOn(uiScheduler) first. Errors are
     * only logged, and the subscription is handed to BaseViewModel under its id.
     */
    private fun listenInstallStatus() {
        val disposable = applicationUpdateManager.observeInstallState()
                .observeOn(uiScheduler)
                .doOnNext { status ->
                    SLog.v(TAG, "[listenInstallStatus] status: %s", status)
                }
                .subscribe({ status ->
                    installStatusInternal.value = status
                }, { e ->
                    SLog.e(TAG, "[listenInstallStatus] failed: %s", e)
                })
        add(ID_LISTEN_INSTALL_STATUS, disposable)
    }
}
