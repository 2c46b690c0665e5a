/*
 * Builds SetPatternLockViewModel instances for ViewModelProvider. It passes the injected
 * back-behaviour flag, storage, vibration manager, navigator and UI scheduler straight to the
 * constructor.
 */
package ru.bravania.app.feature.locksettings.pattern

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.biometric.LockSettingsStorage
import ru.bravania.app.feature.locksettings.navigator.LockSettingsFeatureNavigator
import ru.bravania.app.vibration.VibrationManager

class SetPatternLockViewModelFactory @Inject constructor(
    private val finishOnBack: Boolean,
    private val lockSettingsStorage: LockSettingsStorage,
    private val vibrationManager: VibrationManager,
    private val navigator: LockSettingsFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * isAssignableFrom guarantees that the new SetPatternLockViewModel is an instance of T, so the
     * unchecked cast holds. A request for any other class throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(SetPatternLockViewModel::class.java) -> SetPatternLockViewModel(
            finishOnBack,
            lockSettingsStorage,
            vibrationManager,
            navigator,
            uiScheduler
        ) as T
        else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
