/*
 * Creates BeaconM13InputViewModel for ViewModelProvider, passing in the injected interactor and
 * the UI scheduler.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m13.input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.sdk.wizard.domain.WizardInteractor

internal class BeaconM13InputViewModelFactory @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts the view model class or any supertype of it, and casts the new instance to T.
        if (modelClass.isAssignableFrom(BeaconM13InputViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BeaconM13InputViewModel(wizardInteractor, uiScheduler) as T
        }
        // Any unrelated class is rejected here instead of producing a wrong cast.
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
