/*
 * Creates the lock-settings screen's view model from dependencies injected into the factory, so
 * the view model itself needs no injection; any request for an unrelated class fails with
 * IllegalArgumentException.
 */
package ru.bravania.app.feature.locksettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.access.BiometricManager
import ru.bravania.app.biometric.LockSettingsStorage
import ru.bravania.app.feature.locksettings.navigator.LockSettingsFeatureNavigator
import ru.bravania.sdk.security.domain.SecurityInteractor

class LockSettingsFeatureViewModelFactory @Inject constructor(
    private val finishOnBack: Boolean,
    private val securityInteractor: SecurityInteractor,
    private val lockSettingsStorage: LockSettingsStorage,
    private val biometricManager: BiometricManager,
    private val navigator: LockSettingsFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // isAssignableFrom also matches supertypes, so asking for ViewModel::class.java
            // returns a LockSettingsFeatureViewModel; the unchecked cast to T relies on that
            // match.
            modelClass.isAssignableFrom(LockSettingsFeatureViewModel::class.java) ->
               LockSettingsFeatureViewModel(finishOnBack, securityInteractor, lockSettingsStorage, biometricManager, navigator, uiScheduler)
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        } as T

}
