/*
 * Builds HelpViewModel for the lifecycle framework from the injected navigator and UI scheduler;
 * HelpViewComponent exposes this factory.
 */
package ru.bravania.app.feature.auth.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.auth.AuthFeatureNavigator

class HelpViewModelFactory @Inject constructor(
        private val navigator: AuthFeatureNavigator,
        private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * Each call makes a new HelpViewModel; the cast is unchecked, so request that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            HelpViewModel(navigator, uiScheduler) as T

}
