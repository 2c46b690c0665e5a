/*
 * Creates EmbeddedMapViewModel for a ViewModelProvider, passing on the dependencies it receives
 * through its injected constructor. Any other requested class is rejected with an exception.
 */
package ru.bravania.app.feature.device.embeddedmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.AppConfig
import ru.bravania.app.device.ObdNameProvider
import ru.bravania.app.feature.device.map.DayNameProvider
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor

class EmbeddedMapViewModelFactory @Inject constructor(
    private val appConfig: AppConfig,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val dayNameProvider: DayNameProvider,
    private val obdNameProvider: ObdNameProvider,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    /**
     * The cast to T cannot be checked at runtime because of erasure. The isAssignableFrom guard
     * ensures the returned model fits the requested class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for EmbeddedMapViewModel and for any supertype of it, such as ViewModel
        // itself. Each call builds a new instance.
        return if (modelClass.isAssignableFrom(EmbeddedMapViewModel::class.java)) {
            EmbeddedMapViewModel(
                appConfig = appConfig,
                appSettingsInteractor = appSettingsInteractor,
                deviceInteractor = deviceInteractor,
                vehiclesInteractor = vehiclesInteractor,
                dayNameProvider = dayNameProvider,
                obdNameProvider = obdNameProvider,
                uiScheduler = uiScheduler
            ) as T
        } else {
            // Reached for any class the model cannot be assigned to, with the class named in the
            // message.
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
