/*
 * Creates IndicatorsViewModel from the injected DeviceInteractor and UI Scheduler when asked for
 * that class or a supertype of it. Any other class throws IllegalArgumentException, and that check
 * is what keeps the unchecked cast to T sound.
 */
package ru.bravania.app.feature.device.control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.device.control.model.IndicatorsViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor

class IndicatorsViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(IndicatorsViewModel::class.java) -> {
            IndicatorsViewModel(deviceInteractor, uiScheduler) as T
        }
        else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
