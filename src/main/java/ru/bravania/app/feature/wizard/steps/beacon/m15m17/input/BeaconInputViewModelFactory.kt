/*
 * Supplies BeaconInputViewModel built from the injected interactor and UI scheduler. Any other
 * requested class raises IllegalArgumentException.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.sdk.wizard.domain.WizardInteractor

internal class BeaconInputViewModelFactory @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // isAssignableFrom also matches requests for a supertype such as ViewModel itself.
            modelClass.isAssignableFrom(BeaconInputViewModel::class.java) ->
                BeaconInputViewModel(wizardInteractor, uiScheduler) as T
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
}
