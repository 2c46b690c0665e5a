package ru.bravania.app.feature.wizard.steps.beacon.pass

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.wizard.domain.WizardInteractor

class BeaconPassViewModelFactory @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * Builds BeaconPassViewModel from the injected interactor and UI scheduler. A class that
     * BeaconPassViewModel cannot be assigned to is rejected with IllegalArgumentException.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(BeaconPassViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        // The unchecked cast holds because the check above proved that T is BeaconPassViewModel or
        // one of its supertypes.
        return BeaconPassViewModel(wizardInteractor, uiScheduler) as T
    }

}
