/*
 * Builds the vision screen's view model, passing all six constructor-injected dependencies
 * unchanged to VisionViewModel and rejecting any other requested class.
 */
package ru.bravania.app.feature.device.vision.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.util.OrientationManager
import ru.bravania.lib.player.PlayerManager
import ru.bravania.lib.player.PlayerMediaSourceFactory
import ru.bravania.sdk.device.domain.DeviceInteractor

class VisionViewModelFactory @Inject constructor(
    private val playerManager: PlayerManager,
    private val playerMediaSourceFactory: PlayerMediaSourceFactory,
    private val deviceInteractor: DeviceInteractor,
    private val orientationManager: OrientationManager,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked because T is erased at runtime. The isAssignableFrom guard lets only
     * VisionViewModel, or one of its supertypes, reach it, so the cast to T always holds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // Each call creates a new VisionViewModel, since the factory keeps no instance. Reuse
        // across configuration changes is left to the ViewModelProvider calling it. A request for
        // any other class, such as an unrelated ViewModel, ends in IllegalArgumentException.
        modelClass.isAssignableFrom(VisionViewModel::class.java) -> VisionViewModel(
            playerManager,
            playerMediaSourceFactory,
            deviceInteractor,
            orientationManager,
            navigator,
            uiScheduler
        ) as T
        else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
