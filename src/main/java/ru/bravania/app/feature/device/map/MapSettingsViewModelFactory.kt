/*
 * Lets the lifecycle provider build the map settings view model with four injected constructor
 * arguments. A request for any class it cannot supply fails with IllegalArgumentException.
 */
package ru.bravania.app.feature.device.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.device.GooglePlayServiceManager
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor

class MapSettingsViewModelFactory @Inject constructor(
        private val googlePlayServiceManager: GooglePlayServiceManager,
        private val appSettingsInteractor: AppSettingsInteractor,
        private val navigator: DeviceFeatureNavigator,
        private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <MVM : ViewModel> create(modelClass: Class<MVM>): MVM {
        when {
            // isAssignableFrom also matches a supertype request such as ViewModel itself, since
            // ViewModel is assignable from MapSettingsViewModel. The unchecked cast relies on this
            // check.
            modelClass.isAssignableFrom(MapSettingsViewModel::class.java) ->
                return MapSettingsViewModel(
                        googlePlayServiceManager,
                        appSettingsInteractor,
                        navigator,
                        uiScheduler
                ) as MVM
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
