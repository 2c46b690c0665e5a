/*
 * Injected ViewModelProvider.Factory that builds BeaconRequestImeiViewModel from the interactor,
 * the @Named phone and cmd strings bound by the view subcomponent, and the UI scheduler.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.requestimei

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import ru.bravania.sdk.wizard.domain.WizardInteractor

internal class BeaconRequestImeiViewModelFactory @Inject constructor(
        private val wizardInteractor: WizardInteractor,
        @Named("phone") private val beaconPhone: String?,
        @Named("cmd") private val beaconCmd: String?,
        private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Accepts the view-model class or any supertype of it. Any other requested class
            // throws IllegalArgumentException.
            modelClass.isAssignableFrom(BeaconRequestImeiViewModel::class.java) -> {
                // The unchecked cast holds because the branch above guarantees T is a supertype of
                // this class.
                BeaconRequestImeiViewModel(
                        wizardInteractor = wizardInteractor,
                        phone = beaconPhone,
                        cmd = beaconCmd,
                        uiScheduler = uiScheduler
                ) as T
            }
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
