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

internal class PersonalizationViewModel(
    private val locale: String,
    private val navigator: DeviceFeatureNavigator,
    private val deviceInteractor: DeviceInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * The placeholder has id NULL and name "...". It lets the `!!` reads of the value never throw,
     * even before the first device arrives.
     */
    private val deviceInternal = MutableLiveData<ItemDeviceSettings>()
        .apply {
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
                    // Any non-empty catalog shows the vehicles item. An empty one hides it.
                    val newValue = device.value!!.copy(hasVehicles = it.isNotEmpty())
                    SLog.d(TAG, "[getVehicles] newValue: %s", newValue)
                    // The value is assigned only when it differs, so observers are not notified
                    // again with an equal value.
                    if (deviceInternal.value != newValue) {
                        deviceInternal.value = newValue
                    }
                },
                {
                    // A demo vehicle hides the item. Other errors are only logged, and hasVehicles
                    // keeps its current value.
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

        val shared = newDevice.shared == Shared.TRUE
        val supportedFeatures = newDevice.supportedFeatures
        // Every flag is rebuilt from the new device. hasVehicles resets to false until getVehicles
        // reports a non-empty catalog.
        val newValue = with(device.value!!) {
            copy(
                id = newDevice.id,
                name = newDevice.name,
                general = supportedFeatures.config.general,
                parkingPay = supportedFeatures.parkingPay,
                autostart = !supportedFeatures.config.xml && supportedFeatures.config.autostart.byDefaults,
                sensors = !supportedFeatures.config.xml && supportedFeatures.config.sensors,
                notifications = !shared && supportedFeatures.config.notifications,
                bleV5 = supportedFeatures.bleV5,
                bleV6 = supportedFeatures.bleV6,
                xml = supportedFeatures.config.xml,
                controls = supportedFeatures.controls && !supportedFeatures.controlsRestricted,
                canInfo = supportedFeatures.canInfo,
                hasVehicles = false,
                parkingPayCity = newDevice.telemetry is TelemetryImpl || (newDevice.state as? DeviceStateImpl)?.parkingPayCity == true,
                notShared = !shared,
                reed = supportedFeatures.reed && newDevice.reedList !is ReedListEmpty,
                smartComfort = supportedFeatures.smartComfort,
                reminders = supportedFeatures.reminders,
                shared = shared,
                controlsRestricted = shared && supportedFeatures.controlsRestricted,
                englishLocale = !shared && locale == EN_LOCALE,
                iconNotHere = supportedFeatures.iconHere.not(),
                geo = newDevice.geo.hasValidCoordinates() && newDevice.supportedFeatures.geo
            )
        }
        SLog.d(TAG, "[applyDistinct] newValue: %s", newValue)
        if (deviceInternal.value != newValue) {
            deviceInternal.value = newValue
        }

        // The catalog is requested only for devices that are not shared and lack iconHere. Each
        // call adds a subscription under ID_VEHICLES.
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
     * The placeholder id NULL means no device has been applied yet, so the click is ignored.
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

    private fun hideVehiclesItem() {
        // Only the hasVehicles field changes. All other fields keep the values from the last
        // applied device.
        val newValue = deviceInternal.value!!.copy(hasVehicles = false)
        if (deviceInternal.value != newValue) {
            deviceInternal.value = newValue
        }
    }
}
