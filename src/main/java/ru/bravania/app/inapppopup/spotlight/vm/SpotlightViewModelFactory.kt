/*
 * Creates the device spotlight view model for a ViewModelProvider from the injected interactors,
 * demo manager and scheduler. Requests for any class the check does not match throw
 * IllegalArgumentException.
 */
package ru.bravania.app.inapppopup.spotlight.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor
import ru.bravania.app.demo.DemoManager
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.profile.domain.ProfileInteractor

class SpotlightViewModelFactory @Inject constructor(
    private val profileInteractor: ProfileInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val cmdInteractor: CmdInteractor,
    private val spotlightInteractor: SpotlightInteractor,
    private val demoManager: DemoManager,
    private val scheduler: Scheduler
) : ViewModelProvider.Factory {
    /**
     * The cast to T cannot be checked at runtime; the isAssignableFrom check below is what keeps
     * it correct.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also matches when a supertype such as ViewModel itself is requested.
        if (modelClass.isAssignableFrom(DeviceSpotlightViewModel::class.java)) {
            // These arguments are positional and follow the constructor's order, which differs
            // from the factory's own parameter order.
            return DeviceSpotlightViewModel(
                profileInteractor,
                spotlightInteractor,
                cmdInteractor,
                deviceInteractor,
                demoManager,
                scheduler
            ) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
