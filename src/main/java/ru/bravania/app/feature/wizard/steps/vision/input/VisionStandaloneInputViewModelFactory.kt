/*
 * Builds VisionStandaloneInputViewModel for ViewModelProvider from an injected WizardInteractor
 * and UI Scheduler, and rejects any other requested class with IllegalArgumentException.
 */
package ru.bravania.app.feature.wizard.steps.vision.input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.wizard.domain.WizardInteractor

class VisionStandaloneInputViewModelFactory @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return when {
            // The unchecked cast to T holds because this check ensures T is a supertype of the
            // created class.
            modelClass.isAssignableFrom(VisionStandaloneInputViewModel::class.java) -> {
                VisionStandaloneInputViewModel(wizardInteractor, uiScheduler) as T
            }
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
