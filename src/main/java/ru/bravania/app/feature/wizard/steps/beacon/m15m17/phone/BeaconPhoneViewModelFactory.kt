/*
 * Creates BeaconPhoneViewModel for ViewModelProvider from a Dagger-injected interactor and UI
 * scheduler.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.phone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.sdk.wizard.domain.WizardInteractor

class BeaconPhoneViewModelFactory @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts BeaconPhoneViewModel or any supertype of it, such as ViewModel. Any other class
        // throws.
        if (!modelClass.isAssignableFrom(BeaconPhoneViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        return BeaconPhoneViewModel(wizardInteractor, uiScheduler) as T
    }
}
