/*
 * Saves the user's biometric confirmation result through SecurityInteractor and signals the dialog
 * once the save completes. A failed save is only logged, so onSettingsSaved does not fire and the
 * dialog stays open.
 */
package ru.bravania.app.feature.locksettings.biometrics

import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy

import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.security.domain.model.SecurityInputFingerprint

private const val ID_SET_SETTINGS = 1
private const val TAG = "SetBiometricViewModel"

class SetBiometricViewModel(
    private val securityInteractor: SecurityInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    val onSettingsSaved = SingleLiveEvent<Unit>()

    fun onBiometricEntered(accessGranted: Boolean) {
        SLog.v(TAG, "[onBiometricEntered] accessGranted: %s", accessGranted)
        // The subscription is registered with BaseViewModel under ID_SET_SETTINGS, and its result
        // is observed on uiScheduler so the LiveData call runs on that scheduler.
        add(
            id = ID_SET_SETTINGS,
            disposable = securityInteractor.save(SecurityInputFingerprint(accessGranted)).observeOn(uiScheduler).subscribeBy(
                onError = { SLog.v(TAG, "[onBiometricEntered] save failed: %s", it) }
            ) {
                onSettingsSaved.call()
            }
        )
    }

}
