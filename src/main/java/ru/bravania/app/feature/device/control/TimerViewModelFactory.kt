/*
 * Builds TimerViewModel for ViewModelProvider from an injected DeviceInteractor,
 * ElapsedTimeFormatter and Scheduler, shared by every model it creates.
 */
package ru.bravania.app.feature.device.control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.device.control.model.TimerViewModel
import ru.bravania.app.util.ElapsedTimeFormatter
import ru.bravania.sdk.device.domain.DeviceInteractor

class TimerViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val timeFormatter: ElapsedTimeFormatter,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * Only TimerViewModel or a supertype of it passes; any other class throws
     * IllegalArgumentException. That makes the cast of the new TimerViewModel to T hold.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(TimerViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }

        return TimerViewModel(
            deviceInteractor = deviceInteractor,
            timeFormatter = timeFormatter,
            uiScheduler = uiScheduler
        ) as T
    }
}
