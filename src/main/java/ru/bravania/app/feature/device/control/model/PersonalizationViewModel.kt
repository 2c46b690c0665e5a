/*
 * Builds the ItemDeviceSettings that drives a device settings screen and sends its clicks to the
 * navigator. listenDevice subscribes to device state through distinctDeviceBy with an id-and-name
 * comparator. applyDevice then derives every feature flag from the device's supported features,
 * its sharing status and the locale, and publishes the result only when it differs. For devices
 * that are not shared and lack iconHere, it then starts getVehicles, which updates only
 * hasVehicles on the current value; a DemoVehicleException clears that flag instead. The click
 * handlers read the id from the current value, and two of them do nothing while it is still the
 * NULL placeholder.
 */
package ru.bravania.app.feature.device.control.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.device.model.distinctDeviceBy
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.settings.ItemDeviceSettings
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.ReedListEmpty
import ru.bravania.sdk.device.domain.model.Shared
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor
import ru.bravania.sdk.vehicles.domain.exception.DemoVehicleException

private const val TAG = "PersonalizationViewModel"

/**
 * Placeholder id held until the first device arrives; onMeasureUnitClick and onMainScreenClick
 * test for it.
 */
private const val NULL = -1L

private const val EN_LOCALE = "en"

private const val ID_DEVICE = 1
private const val ID_VEHICLES = 2

