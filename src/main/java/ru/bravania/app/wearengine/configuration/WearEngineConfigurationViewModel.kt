/*
 * Turns off Huawei watch sync by reading the current app settings, copying them with that flag set
 * to false and saving them back. After the save it fires a one-shot event on the UI scheduler.
 * Errors are logged and swallowed, and the subscription is registered under a fixed id.
 */
package ru.bravania.app.wearengine.configuration

import io.reactivex.Scheduler
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor

private const val TAG = "WearEngineConfigurationViewModel"

private const val ID_SET_SETTINGS = 1

class WearEngineConfigurationViewModel(
    private val appSettingsInteractor: AppSettingsInteractor,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    /**
     * Fires only after a successful save; a failed read or write never emits.
     */
    val onSetSettingsCompleted: SingleLiveEvent<Unit> = SingleLiveEvent()

    fun disableHuaweiWatchSync() {
        appSettingsInteractor.getSettings()
            .doOnSubscribe {
                SLog.v(TAG, "[disableHuaweiWatchSync] huaweiWatchSyncEnabled: %s", false)
            }
            .map {
                it.copy(
                    huaweiWatchSyncEnabled = false,
                )
            }
            .flatMapCompletable { settings ->
                appSettingsInteractor.setSettings(settings).observeOn(uiScheduler)
                    .doOnComplete {
                        // Because of observeOn, this runs on uiScheduler, so observers are
                        // notified on that thread.
                        onSetSettingsCompleted.call()
                    }
            }
            .doOnComplete {
                SLog.v(TAG, "[disableHuaweiWatchSync] completed")
            }
            .doOnError { throwable ->
                SLog.e(TAG, "[disableHuaweiWatchSync] failed: %s", throwable)
            }
            .onErrorComplete()
            .subscribe()
            .also {
                add(ID_SET_SETTINGS, it)
            }
    }
}
