/*
 * Builds ActivationCodeInputViewModel for ViewModelProvider from the injected interactor, config
 * and UI scheduler.
 */
package ru.bravania.app.feature.wizard.steps.activationcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.AppConfig
import ru.bravania.sdk.wizard.domain.WizardInteractor

class ActivationCodeInputViewModelFactory @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    private val appConfig: AppConfig,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A true result means T is the view model type or one of its supertypes, so the unchecked
        // cast holds; any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ActivationCodeInputViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ActivationCodeInputViewModel(
                wizardInteractor = wizardInteractor,
                appConfig = appConfig,
                uiScheduler = uiScheduler
            ) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
