/*
 * Builds TransferInputViewModel from the interactor and UI scheduler that Dagger injects, and
 * refuses any requested class that this view model cannot serve.
 */
package ru.bravania.app.feature.wizard.steps.transfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.sdk.wizard.domain.WizardInteractor

internal class TransferInputViewModelFactory @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes for TransferInputViewModel or any supertype, such as ViewModel.
        // Any other class throws IllegalArgumentException with the class in its message.
        require(modelClass.isAssignableFrom(TransferInputViewModel::class.java)) { "unexpected modelClass: $modelClass" }
        @Suppress("UNCHECKED_CAST")
        return TransferInputViewModel(
            wizardInteractor,
            uiScheduler
        ) as T
    }
}
