/*
 * Builds the reed alarm screen's view model from the injected interactor, navigator and UI
 * scheduler. It refuses any other requested class, so a mismatched factory fails when the model is
 * created rather than with a wrong type later.
 */
package ru.bravania.app.feature.device.control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.device.control.model.ReedAlarmViewModel
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor

class ReedAlarmViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for ReedAlarmViewModel or any supertype of it, such as ViewModel, so
        // the unchecked cast below cannot fail.
        if (!modelClass.isAssignableFrom(ReedAlarmViewModel::class.java))
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        return ReedAlarmViewModel(deviceInteractor, navigator, uiScheduler) as T
    }
}
