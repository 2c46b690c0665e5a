/*
 * Holds the state of the logging switch for the log settings screen and saves changes through
 * AppSettingsInteractor. On creation it loads the saved settings into logsEnabled. Each click
 * reads the settings again, flips only the logs flag and writes them back; on success it updates
 * logsEnabled and fires initLogEvent. inProgress covers the save so the screen can show a dialog,
 * and each subscription is registered with BaseViewModel under a fixed id.
 */
package ru.bravania.app.feature.feedback.log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor

class LogSettingsViewModel(
    private val appSettingsInteractor: AppSettingsInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val inProgressInternal = MutableLiveData<Boolean>()

    private val logsEnabledInternal = MutableLiveData<Boolean>()

    val inProgress: LiveData<Boolean> = inProgressInternal

    val logsEnabled: LiveData<Boolean> = logsEnabledInternal

    val initLogEvent = SingleLiveEvent<Boolean>()

    init {
        inProgressInternal.value = false
        // Starts as false so that the non-null assertion in onLogsEnabledClick holds even before
        // the load finishes.
        logsEnabledInternal.value = false
        getSettings()
    }

    private fun getSettings() {
        val disposable = appSettingsInteractor.getSettings()
            .doOnSubscribe { SLog.v(TAG, "[getSettings] no args") }
            .observeOn(uiScheduler)
            .subscribe({ settings ->
                SLog.v(TAG, "[getSettings] succeed: %s", settings)
                // If the load fails, logsEnabled keeps its last value.
                logsEnabledInternal.value = settings.logsEnabled
            }, { error ->
                SLog.e(TAG, "[getSettings] failed: %s", error)
            })
        add(ID_GET_SETTINGS, disposable)
    }

    fun onLogsEnabledClick() {
        // Toggles from the value shown on screen, not the stored one; for example, while false is
        // shown, a click saves true.
        val enabled = !logsEnabled.value!!
        val disposable = appSettingsInteractor.getSettings()
            .doOnSubscribe {
                SLog.v(TAG, "[onLogsEnabledClick] logsEnabled: %s", enabled)
                // This setValue runs on the thread that calls onLogsEnabledClick, because
                // doOnSubscribe runs at subscription time.
                inProgressInternal.value = true
            }
            .map { settings ->
                settings.copy(logsEnabled = enabled)
            }
            .flatMapCompletable { settings ->
                appSettingsInteractor.setSettings(settings)
                    .observeOn(uiScheduler)
                    .doOnComplete {
                        // Runs on uiScheduler, and only after the save completes, so the switch
                        // and the event never get ahead of the stored setting.
                        logsEnabledInternal.value = settings.logsEnabled
                        initLogEvent.value = settings.logsEnabled
                    }
            }
            .observeOn(uiScheduler)
            .doOnTerminate { inProgressInternal.value = false }
            .doOnComplete {
                SLog.v(TAG, "[onLogsEnabledClick] completed")
            }
            .doOnError { error ->
                SLog.e(TAG, "[onLogsEnabledClick] failed: %s", error)
            }
            .onErrorComplete()
            .subscribe()
        add(ID_SET_SETTINGS, disposable)
    }

}

private const val TAG = "LogSettingsViewModel"

/**
 * Keys for the two subscriptions that this view model registers with add.
 */
private const val ID_GET_SETTINGS = 1
private const val ID_SET_SETTINGS = 2
