/*
 * Creates SetPinLockViewModel for a ViewModelProvider, passing on the constructor arguments it
 * receives by injection unchanged.
 */
package ru.bravania.app.feature.locksettings.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.biometric.LockSettingsStorage
import ru.bravania.app.feature.locksettings.navigator.LockSettingsFeatureNavigator
import ru.bravania.app.vibration.VibrationManager

class SetPinLockViewModelFactory @Inject constructor(
    private val finishOnBack: Boolean,
    private val lockSettingsStorage: LockSettingsStorage,
    private val vibrationManager: VibrationManager,
    private val navigator: LockSettingsFeatureNavigator,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class fails here with IllegalArgumentException instead of yielding a
        // wrongly typed result.
        require(modelClass.isAssignableFrom(SetPinLockViewModel::class.java)) {
            "unexpected modelClass: $modelClass"
        }
        // The cast to T is unchecked; the require above is what ties T to this view model.
        return SetPinLockViewModel(finishOnBack, lockSettingsStorage, vibrationManager, navigator, uiScheduler) as T
    }
}
