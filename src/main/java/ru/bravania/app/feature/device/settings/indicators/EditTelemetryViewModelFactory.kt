/*
 * Creates EditTelemetryViewModel for ViewModelProvider, passing the injected dependencies to its
 * constructor in a fixed order. Any other requested class is rejected with an exception.
 */
package ru.bravania.app.feature.device.settings.indicators

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.AppConfig
import ru.bravania.app.device.ObdNameProvider
import ru.bravania.app.feature.device.control.model.EditTelemetryViewModel
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor

class EditTelemetryViewModelFactory @Inject constructor(
    private val obdNameProvider: ObdNameProvider,
    private val telemetryInteractor: TelemetryInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val deviceFeatureNavigator: DeviceFeatureNavigator,
    private val appConfig: AppConfig,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for EditTelemetryViewModel or
        // ViewModel gets this instance, which keeps the unchecked cast to T valid.
        if (modelClass.isAssignableFrom(EditTelemetryViewModel::class.java))
            return EditTelemetryViewModel(
                obdNameProvider,
                telemetryInteractor,
                settingsInteractor,
                deviceInteractor,
                vehiclesInteractor,
                parkingPayInteractor,
                deviceFeatureNavigator,
                appConfig,
                uiScheduler
            ) as T

        // Reached for any other class, for example DeviceFeatureViewModel, and the message names
        // the requested class.
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }

}
