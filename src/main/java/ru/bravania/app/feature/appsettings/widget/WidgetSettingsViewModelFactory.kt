/*
 * Creates the widget settings view model with its six injected dependencies for a
 * ViewModelProvider. The constructor values come from injection; the provider calls create when it
 * needs a new instance, and create rejects any other requested class.
 */
package ru.bravania.app.feature.appsettings.widget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.appsettings.AppSettingsFeatureNavigator
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.user.domain.UserInteractor

class WidgetSettingsViewModelFactory @Inject constructor(
    private val appSettingsInteractor: AppSettingsInteractor,
    private val securityInteractor: SecurityInteractor,
    private val userInteractor: UserInteractor,
    private val demoManager: DemoManager,
    private val navigator: AppSettingsFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only WidgetSettingsViewModel (or a supertype of it) is built; any other class throws.
        if (!modelClass.isAssignableFrom(WidgetSettingsViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        // Passes the dependencies in the view model's constructor order; the unchecked cast holds
        // because the check above ensures T is this class or a supertype.
        return WidgetSettingsViewModel(
            appSettingsInteractor, securityInteractor, userInteractor, demoManager, navigator, uiScheduler
        ) as T
    }
}
