/*
 * Declares the public, device-scoped settings API on RxJava. Every call takes a deviceId. One-shot
 * reads return Single, streaming reads return Flowable, and writes return Completable. It mirrors
 * SettingsRepository with a different shape: it takes varargs instead of lists, gives resetIfError
 * a default, takes whole SpeedLimit objects for speed writes, and adds the observeUnits and
 * observeSpeedLimits streams.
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
import ru.bravania.sdk.settings.domain.model.TariffInfo
import ru.bravania.sdk.settings.domain.model.TariffsInfo
import ru.bravania.sdk.settings.domain.model.TransferCodeData
import ru.bravania.sdk.settings.domain.model.UnitsData

interface SettingsInteractor {

    /**
     * Single emits one value or an error; observeUnits below is the Flowable form of the same
     * data.
     */
    fun getUnits(deviceId: Long): Single<UnitsData>

    fun setUnits(deviceId: Long, units: UnitsData): Completable

    fun observeUnits(deviceId: Long): Flowable<UnitsData>

    fun getFuelSettings(deviceId: Long): Flowable<FuelSettings>

    fun setFuelSettings(deviceId: Long, settings: FuelSettings): Completable

    fun resetFuelSettings(deviceId: Long): Completable

    fun getAutostarts(deviceId: Long): Flowable<List<Autostart>>

    /**
     * Vararg; to pass an existing list use the spread operator, e.g. setAutostarts(id,
     * *list.toTypedArray()).
     */
    fun setAutostarts(deviceId: Long, vararg autostarts: Autostart): Completable

    fun getSensors(deviceId: Long): Flowable<List<Sensor>>

    fun setSensors(deviceId: Long, vararg sensors: Sensor): Completable

    fun getAbout(deviceId: Long): Flowable<About>

    fun setAbout(deviceId: Long, about: About): Completable

    fun getPushConfig(deviceId: Long): Flowable<PushConfig>

    fun setPushConfig(deviceId: Long, config: PushConfig): Completable

    fun getTransferCode(deviceId: Long): Single<TransferCodeData>

    /**
     * resetIfError defaults to false, so getTariffs(id) equals getTariffs(id, false).
     */
    fun getTariffs(deviceId: Long, resetIfError: Boolean = false): Single<TariffsInfo>

    fun connectTariff(deviceId: Long, tariffInfo: TariffInfo): Single<ConnectTariffResult>

    fun getAlarms(deviceId: Long): Flowable<List<Alarm>>

    fun setAlarms(deviceId: Long, alarms: List<Alarm>): Completable

    fun getSpeedLimits(deviceId: Long): Single<SpeedLimit>

    fun observeSpeedLimits(deviceId: Long): Flowable<SpeedLimit>

    /**
     * Takes a whole SpeedLimit, as does setSpeedAboveAvg, while the repository methods take a
     * single Int.
     */
    fun setOverSpeed(deviceId: Long, limits: SpeedLimit): Completable

    fun setSpeedAboveAvg(deviceId: Long, limits: SpeedLimit): Completable
}
