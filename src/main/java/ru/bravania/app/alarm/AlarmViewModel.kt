/*
 * Records when the alarm overlay was last shown, once, as the model is created. It reads the
 * current app settings and copies them with alarmOverlay.lastShownTs set to the provider's current
 * time. It then writes the result back through the same interactor. Success or failure is only
 * logged, on the UI scheduler. The subscription is handed to the base model under a fixed id.
 */
package ru.bravania.app.alarm

import io.reactivex.Scheduler
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor

internal class AlarmViewModel(
    private val appSettingsInteractor: AppSettingsInteractor,
    private val timeProvider: TimeProvider,
    private val uiScheduler: Scheduler
) : BaseViewModel() {
    init {
        setAlarmOverlayShownTs()
    }

    private fun setAlarmOverlayShownTs() {
        val disposable = appSettingsInteractor.getSettings()
            .map {
                it.copy(alarmOverlay = it.alarmOverlay.copy(lastShownTs = timeProvider.now))
            }
            .flatMapCompletable { appSettingsInteractor.setSettings(it) }
            .observeOn(uiScheduler)
            .subscribe({
                SLog.v(TAG, "[setAlarmOverlayShownTs] completed")
            }) { t ->
                SLog.e(TAG, "[setAlarmOverlayShownTs] failed: %s", t)
            }
        add(ID_SET_ALARM_SHOWN_TS, disposable)
    }
}

private const val ID_SET_ALARM_SHOWN_TS = 1

private const val TAG = "AlarmViewModel"
