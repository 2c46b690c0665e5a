/*
 * Produces one alarm list for the widget by chaining the device state stream, the app settings and
 * the settings alarms stream. The first selected device with an established status is checked,
 * then its widget transparency is read once, and then each alarm list from the settings interactor
 * is mapped to an AlarmListImpl. The Single only resolves when that alarms stream completes.
 * Errors from any stage are passed to the emitter, and subscribe, success and error are logged.
 */
package ru.bravania.alarmwidget.settings

import io.reactivex.Single
import io.reactivex.SingleEmitter
import ru.bravania.alarmwidget.common.AlarmObtainer
import ru.bravania.alarmwidget.common.exception.DeviceOfflineException
import ru.bravania.alarmwidget.common.exception.NoAlarmsException
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.alarmwidget.domain.model.AlarmList
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListImpl
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.BleConnectionEstablished
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StatusEstablished
import ru.bravania.sdk.device.domain.model.StatusOffline
import ru.bravania.sdk.device.domain.model.StatusOnline
import ru.bravania.sdk.settings.domain.SettingsInteractor

/**
 * Log tag shared by every SLog call in this file.
 */
private const val TAG = "AlarmObtainerSettings"

internal class AlarmObtainerSettings(
    private val deviceInteractor: DeviceInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val settingsInteractor: SettingsInteractor
) : AlarmObtainer {

    /**
     * Waits for the selected device to reach StatusEstablished, reads the widget transparency,
     * then emits the last list from the alarms stream once it completes. If the stream completes
     * empty, NoAlarmsException is reported.
     */
    override fun getAlarms(deviceId: Long): Single<AlarmList> =
        Single.create<AlarmList> { emitter ->
            // The last received list is emitted once the alarms stream completes
            var latest: AlarmListImpl? = null
            // Ties disposal of the Single to the inner subscription, so disposing the result
            // cancels the state, settings and alarms requests.
            emitter.setDisposable(
                deviceInteractor.state
                    .filter { it is StateSelected }
                    .map { it as StateSelected }
                    .map { it.device }
                    .filter { it.status is StatusEstablished }
                    .take(1L)
                    .singleOrError()
                    .doOnSuccess { device ->
                        if (device.status is StatusOffline) {
                            emitter.onError(DeviceOfflineException())
                        }
                    }
                    .ensureAlarmsSupported(emitter)
                    .flatMapPublisher { device ->
                        getWidgetTransparency()
                            .flatMapPublisher { alpha ->
                                getAlarms(device, alpha)
                            }
                    }
                    .subscribe(
                        { item ->
                            latest = item
                        },
                        { e ->
                            emitter.onError(e)
                        },
                        {
                            // If the stream emits list A, then list B, and then completes, B is
                            // delivered. If it emits nothing, NoAlarmsException is delivered
                            // instead.
                            latest?.let { emitter.onSuccess(it) } ?: emitter.onError(NoAlarmsException())
                        }
                    )
            )
        }
            .doOnSubscribe {
                SLog.v(TAG, "[getAlarms] no args")
            }
            .doOnSuccess { list ->
                SLog.v(TAG, "[getAlarms] succeed: %s", list)
            }
            .doOnError {
                SLog.e(TAG, "[getAlarms] failed: %s", it)
            }

    /**
     * Passes the device through unchanged. When config.xml is true, it only signals
     * NoAlarmsException on the outer emitter.
     */
    private fun Single<Device>.ensureAlarmsSupported(emitter: SingleEmitter<AlarmList>): Single<Device> =
        doOnSuccess { device ->
            if (device.supportedFeatures.config.xml) {
                emitter.onError(NoAlarmsException())
            }
        }

    /**
     * Reads the current app settings and keeps only the widget transparency.
     */
    private fun getWidgetTransparency(): Single<Float> =
        appSettingsInteractor.getSettings()
            .map { it.widget.transparency }

    /**
     * online is true only for StatusOnline. bleOnline is true only when the status is a
     * StatusEstablished whose bleConnection is BleConnectionEstablished, and the safe cast makes
     * any other status false.
     */
    private fun getAlarms(device: Device, alpha: Float) =
        settingsInteractor
            .getAlarms(device.id)
            .map { alarms ->
                mapToDomain(
                    device.id,
                    device.name,
                    alarms,
                    alpha,
                    device.status is StatusOnline,
                    (device.status as? StatusEstablished)?.bleConnection is BleConnectionEstablished
                )
            }
}
