/*
 * Builds MapThemeViewModel from the injected device and settings interactors and the UI scheduler,
 * serving as the ViewModelProvider.Factory for it; requests for any other class are rejected.
 */
package ru.bravania.app.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor

class MapThemeViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is MapThemeViewModel or one of its supertypes, which is what lets
        // the unchecked cast to T hold; any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(MapThemeViewModel::class.java)) {
            return MapThemeViewModel(
                deviceInteractor,
                appSettingsInteractor,
                uiScheduler
            ) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }

}
