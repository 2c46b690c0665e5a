/*
 * Declares the data-side settings contract, keyed by deviceId and built on RxJava types. Besides
 * per-setting getters and setters, it has fetchSettings and fetchPushConfig, which return
 * Completable and so report only success or failure. getSupported supplies the flags that the
 * filter extension reads. invalidate takes no device id. Collections arrive as plain lists, and
 * speed writes arrive as a single Int.
 */
package ru.bravania.sdk.settings.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.bravania.sdk.settings.domain.model.About
import ru.bravania.sdk.settings.domain.model.Alarm
import ru.bravania.sdk.settings.domain.model.Autostart
import ru.bravania.sdk.settings.domain.model.ConnectTariffResult
import ru.bravania.sdk.settings.domain.model.FuelSettings
import ru.bravania.sdk.settings.domain.model.PushConfig
import ru.bravania.sdk.settings.domain.model.Sensor
import ru.bravania.sdk.settings.domain.model.SpeedLimit
import ru.bravania.sdk.settings.domain.model.SupportedSettings
import ru.bravania.sdk.settings.domain.model.TariffInfo
import ru.bravania.sdk.settings.domain.model.TariffsInfo
import ru.bravania.sdk.settings.domain.model.TransferCodeData
import ru.bravania.sdk.settings.domain.model.UnitsData

interface SettingsRepository {

    fun fetchSettings(deviceId: Long): Completable

    fun fetchPushConfig(deviceId: Long): Completable

    /**
     * Supplies the flags used by SupportedSettings.filter. For example, autostartByBattery set to
     * false drops every AutostartByBattery entry.
     */
    fun getSupported(deviceId: Long): Single<SupportedSettings>

    fun getUnits(deviceId: Long): Single<UnitsData>

    fun setUnits(deviceId: Long, units: UnitsData): Completable

    /**
     * Returns a Single here, while the interactor exposes fuel settings as a Flowable.
     */
    fun getFuelSettings(deviceId: Long): Single<FuelSettings>

    fun setFuelSettings(deviceId: Long, settings: FuelSettings): Completable

    fun resetFuelSettings(deviceId: Long): Completable

    fun getAutostarts(deviceId: Long): Flowable<List<Autostart>>

    fun setAutostarts(deviceId: Long, autostarts: List<Autostart>): Completable

    fun getSensors(deviceId: Long): Flowable<List<Sensor>>

    fun setSensors(deviceId: Long, sensors: List<Sensor>): Completable

    fun getAbout(deviceId: Long): Flowable<About>

    fun setAbout(deviceId: Long, about: About): Completable

    fun getPushConfig(deviceId: Long): Flowable<PushConfig>

    fun setPushConfig(deviceId: Long, config: PushConfig): Completable

    fun getTransferCode(deviceId: Long): Single<TransferCodeData>

    /**
     * Has no default here, so every caller must pass resetIfError explicitly.
     */
    fun getTariffs(deviceId: Long, resetIfError: Boolean): Single<TariffsInfo>

    fun connectTariff(deviceId: Long, tariffInfo: TariffInfo): Single<ConnectTariffResult>

    fun getAlarms(deviceId: Long): Flowable<List<Alarm>>

    fun setAlarms(deviceId: Long, alarms: List<Alarm>): Completable

    fun getSpeedLimits(deviceId: Long): Single<SpeedLimit>

    fun setOverSpeed(deviceId: Long, speed: Int): Completable

    fun setSpeedAboveAvg(deviceId: Long, speed: Int): Completable

    fun invalidate(): Completable
}
