/*
 * Injected ViewModelProvider factory that builds HereTermsViewModel with the WizardInteractor that
 * Dagger supplies.
 */
package ru.bravania.app.feature.wizard.steps.here.terms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import ru.bravania.sdk.wizard.domain.WizardInteractor

class HereTermsViewModelFactory @Inject constructor(
    private val wizardInteractor: WizardInteractor
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom accepts HereTermsViewModel or any supertype such as ViewModel, and
            // the unchecked cast to T relies on that check. Every other class throws.
            modelClass.isAssignableFrom(HereTermsViewModel::class.java) ->
                HereTermsViewModel(wizardInteractor) as T
            else ->
                throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
