/*
 * Factory that creates the IMEI request view model. It uses dependencies injected through the view
 * subcomponent, including the phone and command bound under the names phone and cmd.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m13.requestimei

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import ru.bravania.sdk.wizard.domain.WizardInteractor

class BeaconM13RequestImeiViewModelFactory @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    @Named(value = "phone") private val beaconPhone: String?,
    @Named(value = "cmd") private val beaconCmd: String?,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only this view model class, or a class it can be assigned to, is built. Any other
        // requested class is rejected with IllegalArgumentException.
        if (modelClass.isAssignableFrom(BeaconM13RequestImeiViewModel::class.java)) {
            return BeaconM13RequestImeiViewModel(
                wizardInteractor, beaconPhone, beaconCmd, uiScheduler
            ) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
