package ru.bravania.app.feature.device.control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.device.control.model.GuardViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor

class GuardViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * Builds a new GuardViewModel per call when modelClass is that class or a supertype.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(GuardViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return GuardViewModel(deviceInteractor, uiScheduler) as T
        }
        // Any other requested class is rejected, never silently built.
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
