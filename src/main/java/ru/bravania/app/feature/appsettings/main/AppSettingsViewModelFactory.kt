/*
 * Dagger-injected ViewModelProvider.Factory that builds AppSettingsViewModel, passing its injected
 * dependencies to the constructor in the same order. Each create call yields a new instance;
 * ViewModelProvider keeps and reuses it per owner.
 */
package ru.bravania.app.feature.appsettings.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.AppConfig
import ru.bravania.app.backgroundtasks.provider.BackgroundTasksManagerProvider
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.appsettings.AppSettingsFeatureNavigator
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.wearengine.domain.WearEngineInteractor

/**
 * The wear engine interactor stays Lazy here and in the view model, so it is created only when the
 * watch check reaches it.
 */
class AppSettingsViewModelFactory @Inject constructor(
        private val appSettingsInteractor: AppSettingsInteractor,
        private val backgroundTasksManagerProvider: BackgroundTasksManagerProvider,
        private val demoManager: DemoManager,
        private val overlayPermissionManager: OverlayPermissionManager,
        private val wearEngineInteractor: Lazy<WearEngineInteractor>,
        private val featureConfigInteractor: FeatureConfigInteractor,
        private val navigator: AppSettingsFeatureNavigator,
        private val appConfig: AppConfig,
        private val huaweiHealthApp: HuaweiHealthApp,
        private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts the view model's class or any supertype of it, and throws
        // IllegalArgumentException naming any other class. The cast to T holds because of that
        // check.
        return when {
            modelClass.isAssignableFrom(AppSettingsViewModel::class.java) -> {
                AppSettingsViewModel(appSettingsInteractor, backgroundTasksManagerProvider, demoManager,
                        overlayPermissionManager, wearEngineInteractor, featureConfigInteractor,
                        navigator, appConfig, huaweiHealthApp, uiScheduler) as T
            }
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
