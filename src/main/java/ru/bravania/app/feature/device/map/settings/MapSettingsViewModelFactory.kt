/*
 * Builds MapSettingsViewModel with the dependencies Dagger injects into this factory.
 */
package ru.bravania.app.feature.device.map.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.market.google.GooglePlayServiceManager
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor

class MapSettingsViewModelFactory
@Inject constructor(
    private val googlePlayServiceManager: GooglePlayServiceManager,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val mapSettingsPermissionManager: MapSettingsPermissionManager,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    // Accepts MapSettingsViewModel or any supertype of it, such as ViewModel, and throws
    // IllegalArgumentException otherwise; the unchecked cast holds because the built object is a
    // MapSettingsViewModel. The view model's constructor order differs from this class's:
    // featureConfigInteractor comes before mapSettingsPermissionManager.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(MapSettingsViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        return MapSettingsViewModel(
            googlePlayServiceManager,
            appSettingsInteractor,
            featureConfigInteractor,
            mapSettingsPermissionManager,
            uiScheduler
        ) as T
    }
}
