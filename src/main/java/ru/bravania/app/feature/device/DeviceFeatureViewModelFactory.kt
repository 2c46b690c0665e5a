/*
 * Creates DeviceFeatureViewModel for a ViewModelProvider. It passes on the eleven dependencies
 * Dagger injects into the factory, in the order the view model's constructor takes them, so that
 * @Inject on the factory is enough to wire the view model. A request for any class that
 * DeviceFeatureViewModel cannot be assigned to is rejected with IllegalArgumentException.
 */
package ru.bravania.app.feature.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.informing.availabilitymanager.InformingAvailabilityManagerSelector
import ru.bravania.app.logincounter.AppLaunchCounter
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.modules.domain.ModulesInteractor
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor

/**
 * Фабрика viewModel для фичи устройства
 */
class DeviceFeatureViewModelFactory @Inject constructor(
    private val informingAvailabilityManagerSelector: InformingAvailabilityManagerSelector,
    private val authInteractor: AuthInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val smartComfortInteractor: SmartComfortInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val modulesInteractor: ModulesInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val appLaunchCounter: AppLaunchCounter,
    private val demoManager: DemoManager,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts a request for a supertype such as ViewModel itself.
            // Because of erasure, the cast to T is not checked at runtime.
            modelClass.isAssignableFrom(DeviceFeatureViewModel::class.java) -> {
                DeviceFeatureViewModel(
                    informingAvailabilityManagerSelector,
                    authInteractor,
                    deviceInteractor,
                    appSettingsInteractor,
                    smartComfortInteractor,
                    vehiclesInteractor,
                    modulesInteractor,
                    navigator,
                    appLaunchCounter,
                    demoManager,
                    uiScheduler
                ) as T
            }
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
