/*
 * Creates ModeViewModel from the injected DeviceInteractor and UI Scheduler for that class or a
 * supertype of it. Anything else throws IllegalArgumentException, which keeps the unchecked cast
 * to T sound.
 */
package ru.bravania.app.feature.device.control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.device.control.model.ModeViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor

class ModeViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(ModeViewModel::class.java) -> {
            ModeViewModel(deviceInteractor, uiScheduler) as T
        }
        else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
