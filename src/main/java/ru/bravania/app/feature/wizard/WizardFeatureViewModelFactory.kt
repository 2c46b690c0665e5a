/*
 * Builds WizardFeatureViewModel with its injected interactor, navigator and UI scheduler for
 * ViewModelProvider, and rejects any other requested class.
 */
package ru.bravania.app.feature.wizard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.wizard.navigator.WizardFeatureNavigator
import ru.bravania.sdk.wizard.domain.WizardInteractor

class WizardFeatureViewModelFactory @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    private val navigator: WizardFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of WizardFeatureViewModel, such as ViewModel
        // itself, which is why the cast to T is unchecked.
        if (modelClass.isAssignableFrom(WizardFeatureViewModel::class.java)) {
            return WizardFeatureViewModel(
                wizardInteractor = wizardInteractor,
                navigator = navigator,
                uiScheduler = uiScheduler
            ) as T
        }

        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
