/*
 * Creates SigmodInputViewModel for ViewModelProvider from injected dependencies and throws
 * IllegalArgumentException for any other class.
 */
package ru.bravania.app.feature.wizard.steps.sigmod.input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.sdk.wizard.domain.WizardInteractor

class SigmodInputViewModelFactory @Inject constructor(
        private val wizardInteractor: WizardInteractor,
        private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true for supertypes such as ViewModel, which keeps the unchecked cast valid.
        if (modelClass.isAssignableFrom(SigmodInputViewModel::class.java)) {
            return SigmodInputViewModel(wizardInteractor, uiScheduler) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
