/*
 * Dagger injects the wizard interactor, and each HereDoneViewModel built here receives that same
 * interactor, which its getForward call uses to move the wizard on. The cast is unchecked because
 * the class test only checks assignability.
 */
package ru.bravania.app.feature.wizard.steps.here.done

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import ru.bravania.sdk.wizard.domain.WizardInteractor

class HereDoneViewModelFactory @Inject constructor(
    private val wizardInteractor: WizardInteractor
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Only HereDoneViewModel or a supertype gets through; any other class throws.
            modelClass.isAssignableFrom(HereDoneViewModel::class.java) ->
                HereDoneViewModel(wizardInteractor) as T
            else ->
                throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
