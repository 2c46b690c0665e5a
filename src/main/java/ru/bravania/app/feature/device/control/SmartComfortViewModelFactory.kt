/*
 * Serves the view models of the three smart comfort screens from one injected set of dependencies,
 * choosing which to build by the requested class. The when tries settings first, then enabled
 * options, then help. The first branch whose class can be assigned to the request wins, so a
 * request for a shared supertype such as ViewModel always yields the settings view model. Each
 * model takes only the dependencies it needs: appConfig goes only to enabled options, and
 * vehicles, OBD naming and navigation go only to settings.
 */
package ru.bravania.app.feature.device.control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor
import ru.bravania.app.AppConfig
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.device.ObdNameProvider
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.smartcomfort.SmartComfortEnabledOptionsViewModel
import ru.bravania.app.feature.device.smartcomfort.help.SmartComfortHelpViewModel
import ru.bravania.app.feature.device.smartcomfort.main.SmartComfortSettingsViewModel
import ru.bravania.app.feature.device.smartcomfort.utils.SmartComfortIconUrlProvider
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor

class SmartComfortViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val smartComfortInteractor: SmartComfortInteractor,
    private val smartComfortIconUrlProvider: SmartComfortIconUrlProvider,
    private val obdNameProvider: ObdNameProvider,
    private val demoManager: DemoManager,
    private val navigator: DeviceFeatureNavigator,
    private val appConfig: AppConfig,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast in each branch holds because that branch's condition ensures the
        // built class is assignable to T.
        return when {
            // In this call demoManager comes before obdNameProvider, the reverse of their order in
            // the factory's constructor.
            modelClass.isAssignableFrom(SmartComfortSettingsViewModel::class.java) ->
                SmartComfortSettingsViewModel(
                    deviceInteractor,
                    vehiclesInteractor,
                    smartComfortInteractor,
                    smartComfortIconUrlProvider,
                    demoManager,
                    obdNameProvider,
                    navigator,
                    uiScheduler
                ) as T
            modelClass.isAssignableFrom(SmartComfortEnabledOptionsViewModel::class.java) ->
                SmartComfortEnabledOptionsViewModel(
                    deviceInteractor,
                    smartComfortInteractor,
                    demoManager,
                    appConfig,
                    uiScheduler
                ) as T
            modelClass.isAssignableFrom(SmartComfortHelpViewModel::class.java) ->
                SmartComfortHelpViewModel(
                    deviceInteractor,
                    smartComfortInteractor,
                    smartComfortIconUrlProvider,
                    uiScheduler
                ) as T
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
