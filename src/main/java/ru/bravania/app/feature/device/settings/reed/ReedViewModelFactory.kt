/*
 * Creates ReedViewModel for ViewModelProvider from the injected interactor, navigator and UI
 * scheduler. create accepts any class that ReedViewModel can be assigned to, such as ReedViewModel
 * itself or ViewModel, and casts the new instance to T. Any other class throws
 * IllegalArgumentException.
 */
package ru.bravania.app.feature.device.settings.reed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor

class ReedViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(ReedViewModel::class.java) -> ReedViewModel(
                    deviceInteractor = deviceInteractor,
                    navigator = navigator,
                    uiScheduler = uiScheduler
            )
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        } as T
    }
}
