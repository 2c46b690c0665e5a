package ru.bravania.lib.slnet.api

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.lib.slnet.model.device.ConnectTariffRequest
import ru.bravania.lib.slnet.model.device.ConnectTariffResponse
import ru.bravania.lib.slnet.model.device.FuelSettings
import ru.bravania.lib.slnet.model.device.FuelSettingsData
import ru.bravania.lib.slnet.model.device.FuelSettingsResponse
import ru.bravania.lib.slnet.model.device.Info
import ru.bravania.lib.slnet.model.device.PushConfig
import ru.bravania.lib.slnet.model.device.RemoteStart
import ru.bravania.lib.slnet.model.device.ScreenElements
import ru.bravania.lib.slnet.model.device.Sensors
import ru.bravania.lib.slnet.model.device.Settings
import ru.bravania.lib.slnet.model.device.SpeedSettings
import ru.bravania.lib.slnet.model.device.Tariffs
import ru.bravania.lib.slnet.model.device.TransferCode
import ru.bravania.lib.slnet.model.device.Units

/**
 * Device settings: info, push config, settings, tariffs, the mobile view (screen elements, units,
 * speed limits, fuel) and the transfer code. Members named as in the Retrofit service reach the
 * same endpoints.
 */
interface SlnetSettingsService {

    fun getInfo(deviceId: Long): Single<Info>

    fun setInfo(deviceId: Long, info: Info): Single<Info>

    fun getPushConfig(deviceId: Long): Single<PushConfig>

    fun setPushConfig(deviceId: Long, pushConfig: PushConfig): Single<PushConfig>

    fun getSettingsV4(deviceId: Long): Single<Settings>

    /**
     * Replies with the full settings.
     *
     * @param xml whether the device is configured by XML settings; those take the unversioned
     * path, the others the v3 one
     */
    fun updateAutostart(deviceId: Long, remoteStart: RemoteStart, xml: Boolean = false): Single<Settings>

    /**
     * Replies with the full settings.
     *
     * @param xml whether the device is configured by XML settings; those take the unversioned
     * path, the others the v3 one
     */
    fun updateSensors(deviceId: Long, sensors: Sensors, xml: Boolean = false): Single<Settings>

    /**
     * @param resetIfError asks the server to reset a failed tariff request
     */
    fun getTariffs(deviceId: Long, resetIfError: Boolean): Single<Tariffs>

    fun connectTariff(deviceId: Long, request: ConnectTariffRequest): Single<ConnectTariffResponse>

    fun getScreenSettings(deviceId: Long, forceRemote: Boolean): Single<ScreenElements>

    fun setScreenSettings(deviceId: Long, screenElements: ScreenElements): Completable

    fun getUnits(deviceId: Long): Single<Units>

    fun setUnits(deviceId: Long, units: Units): Completable

    fun getSpeedSettings(deviceId: Long): Single<SpeedSettings>

    fun setSpeedSettings(deviceId: Long, settings: SpeedSettings): Completable

    fun getTransferCode(deviceId: Long): Single<TransferCode>

    fun getSpeedLimits(deviceId: Long): Single<SpeedSettings>

    fun setOverSpeed(deviceId: Long, speed: Int): Completable

    fun setSpeedAboveAvg(deviceId: Long, speed: Int): Completable

    fun getFuelSettings(deviceId: Long): Single<FuelSettings>

    fun setFuelSettings(deviceId: Long, settings: FuelSettingsData): Single<FuelSettingsResponse>

    fun resetFuelSettings(deviceId: Long): Completable
}
