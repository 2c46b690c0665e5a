/*
 * Builds the account screen's view model for ViewModelProvider. Dagger supplies every dependency
 * through the @Inject constructor, and create passes each one straight into the AccountViewModel
 * constructor in a fixed order.
 */
package ru.bravania.app.feature.profile.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.AppConfig
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator
import ru.bravania.app.logincounter.AppLaunchCounter
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.profile.domain.ProfileInteractor

class AccountViewModelFactory @Inject constructor(
        private val appConfig: AppConfig,
        private val authInteractor: AuthInteractor,
        private val profileInteractor: ProfileInteractor,
        private val appSettingsInteractor: AppSettingsInteractor,
        private val demoManager: DemoManager,
        private val navigator: ProfileFeatureNavigator,
        private val uiScheduler: Scheduler,
        private val appLaunchCounter: AppLaunchCounter,
        private val imageLoader: ImageLoader
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when the requested class is AccountViewModel or one of its
        // supertypes, so a request for ViewModel::class.java also yields an AccountViewModel; the
        // unchecked cast at the return relies on that.
        if (modelClass.isAssignableFrom(AccountViewModel::class.java)) {
            return AccountViewModel(
                    appConfig,
                    authInteractor,
                    profileInteractor,
                    appSettingsInteractor,
                    demoManager,
                    navigator,
                    uiScheduler,
                    appLaunchCounter,
                    imageLoader
            ) as T
        } else {
            // Any other class, such as an unrelated view model, fails here rather than getting
            // back an instance of the wrong type.
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
