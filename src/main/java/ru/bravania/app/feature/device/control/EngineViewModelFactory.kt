package ru.bravania.app.feature.device.control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.device.control.model.EngineViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor

class EngineViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * Builds a new EngineViewModel per call when modelClass is that class or a supertype.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(EngineViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return EngineViewModel(deviceInteractor, uiScheduler) as T
        }
        // Any other requested class is rejected, never silently built.
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
