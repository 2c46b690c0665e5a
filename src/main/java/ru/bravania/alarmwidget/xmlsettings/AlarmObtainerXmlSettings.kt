/*
 * Builds a one-shot alarm list for a device from its XML settings. getAlarms treats a non-empty
 * address list as BLE being active, then uses getDevice to wait for a selected, established device
 * that supports XML config. It then reads the widget transparency and streams the device's XML
 * settings context, fetching alarm variables when any value is missing before building alarm data.
 * getDevice and ensureAlarmsSupported share the outer emitter, so they can fail the whole call
 * directly with DeviceOfflineException or NoAlarmsException.
 */
package ru.bravania.alarmwidget.xmlsettings

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.concurrent.TimeUnit
import ru.bravania.alarmwidget.common.AlarmObtainer
import ru.bravania.alarmwidget.common.exception.DeviceOfflineException
import ru.bravania.alarmwidget.common.exception.NoAlarmsException
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.alarmwidget.domain.model.AlarmList
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.BleConnectionEstablished
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StatusEstablished
import ru.bravania.sdk.device.domain.model.StatusOffline
import ru.bravania.sdk.device.domain.model.StatusOnline
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.xmlsettings.data.context.HasType
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

class AlarmObtainerXmlSettings(private val deviceInteractor: DeviceInteractor, private val appSettingsInteractor: AppSettingsInteractor, private val featureConfigInteractor: FeatureConfigInteractor, private val xmlSettingsInteractor: XmlSettingsInteractor) : AlarmObtainer {
    /**
     * Single.create bridges the inner Observable chain, so the first mapped list ends the call.
     * setDisposable ties the inner subscription to the Single, so success, error or disposal stops
     * the settings stream.
     */
    override fun getAlarms(deviceId: Long): Single<AlarmList> {
        return Single.create<AlarmList> { emitter ->
            deviceInteractor.getAddresses()
                    .map { it.isNotEmpty() }
                    .flatMap { bleActivated -> // Get device from selected state.
                        getDevice(bleActivated, emitter)
                    }
                    .flatMapObservable { device ->
                        getWidgetTransparency().flatMapObservable { alpha ->
                            xmlSettingsInteractor.getXmlSettingsContext(deviceId)
                                    .distinctUntilChanged()
                                    .flatMapSingle { fetchVariablesIfNeeded(deviceId, it) }
                                    .flatMapSingle { it.createAlarmsData() }
                                    .map { mapAlarmsFromXmlSettings(device, it, alpha) }
                        }
                    }
                    .subscribe(
                            { emitter.onSuccess(it) },
                            { emitter.onError(it) }
                    )
                    .let { emitter.setDisposable(it) }
        }
                .doOnSubscribe { SLog.v(TAG, "[getAlarms] no args") }
                .doOnSuccess { SLog.v(TAG, "[getAlarms] succeed: %s", it) }
                .doOnError { SLog.e(TAG, "[getAlarms] failed: %s", it) }
    }

    /**
     * Keeps only selected devices with an established status; take(1) with singleOrError yields
     * the first device that passes the remaining checks.
     */
    private fun getDevice(bleActivated: Boolean, emitter: SingleEmitter<AlarmList>): Single<Device> {
        val device = deviceInteractor.state
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .map { it.device }
                .filter { it.status is StatusEstablished }
                .let { ensureAlarmsSupported(it, emitter) }
                .let {
                    when {
                        // With BLE active, devices that are not online are dropped. If none passes
                        // within DEVICE_OFFLINE_TIMEOUT (5000 ms), the timeout switches to a
                        // DeviceOfflineException error.
                        bleActivated -> it
                                .let { filterDeviceOnline(it) }
                                .timeout(DEVICE_OFFLINE_TIMEOUT, TimeUnit.MILLISECONDS, Flowable.error(DeviceOfflineException()))

                        else -> it.doOnNext {
                            // Fails the outer Single at once. The device still flows on to
                            // take(1), but the emitter ignores any later success.
                            if (it.status is StatusOffline) {
                                emitter.onError(DeviceOfflineException())
                            }
                        }
                    }
                }
                .take(1)
                .singleOrError()
        return device
    }

    /**
     * Devices without XML config support fail the outer emitter with NoAlarmsException. The device
     * is still passed downstream, where its result is then ignored.
     */
    private fun ensureAlarmsSupported(flowable: Flowable<Device>, emitter: SingleEmitter<AlarmList>): Flowable<Device> {
        return flowable.doOnNext {
            if (it.supportedFeatures.config.xml)
                Unit
            else
                emitter.onError(NoAlarmsException())
        }
    }

    private fun filterDeviceOnline(flowable: Flowable<Device>): Flowable<Device> {
        return flowable.filter { isDeviceOnline(it) }
    }

    /**
     * Online status counts as reachable, and offline counts only while a BLE connection is
     * established. For example, StatusOffline with BleConnectionEstablished gives true, and any
     * other status gives false.
     */
    private fun isDeviceOnline(device: Device) = with(device.status) {
        when (this) {
            is StatusOnline -> true
            is StatusOffline -> bleConnection is BleConnectionEstablished
            else -> false
        }
    }

    /**
     * Transparency is passed as alpha into the alarm mapping.
     */
    private fun getWidgetTransparency(): Single<Float> {
        return appSettingsInteractor.getSettings()
                .map { it.widget.transparency }
    }

    /**
     * If even one alarm field has a null value, variables are fetched for the whole field list and
     * the same context is emitted afterwards. For example, with three fields and one null, all
     * three are fetched. Any fetch failure is reported as DeviceOfflineException.
     */
    private fun fetchVariablesIfNeeded(deviceId: Long, context: XmlSettingsContext): Single<XmlSettingsContext> {
        return context.getAllAlarmFields()
                .run {
                    when {
                        any { it.value == null } -> {
                            xmlSettingsInteractor.fetchVariables(deviceId, this, context as HasType)
                                    .doOnSubscribe { SLog.v(TAG, "[fetchVariablesIfNeeded] fetch in progress") }
                                    .andThen(Single.just(context))
                                    .doOnSuccess { SLog.v(TAG, "[fetchVariablesIfNeeded] fetch success") }
                                    .doOnError { SLog.e(TAG, "[fetchVariablesIfNeeded] fetch failed: %s", it) }
                                    .onErrorResumeNext { Single.error(DeviceOfflineException()) }
                        }
                        else -> {
                            // All values are present, so the context is passed on unchanged
                            // without a device request.
                            SLog.v(TAG, "[fetchVariablesIfNeeded] fetch not needed")
                            Single.just(context)
                        }
                    }
                }
    }

    companion object {
        /**
         * Time in milliseconds to wait for the device to become reachable when BLE is activated.
         */
        private const val DEVICE_OFFLINE_TIMEOUT = 5000L

        private const val TAG = "AlarmObtainerXmlSettings"
    }
}
