/*
 * Adapts the settings, device and security interactors into the widget's Single queries. Settings
 * and device results are delivered on uiScheduler. getDeviceName reads the first device state and
 * maps every non-selected state to defaultValue. It uses SpeechWidgetStorage as a cache: a
 * selected name is saved, otherwise the stored name is returned. Any failure along that chain is
 * logged and replaced by defaultValue, so that query never errors.
 */
package ru.bravania.app.speechwidget.data

import io.reactivex.Scheduler
import io.reactivex.Single

import ru.bravania.app.speechwidget.domain.SpeechWidgetStorage
import ru.bravania.app.speechwidget.domain.WidgetManager
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined
import ru.bravania.sdk.security.domain.SecurityInteractor

private const val TAG = "WidgetManager"

/**
 * Only the first state is taken, so singleOrError succeeds whenever the stream emits at least
 * once.
 */
private const val DEVICE_STATE_ITEM_COUNT = 1L

class WidgetManagerImpl(
    private val deviceInteractor: DeviceInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val securityInteractor: SecurityInteractor,
    private val speechWidgetStorage: SpeechWidgetStorage,
    private val uiScheduler: Scheduler
) : WidgetManager {

    override fun getTransparency(): Single<Float> = appSettingsInteractor.getSettings()
        .observeOn(uiScheduler)
        .map { it.widget.transparency }

    override fun controlWithoutAuthActivated(): Single<Boolean> = appSettingsInteractor.getUnauthorizedControl()
        .observeOn(uiScheduler)
        .map { it.widgetControl }

    override fun getDeviceName(defaultValue: String): Single<String> = deviceInteractor.state
        .doOnNext { state: State -> SLog.v(TAG, msg = "[observeDeviceState] state: %s", state) }
        .observeOn(uiScheduler)
        .distinctUntilChanged()
        .take(DEVICE_STATE_ITEM_COUNT)
        .singleOrError()
        .map {
            when (it) {
                is StateIdle,
                is StateUndefined,
                is StateEmpty -> {
                    defaultValue
                }
                is StateSelected -> {
                    it.device.name
                }
            }
        }
        // Without a selected device fall back to the last stored name, otherwise remember the current one
        .map { deviceName ->
            when (deviceName == defaultValue) {
                true -> speechWidgetStorage.getDeviceName(defaultValue)
                else -> {
                    speechWidgetStorage.setDeviceName(deviceName)
                    deviceName
                }
            }
        }
        .doOnSuccess { SLog.v(TAG, msg = "[getDeviceName] deviceName: %s", it) }
        .doOnError { SLog.e(TAG, msg = "[getDeviceName] failed: %s", it) }
        .onErrorReturnItem(defaultValue)

    /**
     * No observeOn here, so results arrive on whatever thread the security interactor uses.
     */
    override fun isBiometricsEnabled(): Single<Boolean> = securityInteractor.isBiometricsEnabled()
}
