/*
 * Creates the security settings view model for ViewModelProvider and passes it the six
 * dependencies injected into this factory's constructor, in constructor order. It supports only
 * that one view model class.
 */
package ru.bravania.app.feature.securitysettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.AppConfig
import ru.bravania.app.access.BiometricManager
import ru.bravania.app.feature.securitysettings.navigator.SecuritySettingsFeatureNavigator
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.security.domain.SecurityInteractor

/**
 *
 * Настройки доступа
 */
class SecuritySettingsFeatureViewModelFactory @Inject constructor(
    private val appConfig: AppConfig,
    private val securityInteractor: SecurityInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val biometricManager: BiometricManager,
    private val navigator: SecuritySettingsFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked, but it runs only when T is SecuritySettingsFeatureViewModel or
     * one of its supertypes, so the new instance always fits T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom accepts the view model class itself and its supertypes, such as
            // ViewModel. Every other class falls to the else branch and throws
            // IllegalArgumentException naming it.
            modelClass.isAssignableFrom(SecuritySettingsFeatureViewModel::class.java) -> {
                SecuritySettingsFeatureViewModel(
                    appConfig,
                    securityInteractor,
                    appSettingsInteractor,
                    biometricManager,
                    navigator,
                    uiScheduler
                ) as T
            }
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
