/*
 * Builds the MainScreenSettingsViewModel for a ViewModelProvider, passing on the device id, the
 * three interactors, the navigator and the UI scheduler it was injected with. Any other requested
 * class is refused with an exception, so this factory serves that one view model only.
 */
package ru.bravania.app.feature.device.settings.mainscreensettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.modules.domain.ModulesInteractor

class MainScreenSettingsViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val modulesInteractor: ModulesInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * Creates a new instance of the given `Class`.
     *
     *
     *
     * @param modelClass a `Class` whose instance is requested
     * @param <T>        The type parameter for the ViewModel.
     * @return a newly created ViewModel
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts MainScreenSettingsViewModel itself or any supertype of it, such
        // as ViewModel, so the object built below always fits the requested T and the unchecked
        // cast cannot fail.
        if (modelClass.isAssignableFrom(MainScreenSettingsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MainScreenSettingsViewModel(
                deviceId,
                appSettingsInteractor,
                deviceInteractor,
                modulesInteractor,
                navigator,
                uiScheduler
            ) as T
        }
        // Reached for any class that MainScreenSettingsViewModel does not extend, for example
        // another screen's view model.
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
