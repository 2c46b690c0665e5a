/*
 * Factory for the lock-screen view models. It builds either the pattern or the PIN screen model
 * from one set of injected dependencies, and only the PIN and pattern screens also receive the
 * biometric manager. The requested class selects the model, and any class it cannot match throws
 * IllegalArgumentException.
 */
package ru.bravania.app.access

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.access.pattern.EnterPatternViewModel
import ru.bravania.app.access.pin.EnterPinViewModel
import ru.bravania.app.logincounter.AppLaunchCounter
import ru.bravania.app.vibration.VibrationManager
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.security.domain.SecurityInteractor

class AccessViewModelFactory @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val securityInteractor: SecurityInteractor,
    private val appLaunchCounter: AppLaunchCounter,
    private val biometricManager: BiometricManager,
    private val vibrationManager: VibrationManager,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is a supertype of the concrete class. A request
        // for AccessViewModel or ViewModel therefore gets EnterPatternViewModel, because that
        // branch is checked first.
        val model: AccessViewModel = when {
            modelClass.isAssignableFrom(EnterPatternViewModel::class.java) -> {
                EnterPatternViewModel(
                    authInteractor,
                    securityInteractor,
                    appLaunchCounter,
                    biometricManager,
                    vibrationManager,
                    uiScheduler
                )
            }
            modelClass.isAssignableFrom(EnterPinViewModel::class.java) -> {
                EnterPinViewModel(
                    authInteractor,
                    securityInteractor,
                    appLaunchCounter,
                    biometricManager,
                    vibrationManager,
                    uiScheduler
                )
            }
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        // The cast holds because the chosen branch already proved that modelClass accepts the
        // created class.
        return model as T
    }
}
