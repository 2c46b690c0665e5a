/*
 * ViewModelProvider factory that Dagger builds with the interactor, the named phone and cmd
 * strings and the UI scheduler, and that passes all of them unchanged to the view model it
 * creates.
 */
package ru.bravania.app.feature.wizard.steps.beacon.requestimei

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
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches supertypes, so a request for ViewModel itself gets
            // this view model, while any unrelated class throws.
            modelClass.isAssignableFrom(BeaconRequestImeiViewModel::class.java) ->
                BeaconRequestImeiViewModel(wizardInteractor, beaconPhone, beaconCmd, uiScheduler) as T
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