internal class PersonalizationViewModel(
    private val locale: String,
    private val navigator: DeviceFeatureNavigator,
    private val deviceInteractor: DeviceInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val deviceInternal = MutableLiveData<ItemDeviceSettings>()
        .apply {
            // Seeding a value with the NULL id and every flag false keeps the `!!` reads in
            // applyDevice, getVehicles and hideVehiclesItem from ever seeing null.
            value = ItemDeviceSettings(
                NULL, "...", false, false, false, false, false, false, false, false, false, false, false,
                false, false, false, false, false, false, false, false, false, false, false
            )
        }

    val device: LiveData<ItemDeviceSettings> = deviceInternal

    init {
        listenDevice()
    }

    private fun listenDevice() {
        // The comparator treats two devices as equal when both id and name match.
        deviceInteractor
            .state
            .distinctDeviceBy { currentDevice, newDevice ->
                currentDevice.id == newDevice.id && currentDevice.name == newDevice.name
            }
            .observeOn(uiScheduler)
            .subscribe {
                applyDevice(newDevice = it)
            }
            .let { add(ID_DEVICE, it) }
    }

    private fun getVehicles(deviceId: Long) {
        vehiclesInteractor
            .getCatalog(deviceId = deviceId)
            .doOnSubscribe {
                SLog.v(TAG, "[getVehicles] deviceId: %s", deviceId)
            }
            .observeOn(uiScheduler)
            .doOnSuccess {
                SLog.v(TAG, "[getVehicles] succeed: %s", it.size)
            }
            .subscribe(
                {
                    // Copies whatever value is current when the catalog returns, so only
                    // hasVehicles changes: an empty catalog gives false, one or more entries give
                    // true.
                    val newValue = device.value!!.copy(hasVehicles = it.isNotEmpty())
                    SLog.d(TAG, "[getVehicles] newValue: %s", newValue)
                    // Writes only when the copy differs, so observers are not notified with an
                    // identical value.
                    if (deviceInternal.value != newValue) {
                        deviceInternal.value = newValue
                    }
                },
                {
                    // A demo vehicle forces hasVehicles to false; any other error is only logged
                    // and leaves hasVehicles as applyDevice set it.
                    when (it) {
                        is DemoVehicleException ->
                            hideVehiclesItem()
                        else ->
                            SLog.e(TAG, "[getVehicles] failed: %s", it)
                    }
                }
            )
            .let { add(ID_VEHICLES, it) }
    }

    private fun applyDevice(newDevice: Device) {
        SLog.d(TAG, "[applyDistinct] distinct: %s", newDevice)

        // Only Shared.TRUE counts as shared; any other value is treated as not shared.
        val shared = newDevice.shared == Shared.TRUE
        val supportedFeatures = newDevice.supportedFeatures
        val newValue = with(device.value!!) {
            // hasVehicles is reset to false on every update and only getVehicles can set it back
            // to true. XML config suppresses autostart and sensors, e.g. config.xml true gives
            // hasAutostart=false whatever autostart.byDefaults says. A shared device loses push,
            // access control and measure-unit change and gets isSettingsRestricted=true.
            copy(
                id = newDevice.id,
                name = newDevice.name,
                hasGeneral = supportedFeatures.config.general,
                hasParkingPay = supportedFeatures.parkingPay,
                hasAutostart = !supportedFeatures.config.xml && supportedFeatures.config.autostart.byDefaults,
                hasSensors = !supportedFeatures.config.xml && supportedFeatures.config.sensors,
                hasPush = !shared && supportedFeatures.config.notifications,
                hasBleGen5 = supportedFeatures.bleV5,
                hasBleGen6 = supportedFeatures.bleV6,
                hasXmlSettings = supportedFeatures.config.xml,
                hasCommands = supportedFeatures.controls && !supportedFeatures.controlsRestricted,
                hasObdInfo = supportedFeatures.canInfo,
                hasVehicles = false,
                hasIndicators = newDevice.telemetry is TelemetryImpl || (newDevice.state as? DeviceStateImpl)?.parkingPayCity == true,
                hasAccessControl = !shared,
                hasReed = supportedFeatures.reed && newDevice.reedList !is ReedListEmpty,
                hasSmartComfort = supportedFeatures.smartComfort,
                hasReminders = supportedFeatures.reminders,
                isSettingsRestricted = shared,
                isIndicatorsSettingsRestricted = shared && supportedFeatures.controlsRestricted,
                isMeasureUnitChangeAvailable = !shared && locale == EN_LOCALE,
                isPersonalizationVisible = supportedFeatures.iconHere.not(),
                supportsGeo = newDevice.geo.hasValidCoordinates() && newDevice.supportedFeatures.geo
            )
        }
        SLog.d(TAG, "[applyDistinct] newValue: %s", newValue)
        // Identical derived values are not re-posted, so observers do not rebuild the screen
        // needlessly.
        if (deviceInternal.value != newValue) {
            deviceInternal.value = newValue
        }

        // The catalog is requested only for devices that are not shared and have no iconHere; for
        // all others hasVehicles stays false from the copy above.
        if (shared.not() && newDevice.supportedFeatures.iconHere.not()) {
            getVehicles(deviceId = newDevice.id)
        }
    }

    fun onCommandsClick() {
        navigator.navigateToCommands()
    }

    fun onEditTelemetryClick() {
        navigator.navigateToEditTelemetry()
    }

    fun onVehiclesClick() {
        device.value?.id?.also { deviceId ->
            navigator.navigateToVehiclesSettings(deviceId = deviceId)
        }
    }

    /**
     * Navigates only once a real device id has replaced the NULL placeholder; otherwise the click
     * is ignored.
     */
    fun onMeasureUnitClick() {
        device
            .value
            ?.id
            ?.takeIf { it != NULL }
            ?.also { deviceId ->
                navigator.navigateToMeasureUnit(deviceId = deviceId)
            }
    }

    fun onMainScreenClick() {
        device
            .value
            ?.id
            ?.takeIf { it != NULL }
            ?.also { deviceId ->
                navigator.navigateToMainScreenSettings(deviceId = deviceId)
            }
    }

    /**
     * Writes only when hasVehicles was true before, so a repeated demo error causes no extra
     * emission.
     */
    private fun hideVehiclesItem() {
        val newValue = deviceInternal.value!!.copy(hasVehicles = false)
        if (deviceInternal.value != newValue) {
            deviceInternal.value = newValue
        }
    }
}
