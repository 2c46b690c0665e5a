/*
 * Dagger-injected factory that builds BeaconPhoneViewModel from the interactor and UI scheduler;
 * any class not assignable from it gets IllegalArgumentException.
 */
package ru.bravania.app.feature.wizard.steps.beacon.phone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.wizard.domain.WizardInteractor

internal class BeaconPhoneViewModelFactory @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BeaconPhoneViewModel::class.java)) {
            return BeaconPhoneViewModel(wizardInteractor, uiScheduler) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
