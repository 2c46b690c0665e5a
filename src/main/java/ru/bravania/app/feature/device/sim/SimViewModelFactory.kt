/*
 * Builds SimViewModel for a ViewModelProvider, passing the seven dependencies injected into the
 * factory's constructor straight through; a request for any other class throws
 * IllegalArgumentException.
 */
package ru.bravania.app.feature.device.sim

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor

class SimViewModelFactory @Inject constructor(
    private val demoManager: DemoManager,
    private val deviceInteractor: DeviceInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val cmdInteractor: CmdInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val timeProvider: TimeProvider,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * The cast to T holds because the branch below is taken only when T is SimViewModel or one of
     * its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts supertypes, so asking for ViewModel itself also
            // returns a SimViewModel.
            modelClass.isAssignableFrom(SimViewModel::class.java) -> {
                SimViewModel(
                    demoManager,
                    deviceInteractor,
                    settingsInteractor,
                    cmdInteractor,
                    navigator,
                    timeProvider,
                    uiScheduler
                ) as T
            }
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
