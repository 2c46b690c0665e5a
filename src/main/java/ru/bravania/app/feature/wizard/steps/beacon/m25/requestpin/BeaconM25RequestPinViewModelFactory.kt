/*
 * Supplies BeaconM25RequestPinViewModel to ViewModelProvider. It passes along the injected
 * interactor, the named phone and cmd strings and the UI scheduler. Requests for any class the
 * view model cannot be assigned to throw IllegalArgumentException.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m25.requestpin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import ru.bravania.sdk.wizard.domain.WizardInteractor

class BeaconM25RequestPinViewModelFactory @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    @Named(value = "phone") private val phone: String?,
    @Named(value = "cmd") private val cmd: String?,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(BeaconM25RequestPinViewModel::class.java)) {
            // The cast is unchecked, but the isAssignableFrom test above makes it hold for every
            // class accepted.
            BeaconM25RequestPinViewModel(wizardInteractor, phone, cmd, uiScheduler) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
}
