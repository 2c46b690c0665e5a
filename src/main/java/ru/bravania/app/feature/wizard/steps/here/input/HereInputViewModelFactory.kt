/*
 * Builds HereInputViewModel for ViewModelProvider, passing its four injected dependencies through
 * unchanged; it can create no other ViewModel type.
 */
package ru.bravania.app.feature.wizard.steps.here.input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.user.domain.UserInteractor
import ru.bravania.sdk.wizard.domain.WizardInteractor

class HereInputViewModelFactory @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val userInteractor: UserInteractor,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts HereInputViewModel itself or any supertype of it, so the cast
        // to T holds.
        if (modelClass.isAssignableFrom(HereInputViewModel::class.java)) {
            return HereInputViewModel(
                wizardInteractor = wizardInteractor,
                deviceInteractor = deviceInteractor,
                userInteractor = userInteractor,
                uiScheduler = uiScheduler,
            ) as T
        }

        // Any other requested class fails here instead of returning a wrong type.
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
