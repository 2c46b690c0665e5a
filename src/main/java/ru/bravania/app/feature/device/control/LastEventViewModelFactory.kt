/*
 * Creates LastEventViewModel for a ViewModelProvider. It passes the device and history
 * interactors, the string provider, the feature navigator and the UI Scheduler in constructor
 * order. All five arrive by injection, and the factory keeps no other state. A class that
 * LastEventViewModel cannot be assigned to throws IllegalArgumentException, which also justifies
 * the unchecked cast.
 */
package ru.bravania.app.feature.device.control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.device.control.model.LastEventViewModel
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.history.domain.HistoryInteractor

class LastEventViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val historyInteractor: HistoryInteractor,
    private val lastEventProvider: LastEventProvider,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(LastEventViewModel::class.java) -> {
            LastEventViewModel(deviceInteractor, historyInteractor, lastEventProvider, navigator, uiScheduler) as T
        }
        else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
