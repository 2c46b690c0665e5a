/*
 * Injected ViewModelProvider.Factory that builds a BeaconMonitoringViewModel from the interactor
 * and UI scheduler it receives; it rejects any class that BeaconMonitoringViewModel cannot be
 * assigned to.
 */
package ru.bravania.app.feature.wizard.steps.beacon.monitoring

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.wizard.domain.WizardInteractor

class BeaconMonitoringViewModelFactory @Inject constructor(
        private val wizardInteractor: WizardInteractor,
        private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts BeaconMonitoringViewModel itself or a supertype such as
        // ViewModel, so the unchecked cast below holds for every request that passes.
        if (!modelClass.isAssignableFrom(BeaconMonitoringViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        return BeaconMonitoringViewModel(
                wizardInteractor,
                uiScheduler
        ) as T
    }
}
