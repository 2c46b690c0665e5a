/*
 * Creates BeaconTypeViewModel for ViewModelProvider, passing it the injected interactor and UI
 * scheduler. Any other requested class throws IllegalArgumentException naming that class.
 */
package ru.bravania.app.feature.wizard.steps.beacon.type

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.sdk.wizard.domain.WizardInteractor

internal class BeaconTypeViewModelFactory @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts BeaconTypeViewModel or any of its supertypes, for example ViewModel itself.
        if (modelClass.isAssignableFrom(BeaconTypeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BeaconTypeViewModel(
                wizardInteractor, uiScheduler
            ) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
