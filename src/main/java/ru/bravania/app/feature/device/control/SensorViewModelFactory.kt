/*
 * Creates SensorsViewModel from the device interactor and UI scheduler, and throws
 * IllegalArgumentException for any requested class it cannot be assigned to.
 */
package ru.bravania.app.feature.device.control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.device.control.model.SensorsViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor

class SensorViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for ViewModel itself also passes this check, since it is a supertype.
        if (!modelClass.isAssignableFrom(SensorsViewModel::class.java))
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        return SensorsViewModel(deviceInteractor, uiScheduler) as T
    }
}
