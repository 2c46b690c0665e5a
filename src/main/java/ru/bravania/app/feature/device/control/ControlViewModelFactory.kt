package ru.bravania.app.feature.device.control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.device.control.model.ControlViewModel
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor

/* ktlint-disable max-line-length */
class ControlViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) :
    ViewModelProvider.Factory {

    /**
     * Accepts ControlViewModel or any supertype, since isAssignableFrom checks that modelClass can
     * hold it; each call builds a new instance.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ControlViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ControlViewModel(
                deviceInteractor,
                navigator,
                uiScheduler
            ) as T
        }
        // Any unrelated class fails here rather than returning an object of the wrong type.
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
/* ktlint-enable max-line-length */
