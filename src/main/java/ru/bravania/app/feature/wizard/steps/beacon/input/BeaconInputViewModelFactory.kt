/*
 * Lets a ViewModelProvider build BeaconInputViewModel with the injected interactor and UI
 * scheduler.
 */
package ru.bravania.app.feature.wizard.steps.beacon.input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.sdk.wizard.domain.WizardInteractor

internal class BeaconInputViewModelFactory @Inject constructor(private val wizardInteractor: WizardInteractor,
                                                               private val uiScheduler: Scheduler) : ViewModelProvider.Factory {

    /**
     * A class that BeaconInputViewModel can be assigned to gets a new instance, cast unchecked to
     * T; any other class throws IllegalArgumentException.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(BeaconInputViewModel::class.java) -> BeaconInputViewModel(wizardInteractor, uiScheduler) as T
        else                                                          -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
