/*
 * Creates BeaconPassViewModel with the injected interactor and UI scheduler for the view model
 * provider.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.pass

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.wizard.domain.WizardInteractor

class BeaconPassViewModelFactory @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts ViewModel or any supertype of BeaconPassViewModel, and any
        // other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(BeaconPassViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BeaconPassViewModel(wizardInteractor, uiScheduler) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
