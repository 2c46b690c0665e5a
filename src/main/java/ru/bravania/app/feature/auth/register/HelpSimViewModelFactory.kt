/*
 * Supplies the help-SIM screen's view model to the lifecycle framework, passing it the navigator,
 * app config and UI scheduler that Dagger injects.
 */
package ru.bravania.app.feature.auth.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.AppConfig
import ru.bravania.app.feature.auth.AuthFeatureNavigator

class HelpSimViewModelFactory @Inject constructor(
        private val navigator: AuthFeatureNavigator,
        private val appConfig: AppConfig,
        private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * Each call builds a fresh HelpSimViewModel; the cast is unchecked, so callers must request
     * that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            HelpSimViewModel(navigator, appConfig, uiScheduler) as T

}
