/*
 * Holds the typed PIN, its check state and the kind of extra keypad key, and sends a complete PIN
 * to the base class for unlocking. Each character goes through onEnterChar, which appends it and
 * calls onPinChanged; at PIN_SIZE chars that calls unlock. The base class reports progress through
 * onUnlockStarted, onUnlockSucceed and onUnlockFailed, and a failure shows ERROR and then
 * schedules a delayed reset to an empty IDLE pin. checkExtra2Visibility recomputes the extra key
 * after every pin or lock state change.
 */
package ru.bravania.app.access.pin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import ru.bravania.app.access.AccessViewModel
import ru.bravania.app.access.BiometricManager
import ru.bravania.app.logincounter.AppLaunchCounter
import ru.bravania.app.vibration.VibrationManager
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.security.domain.model.LockInputPin
import ru.bravania.sdk.security.domain.model.SecurityState
import ru.bravania.sdk.security.domain.model.SecurityStateLocked

private const val TAG = "EnterPinViewModel"

/**
 * Length at which the typed pin is submitted; with "123" plus '4' the pin becomes "1234" and
 * unlock is called.
 */
private const val PIN_SIZE = 4

/**
 * Key shared by add in postClearPin and remove in onEnterChar for the delayed reset.
 */
private const val ID_CLEAR_PIN = 1

/**
 * Milliseconds the error is shown before the pin is reset.
 */
private const val CLEAR_PIN_DELAY = 1500L

private const val EMPTY = ""

class EnterPinViewModel(
        authInteractor: AuthInteractor,
        securityInteractor: SecurityInteractor,
        appLaunchCounter: AppLaunchCounter,
        private val biometricManager: BiometricManager,
        vibrationManager: VibrationManager,
        private val uiScheduler: Scheduler
) : AccessViewModel(authInteractor, securityInteractor, appLaunchCounter, vibrationManager, uiScheduler) {

    private val pinInternal: MutableLiveData<String>
    private val pinStateInternal: MutableLiveData<PinState>
    private val extra2ButtonTypeInternal: MutableLiveData<Extra2ButtonType>

    val pin: LiveData<String>
    val pinState: LiveData<PinState>
    val extra2ButtonType: LiveData<Extra2ButtonType>

    init {
        pinInternal = MutableLiveData<String>().apply { value = EMPTY }
        pinStateInternal = MutableLiveData<PinState>().apply { value = PinState.IDLE }
        extra2ButtonTypeInternal = MutableLiveData<Extra2ButtonType>().apply { value = Extra2ButtonType.NONE }

        pin = pinInternal
        pinState = pinStateInternal
        extra2ButtonType = extra2ButtonTypeInternal
    }

    fun onEnterChar(newChar: Char) {
        // Paired with add in postClearPin under the same id, so typing during the error delay
        // interacts with the pending reset.
        remove(ID_CLEAR_PIN)
        if (pinStateInternal.value == PinState.IN_PROGRESS) {
            SLog.w(TAG, "[onEnterChar] rejected (check in progress)")
            return
        }

        // When setDistinctValue returns true for IDLE, the old pin is emptied first, so a
        // character typed after an error starts a new pin.
        if (pinStateInternal.setDistinctValue(PinState.IDLE)) {
            pinInternal.setDistinctValue(EMPTY)
        }

        // onPinChanged runs on the appended string before this assignment, so a complete pin
        // reaches unlock before pin is set here.
        pinInternal.value = pinInternal.value?.plus(newChar)?.also(::onPinChanged)
    }

    fun onExtra2Click() {
        when (extra2ButtonTypeInternal.value) {
            Extra2ButtonType.BIOMETRICS -> onBiometricsShowNeeded.call()
            Extra2ButtonType.REMOVE -> removeChar()
            else -> Unit
        }
    }

    private fun removeChar() {
        // Outside of the idle state the whole pin is cleared instead of a single char
        pinInternal.value?.let {
            pinInternal.value = when (pinStateInternal.value) {
                PinState.IDLE -> it.dropLast(1)
                else -> EMPTY
            }
        }
        // Rechecks the extra key, so clearing the last char can switch REMOVE back to BIOMETRICS
        // or NONE.
        pinInternal.value?.let(::onPinChanged)
    }

    override fun onUnlockStarted() {
        pinStateInternal.setDistinctValue(PinState.IN_PROGRESS)
    }

    override fun onUnlockSucceed() {
        pinStateInternal.setDistinctValue(PinState.IDLE)
    }

    override fun onUnlockFailed() {
        pinStateInternal.setDistinctValue(PinState.ERROR)
        postClearPin()
    }

    override fun onLockStateChanged(securityState: SecurityState) {
        // A lock change can turn fingerprint use on or off, which affects the extra key only while
        // the pin is blank.
        checkExtra2Visibility()
    }

    private fun onPinChanged(newValue: String) {
        pinInternal.setDistinctValue(newValue)
        checkExtra2Visibility()

        if (newValue.length == PIN_SIZE) {
            SLog.i(TAG, "[onPinChanged] pin composed")
            unlock(LockInputPin(newValue))
        }
    }

    /**
     * After CLEAR_PIN_DELAY on uiScheduler the state returns to IDLE and the pin empties; length 0
     * never triggers unlock.
     */
    private fun postClearPin() {
        val disposable: Disposable = Completable.timer(CLEAR_PIN_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(uiScheduler)
                .subscribe {
                    pinStateInternal.setDistinctValue(PinState.IDLE)
                    onPinChanged(EMPTY)
                }
        add(ID_CLEAR_PIN, disposable)
    }

    private fun checkExtra2Visibility() {
        // setValue, not setDistinctValue, so observers are notified on every recompute even if the
        // type is unchanged.
        extra2ButtonTypeInternal
                .setValue(
                        when {
                            // Any typed char gives REMOVE; BIOMETRICS needs a blank pin,
                            // canAuthenticate true and a SecurityStateLocked whose lock has
                            // useFingerprint true, otherwise NONE.
                            !pinInternal.value.isNullOrBlank() -> Extra2ButtonType.REMOVE
                            pinInternal.value.isNullOrBlank() && biometricManager.canAuthenticate() -> {
                                when (stateInternal.value) {
                                    is SecurityStateLocked -> {
                                        when((stateInternal.value as SecurityStateLocked).lock.useFingerprint) {
                                            true -> Extra2ButtonType.BIOMETRICS
                                            false -> Extra2ButtonType.NONE
                                        }
                                    }
                                    else -> Extra2ButtonType.NONE
                                }
                            }
                            else -> Extra2ButtonType.NONE
                        }
                )
    }
}
