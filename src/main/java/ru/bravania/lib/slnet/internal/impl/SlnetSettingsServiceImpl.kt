/*
 * Adapts the internal settings service to the public SlnetSettingsService: any call not overridden
 * here goes straight to the delegate through Kotlin interface delegation. The overrides either
 * pick between two delegate endpoints or go through a MobileViewManager built on the same
 * delegate. Mobile-view reads fetch the whole view and project one section, substituting a default
 * object when that section is null. Writes send a MobileView holding only the section being
 * changed.
 */
package ru.bravania.lib.slnet.internal.impl

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.lib.slnet.api.SlnetSettingsService
import ru.bravania.lib.slnet.model.device.ClearDeviceInput
import ru.bravania.lib.slnet.model.device.FuelSettings
import ru.bravania.lib.slnet.model.device.FuelSettingsData
import ru.bravania.lib.slnet.model.device.FuelSettingsResponse
import ru.bravania.lib.slnet.model.device.FuelTankVolume
import ru.bravania.lib.slnet.model.device.FuelTankVolumeEmpty
import ru.bravania.lib.slnet.model.device.FuelUnitConversion
import ru.bravania.lib.slnet.model.device.MobileView
import ru.bravania.lib.slnet.model.device.MobileViewSettings
import ru.bravania.lib.slnet.model.device.RemoteStart
import ru.bravania.lib.slnet.model.device.ScreenElements
import ru.bravania.lib.slnet.model.device.Sensors
import ru.bravania.lib.slnet.model.device.Settings
import ru.bravania.lib.slnet.model.device.SpeedSettings
import ru.bravania.lib.slnet.model.device.TransferCode
import ru.bravania.lib.slnet.model.device.Units

/**
 * Passed as the reset flag only when the caller asks for a reset on error; otherwise null is
 * passed instead.
 */
private const val RESET_ERROR_FLAG_VALUE = 1

internal class SlnetSettingsServiceImpl(
    private val delegate: ru.bravania.lib.slnet.internal.SlnetSettingsService
) : SlnetSettingsService, ru.bravania.lib.slnet.internal.SlnetSettingsService by delegate {

    /**
     * Shares the delegate, so mobile-view traffic and the other calls here reach the same internal
     * service.
     */
    private val mobileViewManager: MobileViewManager = MobileViewManager(delegate)

    /**
     * For example, resetIfError = true sends 1 and false sends null; the reply is then unwrapped
     * to its tariffs.
     */
    override fun getTariffs(deviceId: Long, resetIfError: Boolean) =
            getTariffsByDeviceId(
                deviceId,
                if (resetIfError) RESET_ERROR_FLAG_VALUE else null
            )
                .map { it.tariffs }

    /**
     * A view without screen elements yields an empty ScreenElements rather than an error.
     */
    override fun getScreenSettings(deviceId: Long, forceRemote: Boolean): Single<ScreenElements> =
            mobileViewManager.getMobileView(deviceId, forceRemote)
                .map { it.screenElements ?: ScreenElements() }

    override fun setScreenSettings(deviceId: Long, screenElements: ScreenElements): Completable =
            mobileViewManager.setMobileView(deviceId, screenElements)

    /**
     * Uses the overload without forceRemote, so this call does not choose a remote fetch.
     */
    override fun getUnits(deviceId: Long): Single<Units> =
            mobileViewManager.getMobileView(deviceId).map { it.units ?: Units() }

    override fun setUnits(deviceId: Long, units: Units): Completable =
            mobileViewManager.setMobileView(deviceId, MobileView(units = units))

    override fun getSpeedSettings(deviceId: Long): Single<SpeedSettings> =
            mobileViewManager.getMobileView(deviceId)
                .map {
                    // A missing settings section gives default SpeedSettings; otherwise both
                    // limits are copied positionally, speedAboveAvg first.
                    val settings = it.settings
                        ?: return@map SpeedSettings()

                    SpeedSettings(settings.speedAboveAvg, settings.overSpeed)
                }

    /**
     * Only the settings section is set; the other MobileView fields keep their constructor
     * defaults.
     */
    override fun setSpeedSettings(deviceId: Long, settings: SpeedSettings): Completable =
            mobileViewManager.setMobileView(
                deviceId,
                MobileView(
                    settings = MobileViewSettings(
                        speedAboveAvg = settings.speedAboveAvg,
                        overSpeed = settings.overSpeed
                    )
                )
            )

    /**
     * XML-configured devices take the unversioned path, the others the v3 one; both reply with the
     * full settings.
     */
    override fun updateAutostart(deviceId: Long, remoteStart: RemoteStart, xml: Boolean): Single<Settings> =
            if (xml) delegate.setRemoteStart(deviceId, remoteStart) else delegate.setRemoteStartV3(deviceId, remoteStart)

    /**
     * Same endpoint split as updateAutostart: xml picks the unversioned call, otherwise the v3
     * one.
     */
    override fun updateSensors(deviceId: Long, sensors: Sensors, xml: Boolean): Single<Settings> =
            if (xml) delegate.setSensors(deviceId, sensors) else delegate.setSensorsV3(deviceId, sensors)

    override fun getTransferCode(deviceId: Long): Single<TransferCode> =
            delegate.getTransferCode(
                deviceId,
                ClearDeviceInput(
                    clearDevice = true
                )
            )

    /**
     * Same projection as getSpeedSettings, written with named arguments.
     */
    override fun getSpeedLimits(deviceId: Long): Single<SpeedSettings> =
            mobileViewManager.getMobileView(deviceId)
                .map {
                    val speedLimits = it.settings
                        ?: return@map SpeedSettings()

                    SpeedSettings(
                        overSpeed = speedLimits.overSpeed,
                        speedAboveAvg = speedLimits.speedAboveAvg
                    )
                }


    /**
     * Only overSpeed is set; speedAboveAvg keeps the MobileViewSettings default.
     */
    override fun setOverSpeed(deviceId: Long, speed: Int): Completable =
        mobileViewManager.setMobileView(deviceId, MobileView(
            settings = MobileViewSettings(overSpeed = speed)
        ))

    /**
     * Only speedAboveAvg is set; overSpeed keeps the MobileViewSettings default.
     */
    override fun setSpeedAboveAvg(deviceId: Long, speed: Int): Completable =
        mobileViewManager.setMobileView(deviceId, MobileView(
            settings = MobileViewSettings(speedAboveAvg = speed)
        ))

    override fun getFuelSettings(deviceId: Long): Single<FuelSettings> =
            mobileViewManager.getMobileView(deviceId)
                .map {
                    // A null units section or a null conversion both fall back to NO_CONVERSION.
                    val conversion = it.units?.fuelConversion ?: FuelUnitConversion.NO_CONVERSION
                    // FuelTankVolumeEmpty stands in for a missing tank volume, so FuelSettings
                    // always receives a value.
                    val tankVolume: FuelTankVolume = it.settings?.tankVolume ?: FuelTankVolumeEmpty

                    FuelSettings(tankVolume, conversion)
                }

    /**
     * Unlike the other setters, the manager handles the whole request and returns a response
     * instead of a Completable.
     */
    override fun setFuelSettings(deviceId: Long, settings: FuelSettingsData): Single<FuelSettingsResponse> =
        mobileViewManager.setFuelSettings(deviceId, settings)

    override fun resetFuelSettings(deviceId: Long): Completable =
        mobileViewManager.resetFuelSettings(deviceId)
}
