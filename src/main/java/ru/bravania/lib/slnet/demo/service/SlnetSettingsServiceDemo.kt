/*
 * Serves device settings from an in-memory SlnetDataHolder rather than a remote server, so each
 * getter and most setters wrap a holder call in Single.fromCallable: the holder is touched only
 * when the Single is subscribed, and anything it throws reaches onError. Setters that change one
 * section of Settings read the stored Settings, copy them with the new section, store the copy and
 * emit it. Some setters complete without storing anything, getTransferCode returns a constant, and
 * connectTariff throws. The class keeps no state of its own, so every change lives in dataHolder.
 */
package ru.bravania.lib.slnet.demo.service

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.internal.SlnetSettingsService
import ru.bravania.lib.slnet.model.device.ClearDeviceInput
import ru.bravania.lib.slnet.model.device.ConnectTariffRequest
import ru.bravania.lib.slnet.model.device.ConnectTariffResponse
import ru.bravania.lib.slnet.model.device.FuelSettingsData
import ru.bravania.lib.slnet.model.device.FuelSettingsResponse
import ru.bravania.lib.slnet.model.device.Info
import ru.bravania.lib.slnet.model.device.MobileView
import ru.bravania.lib.slnet.model.device.MobileViewResponse
import ru.bravania.lib.slnet.model.device.PushConfig
import ru.bravania.lib.slnet.model.device.RemoteStart
import ru.bravania.lib.slnet.model.device.ScreenElements
import ru.bravania.lib.slnet.model.device.Sensors
import ru.bravania.lib.slnet.model.device.Settings
import ru.bravania.lib.slnet.model.device.TariffsResponse
import ru.bravania.lib.slnet.model.device.TransferCode

/**
 * Returned by getTransferCode for every device, whatever clearDevice holds.
 */
private const val TRANSFER_CODE = 1111

class SlnetSettingsServiceDemo @Inject constructor(
    private val dataHolder: SlnetDataHolder
) : SlnetSettingsService {

    /**
     * The lookup runs again on each subscription, so a later subscriber sees changes stored by
     * setInfo in between.
     */
    override fun getInfo(deviceId: Long): Single<Info> = Single.fromCallable {
        dataHolder.getDeviceInfoById(deviceId)
    }

    /**
     * Emits the argument it was given, not a value read back from the holder after storing.
     */
    override fun setInfo(deviceId: Long, info: Info): Single<Info> = Single.fromCallable {
        dataHolder.setDeviceInfoById(deviceId, info)
        info
    }

    /**
     * resetIfError is not used; the response is whatever the holder keeps for deviceId.
     */
    override fun getTariffsByDeviceId(
        deviceId: Long,
        resetIfError: Int?
    ): Single<TariffsResponse> = Single.fromCallable {
        dataHolder.getTariffsByDeviceId(deviceId)
    }

    override fun connectTariff(
        deviceId: Long,
        request: ConnectTariffRequest
    ): Single<ConnectTariffResponse> {
        // Throws as soon as it is called, before any Single exists, so the caller gets the
        // exception directly and not through onError.
        throw SlnetDemoException("SlnetSettingsServiceDemo.connectTariff not supported")
    }

    override fun getMobileView(deviceId: Long): Single<MobileViewResponse> = Single.fromCallable {
        dataHolder.getMobileViewById(deviceId)
    }

    /**
     * Neither overload stores the view, so getMobileView keeps returning what the holder already
     * had.
     */
    override fun setMobileView(deviceId: Long, mobileView: MobileView): Completable {
        return Completable.complete()
    }

    override fun setMobileView(deviceId: Long, mobileView: ScreenElements): Completable {
        return Completable.complete()
    }

    /**
     * Neither deviceId nor clearDevice affects the result.
     */
    override fun getTransferCode(deviceId: Long, clearDevice: ClearDeviceInput): Single<TransferCode> =
        Single.fromCallable { TransferCode(TRANSFER_CODE) }

    /**
     * Emits whatever the holder's setFuelSettings returns for the stored data.
     */
    override fun setFuelSettings(deviceId: Long, settings: FuelSettingsData): Single<FuelSettingsResponse> =
        Single.fromCallable {
            dataHolder.setFuelSettings(deviceId, settings)
        }

    /**
     * Completes without calling the holder, so fuel settings stored earlier remain in place.
     */
    override fun resetFuelSettings(deviceId: Long): Completable {
        return Completable.complete()
    }

    override fun getSettingsV4(deviceId: Long): Single<Settings> = Single.fromCallable {
        dataHolder.getSettingsById(deviceId)
    }

    override fun setRemoteStartV3(deviceId: Long, remoteStart: RemoteStart): Single<Settings> =
        Single.fromCallable {
            // Read, copy, write: copy keeps every other field of the stored Settings, so, for
            // example, sensors set earlier survive a remoteStart change.
            val currentSettings = dataHolder.getSettingsById(deviceId)
            val newSettings = currentSettings.copy(remoteStart = remoteStart)
            dataHolder.setSettingsById(deviceId, newSettings)
            newSettings
        }

    /**
     * Same steps as setRemoteStartV3.
     */
    override fun setRemoteStart(deviceId: Long, remoteStart: RemoteStart): Single<Settings> =
        Single.fromCallable {
            val currentSettings = dataHolder.getSettingsById(deviceId)
            val newSettings = currentSettings.copy(remoteStart = remoteStart)
            dataHolder.setSettingsById(deviceId, newSettings)
            newSettings
        }

    override fun setSensorsV3(deviceId: Long, sensors: Sensors): Single<Settings> =
        Single.fromCallable {
            // Only sensors is replaced; remoteStart and the other fields come from the stored
            // Settings.
            val currentSettings = dataHolder.getSettingsById(deviceId)
            val newSettings = currentSettings.copy(sensors = sensors)
            dataHolder.setSettingsById(deviceId, newSettings)
            newSettings
        }

    override fun setSensors(deviceId: Long, sensors: Sensors): Single<Settings> =
        Single.fromCallable {
            // Same steps as setSensorsV3.
            val currentSettings = dataHolder.getSettingsById(deviceId)
            val newSettings = currentSettings.copy(sensors = sensors)
            dataHolder.setSettingsById(deviceId, newSettings)
            newSettings
        }

    override fun getPushConfig(deviceId: Long): Single<PushConfig> = Single.fromCallable {
        dataHolder.getPushConfigById(deviceId)
    }

    override fun setPushConfig(deviceId: Long, pushConfig: PushConfig): Single<PushConfig> =
        Single.fromCallable {
            // The emitted value is the argument itself, echoed back after storing.
            dataHolder.setPushConfigById(deviceId, pushConfig)
            pushConfig
        }

}
