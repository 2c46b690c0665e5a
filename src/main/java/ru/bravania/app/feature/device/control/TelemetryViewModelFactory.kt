/*
 * Builds TelemetryViewModel instances for ViewModelProvider from dependencies injected through the
 * constructor. One factory holds a single set of these and hands the same objects to every model
 * it creates. create checks the requested class before building, then casts the new model to the
 * caller's type.
 */
package ru.bravania.app.feature.device.control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.AppConfig
import ru.bravania.app.device.ObdNameProvider
import ru.bravania.app.feature.device.control.model.TelemetryViewModel
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor

class TelemetryViewModelFactory @Inject constructor(
    private val obdNameProvider: ObdNameProvider,
    private val telemetryInteractor: TelemetryInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val cmdInteractor: CmdInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val appConfig: AppConfig,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * isAssignableFrom accepts TelemetryViewModel and its supertypes, such as ViewModel itself,
     * and rejects anything else with IllegalArgumentException. That check keeps the unchecked cast
     * to T valid. Asking for an unrelated model class from this factory fails at once rather than
     * later with a ClassCastException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(TelemetryViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }

        // Each call constructs a new model. The arguments are named, so reordering
        // TelemetryViewModel's parameters does not break this call, but adding one without a
        // default does.
        return TelemetryViewModel(
            obdNameProvider = obdNameProvider,
            telemetryInteractor = telemetryInteractor,
            settingsInteractor = settingsInteractor,
            deviceInteractor = deviceInteractor,
            cmdInteractor = cmdInteractor,
            vehiclesInteractor = vehiclesInteractor,
            parkingPayInteractor = parkingPayInteractor,
            appConfig = appConfig,
            uiScheduler = uiScheduler
        ) as T
    }
}
