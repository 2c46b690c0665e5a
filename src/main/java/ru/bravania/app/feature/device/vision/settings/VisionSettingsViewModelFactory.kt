/*
 * Builds VisionSettingsViewModel for a ViewModelProvider from four injected dependencies, and
 * throws IllegalArgumentException for any other requested class.
 */
package ru.bravania.app.feature.device.vision.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.user.domain.UserInteractor

class VisionSettingsViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val userInteractor: UserInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked; the when returns a value only after isAssignableFrom has matched
     * VisionSettingsViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // Each call constructs a new view model that shares the same injected dependencies.
        modelClass.isAssignableFrom(VisionSettingsViewModel::class.java) -> VisionSettingsViewModel(
            deviceInteractor = deviceInteractor,
            userInteractor = userInteractor,
            navigator = navigator,
            uiScheduler = uiScheduler
        )
        else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
    } as T
}
