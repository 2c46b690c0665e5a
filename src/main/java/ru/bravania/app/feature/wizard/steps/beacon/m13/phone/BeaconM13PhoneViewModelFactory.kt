/*
 * Lets ViewModelProvider create BeaconM13PhoneViewModel with the injected interactor and UI
 * scheduler. Any class the check does not accept throws IllegalArgumentException.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m13.phone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.wizard.domain.WizardInteractor

@Suppress("UNCHECKED_CAST")
internal class BeaconM13PhoneViewModelFactory @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // isAssignableFrom also accepts supertypes, so a request for ViewModel::class.java
            // gets this view model too.
            modelClass.isAssignableFrom(BeaconM13PhoneViewModel::class.java) ->
                BeaconM13PhoneViewModel(wizardInteractor, uiScheduler) as T

            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
}
