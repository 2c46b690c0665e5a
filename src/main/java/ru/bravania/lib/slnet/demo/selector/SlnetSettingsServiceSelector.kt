/*
 * Dispatches every device-settings call to either the demo or the regular settings service, based
 * on provider.isDemoEnabled read when each method is called. Each override forwards to the method
 * with the same name and parameter types, so paired variants such as setSensors and setSensorsV3
 * stay separate and are not mapped onto each other. Return values, whether Single or Completable,
 * come back from the delegate unchanged, with no caching, merging of results, or fallback.
 * Settings written in one mode are therefore read back only while that mode stays active.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.lib.slnet.demo.DemoProvider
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
 * Like the other selectors, this takes origin before demo, so positional construction must keep
 * that order.
 */
class SlnetSettingsServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetSettingsService,
    private val demo: SlnetSettingsService
) : SlnetSettingsService {
    /**
     * A fresh flag check happens on each call, so repeated reads can come from different services
     * if demo mode changes in between.
     */
    override fun getSettingsV4(deviceId: Long): Single<Settings> {
        return if (provider.isDemoEnabled) {
            demo.getSettingsV4(deviceId)
        } else {
            origin.getSettingsV4(deviceId)
        }
    }

    /**
     * The V3 and plain variants are routed independently, each to its own namesake on the chosen
     * service.
     */
    override fun setRemoteStartV3(deviceId: Long, remoteStart: RemoteStart): Single<Settings> {
        return if (provider.isDemoEnabled) {
            demo.setRemoteStartV3(deviceId, remoteStart)
        } else {
            origin.setRemoteStartV3(deviceId, remoteStart)
        }
    }

    override fun setRemoteStart(deviceId: Long, remoteStart: RemoteStart): Single<Settings> {
        return if (provider.isDemoEnabled) {
            demo.setRemoteStart(deviceId, remoteStart)
        } else {
            origin.setRemoteStart(deviceId, remoteStart)
        }
    }

    override fun setSensorsV3(deviceId: Long, sensors: Sensors): Single<Settings> {
        return if (provider.isDemoEnabled) {
            demo.setSensorsV3(deviceId, sensors)
        } else {
            origin.setSensorsV3(deviceId, sensors)
        }
    }

    override fun setSensors(deviceId: Long, sensors: Sensors): Single<Settings> {
        return if (provider.isDemoEnabled) {
            demo.setSensors(deviceId, sensors)
        } else {
            origin.setSensors(deviceId, sensors)
        }
    }

    override fun getPushConfig(deviceId: Long): Single<PushConfig> {
        return if (provider.isDemoEnabled) {
            demo.getPushConfig(deviceId)
        } else {
            origin.getPushConfig(deviceId)
        }
    }

    override fun setPushConfig(deviceId: Long, pushConfig: PushConfig): Single<PushConfig> {
        return if (provider.isDemoEnabled) {
            demo.setPushConfig(deviceId, pushConfig)
        } else {
            origin.setPushConfig(deviceId, pushConfig)
        }
    }

    override fun getInfo(deviceId: Long): Single<Info> {
        return if (provider.isDemoEnabled) {
            demo.getInfo(deviceId)
        } else {
            origin.getInfo(deviceId)
        }
    }

    /**
     * resetIfError is nullable and is forwarded as given, including null.
     */
    override fun getTariffsByDeviceId(deviceId: Long, resetIfError: Int?): Single<TariffsResponse> {
        return if (provider.isDemoEnabled) {
            demo.getTariffsByDeviceId(deviceId, resetIfError)
        } else {
            origin.getTariffsByDeviceId(deviceId, resetIfError)
        }
    }

    override fun connectTariff(deviceId: Long, request: ConnectTariffRequest): Single<ConnectTariffResponse> {
        return if (provider.isDemoEnabled) {
            demo.connectTariff(deviceId, request)
        } else {
            origin.connectTariff(deviceId, request)
        }
    }

    /**
     * The Info passed in is sent as is; the returned Info is the chosen service's own result.
     */
    override fun setInfo(deviceId: Long, info: Info): Single<Info> {
        return if (provider.isDemoEnabled) {
            demo.setInfo(deviceId, info)
        } else {
            origin.setInfo(deviceId, info)
        }
    }

    override fun getMobileView(deviceId: Long): Single<MobileViewResponse> {
        return if (provider.isDemoEnabled) {
            demo.getMobileView(deviceId)
        } else {
            origin.getMobileView(deviceId)
        }
    }

    /**
     * This overload takes a MobileView; Kotlin picks it or the ScreenElements overload below from
     * the argument's static type.
     */
    override fun setMobileView(deviceId: Long, mobileView: MobileView): Completable {
        return if (provider.isDemoEnabled) {
            demo.setMobileView(deviceId, mobileView)
        } else {
            origin.setMobileView(deviceId, mobileView)
        }
    }

    /**
     * Forwarded to the ScreenElements overload of the chosen service, so the two overloads stay
     * distinct after delegation.
     */
    override fun setMobileView(deviceId: Long, mobileView: ScreenElements): Completable {
        return if (provider.isDemoEnabled) {
            demo.setMobileView(deviceId, mobileView)
        } else {
            origin.setMobileView(deviceId, mobileView)
        }
    }

    /**
     * The ClearDeviceInput is passed unchanged; any effect it has on the device happens only in
     * the chosen service.
     */
    override fun getTransferCode(deviceId: Long, clearDevice: ClearDeviceInput): Single<TransferCode> {
        return if (provider.isDemoEnabled) {
            demo.getTransferCode(deviceId, clearDevice)
        } else {
            origin.getTransferCode(deviceId, clearDevice)
        }
    }

    override fun setFuelSettings(deviceId: Long, settings: FuelSettingsData): Single<FuelSettingsResponse> {
        return if (provider.isDemoEnabled) {
            demo.setFuelSettings(deviceId, settings)
        } else {
            origin.setFuelSettings(deviceId, settings)
        }
    }

    /**
     * Resetting touches only the chosen service, so fuel settings saved earlier in the other mode
     * stay as they were.
     */
    override fun resetFuelSettings(deviceId: Long): Completable {
        return if (provider.isDemoEnabled) {
            demo.resetFuelSettings(deviceId)
        } else {
            origin.resetFuelSettings(deviceId)
        }
    }
}
