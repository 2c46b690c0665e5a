/*
 * Creates BeaconMonitoringViewModel for a ViewModelProvider from the interactor and UI scheduler
 * that Dagger injects through the constructor.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.monitoring

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.wizard.domain.WizardInteractor

class BeaconMonitoringViewModelFactory @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class the view model is assignable to, such as ViewModel itself, passes. Any other
        // class makes require throw IllegalArgumentException.
        val isAssignable = modelClass.isAssignableFrom(BeaconMonitoringViewModel::class.java)
        require(isAssignable) { "unexpected modelClass: $modelClass" }
        @Suppress("UNCHECKED_CAST")
        return BeaconMonitoringViewModel(wizardInteractor, uiScheduler) as T
    }
}
