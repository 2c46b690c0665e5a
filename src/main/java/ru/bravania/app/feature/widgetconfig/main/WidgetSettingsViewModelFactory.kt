/*
 * Creates WidgetSettingsViewModel from the dependencies Dagger injects into this factory, passing
 * each one through unchanged in constructor order. WidgetSettingsComponent exposes the factory, so
 * the Int and ConfigMode it receives are the bindings in scope there, such as the appWidgetId
 * given to the feature component and the config mode given to the subcomponent.
 */
package ru.bravania.app.feature.widgetconfig.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.AppConfig
import ru.bravania.app.device.ObdNameProvider
import ru.bravania.app.feature.widgetconfig.model.ConfigMode
import ru.bravania.app.feature.widgetconfig.navigator.WidgetConfigFeatureNavigator
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor
import ru.bravania.sdk.widget.domain.WidgetInteractor

class WidgetSettingsViewModelFactory @Inject constructor(
    private val appConfig: AppConfig,
    private val widgetId: Int,
    private val configMode: ConfigMode,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val widgetInteractor: WidgetInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val cmdInteractor: CmdInteractor,
    private val securityInteractor: SecurityInteractor,
    private val telemetryInteractor: TelemetryInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val obdNameProvider: ObdNameProvider,
    private val allowedCommandsProvider: AllowedCommandsProvider,
    private val widgetSizeManager: WidgetSizeManager,
    private val navigator: WidgetConfigFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because T is erased; the class check below limits it to types the view
     * model satisfies.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of the view model, such as ViewModel itself.
        return if (modelClass.isAssignableFrom(WidgetSettingsViewModel::class.java)) {
            WidgetSettingsViewModel(
                appConfig, widgetId, configMode, appSettingsInteractor, widgetInteractor,
                deviceInteractor, cmdInteractor, securityInteractor, telemetryInteractor,
                vehiclesInteractor, settingsInteractor, obdNameProvider, allowedCommandsProvider,
                widgetSizeManager, navigator, uiScheduler
            ) as T
        } else {
            // Any other class is rejected rather than silently built.
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
