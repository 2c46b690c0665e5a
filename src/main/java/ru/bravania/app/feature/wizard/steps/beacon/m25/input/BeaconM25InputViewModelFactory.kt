/*
 * Builds BeaconM25InputViewModel with the injected interactor and UI scheduler for the ViewModel
 * provider. create accepts any class that BeaconM25InputViewModel is assignable to, so ViewModel
 * itself also passes, and throws IllegalArgumentException for anything else.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m25.input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.sdk.wizard.domain.WizardInteractor

class BeaconM25InputViewModelFactory @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(BeaconM25InputViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        return BeaconM25InputViewModel(
            wizardInteractor,
            uiScheduler
        ) as T
    }
}
