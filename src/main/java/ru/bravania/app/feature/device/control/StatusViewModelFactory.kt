/*
 * Creates the connection status view model from the device interactor, feature configuration,
 * navigator and UI scheduler. It rejects any requested class that ConnectionStatusViewModel cannot
 * be assigned to.
 */
package ru.bravania.app.feature.device.control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.device.control.model.ConnectionStatusViewModel
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor

class StatusViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Because the test is isAssignableFrom, a request for ViewModel or another supertype also
        // gets a ConnectionStatusViewModel, so the cast on the return line holds.
        if (!modelClass.isAssignableFrom(ConnectionStatusViewModel::class.java))
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        return ConnectionStatusViewModel(deviceInteractor, featureConfigInteractor, navigator, uiScheduler) as T
    }
}
