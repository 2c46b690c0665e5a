/*
 * View model for the help screen; a yes answer sends the user on to the help-SIM screen.
 */
package ru.bravania.app.feature.auth.register

import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.auth.AuthFeatureNavigator
import ru.bravania.lib.std.mvvm.BaseViewModel

class HelpViewModel @Inject constructor(
        private val navigator: AuthFeatureNavigator,
        private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Hands navigation entirely to the injected navigator.
     */
    fun onYesClick() {
        navigator.navigateToHelpSim()
    }

}
