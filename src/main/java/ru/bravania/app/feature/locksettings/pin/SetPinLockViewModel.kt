/*
 * Drives a four-digit PIN setup screen: the user types a PIN, then types it again to confirm.
 * Keystrokes go to whichever buffer getPinPublisher picks. onPinChanged then compares the two
 * buffers, sets the hint, error flag and shown digits, and emits onPinCreated on a match. A
 * mismatch vibrates and schedules a delayed reset of the confirmation on uiScheduler, which the
 * next keystroke cancels first.
 */
package ru.bravania.app.feature.locksettings.pin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Completable
import io.reactivex.Scheduler

import java.util.concurrent.TimeUnit

import ru.bravania.app.biometric.LockSettingsStorage
import ru.bravania.app.feature.locksettings.navigator.LockSettingsFeatureNavigator
import ru.bravania.app.feature.locksettings.statistics.LockSettingsStatisticsManager
import ru.bravania.app.vibration.VibrationManager
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent

private const val EMPTY: String = ""

/**
 * A PIN counts as filled only at exactly this length, which is what moves input from pin1 to the
 * confirmation buffer pin2.
 */
private const val MAX_PIN_SIZE: Int = 4

private const val VIBRATE_DURATION: Long = 500

/**
 * Milliseconds a mismatched confirmation stays on screen before the delayed reset.
 */
private const val CLEAR_PIN_DELAY: Long = 1500

private const val ID_CLEAR_PIN: Int = 1

private fun String.isPinFilled(): Boolean = length == MAX_PIN_SIZE

internal class SetPinLockViewModel(
    private val finishOnBack: Boolean,
    private val lockSettingsStorage: LockSettingsStorage,
    private val vibrationManager: VibrationManager,
    private val navigator: LockSettingsFeatureNavigator,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    private val pin1Internal = MutableLiveData(EMPTY)

    private val pin2Internal = MutableLiveData(EMPTY)

    private val pinInternal = MutableLiveData(EMPTY)

    /**
     * Starts visible only when back does not finish the screen; checkPatternBtnVisibility hides it
     * once pin1 has any digit.
     */
    private val patternBtnVisibleInternal = MutableLiveData(!finishOnBack)

    private val hasErrorInternal = MutableLiveData(false)

    private val pinHintInternal = MutableLiveData(PinHint.CREATE_PIN)

    val pin: LiveData<String>
        get() = pinInternal

    val patternBtnVisible: LiveData<Boolean>
        get() = patternBtnVisibleInternal

    val hasError: LiveData<Boolean>
        get() = hasErrorInternal

    val pinHint: LiveData<PinHint>
        get() = pinHintInternal

    val onPinNotMatch = SingleLiveEvent<Unit>()
    val onPinCreated = SingleLiveEvent<String>()

    /**
     * With finishOnBack the screen is marked as shown before finishing, otherwise it only
     * navigates up; the close event is reported in both cases.
     */
    fun onBackPressed() {
        if (finishOnBack) {
            lockSettingsStorage.lockSettingsIsShown = true
            navigator.finish()
        } else {
            navigator.navigateUp()
        }
        collectCloseScreenEvent()
    }

    fun onCloseClick() {
        lockSettingsStorage.lockSettingsIsShown = true
        navigator.finish()
        collectCloseScreenEvent()
    }

    fun onEnterChar(c: Char) {
        // Cancels a pending delayed reset so it cannot wipe digits typed after it.
        remove(ID_CLEAR_PIN)
        // A keystroke during the error state first clears the mismatched confirmation, so the new
        // character starts a fresh attempt.
        if (hasErrorInternal.setDistinctValue(false)) {
            clearPin()
        }

        // pin1 is read before the append, so the event below fires for each character typed into
        // the confirmation, e.g. with pin1 "1234" already the first confirmation digit triggers
        // it.
        val currentPin1Internal = pin1Internal.value ?: return
        getPinPublisher()?.let { it.value = it.value?.plus(c) }
        onPinChanged()
        if (currentPin1Internal.isPinFilled()) {
            LockSettingsStatisticsManager.collectEnterLockSettingsWithoutConfirmEvent("lock_pin")
        }
    }

    fun onDeleteClick() {
        // Deleting is ignored while a mismatch is shown; the delayed reset or the next keystroke
        // clears it.
        if (hasErrorInternal.value == true) {
            return
        }
        getPinPublisher()?.let { it.value = it.value?.dropLast(1) }
        onPinChanged()
    }

    private fun onPinChanged() {
        val currentPin1Internal = pin1Internal.value ?: return
        val currentPin2Value = pin2Internal.value ?: return

        val isCurrentPin1Ready = currentPin1Internal.isPinFilled()
        val isCurrentPin2Ready = currentPin2Value.isPinFilled()

        // Example: pin1 "1234" with pin2 "1234" emits the created PIN, while pin2 "1243" takes the
        // error branch.
        if (isCurrentPin1Ready && isCurrentPin2Ready && currentPin1Internal == currentPin2Value) {
            onPinCreated.value = currentPin1Internal
            LockSettingsStatisticsManager.collectEnterLockSettingsConfirmEvent("lock_pin")
        } else {
            if (isCurrentPin1Ready && isCurrentPin2Ready) {
                pinHintInternal.setDistinctValue(PinHint.PIN_NOT_MATCH)
                onPinNotMatch.call()
                hasErrorInternal.setDistinctValue(true)
                postClearPin()
                vibrationManager.vibrate(VIBRATE_DURATION)
            } else {
                if (isCurrentPin1Ready) {
                    pinHintInternal.setDistinctValue(PinHint.REPEAT_PIN)
                } else {
                    pinHintInternal.setDistinctValue(PinHint.CREATE_PIN)
                }
            }
        }

        // Once pin1 is filled the display switches to pin2, so after typing "1234" the shown
        // digits restart empty for confirmation.
        pinInternal.setDistinctValue(
            if (isCurrentPin2Ready || isCurrentPin1Ready) {
                currentPin2Value
            } else {
                currentPin1Internal
            },
        )
        checkPatternBtnVisibility()
    }

    private fun checkPatternBtnVisibility() {
        patternBtnVisibleInternal.setDistinctValue(
            !finishOnBack && pin1Internal.value?.isBlank() != false,
        )
    }

    private fun clearPin() {
        getPinPublisher()?.run {
            setDistinctValue(EMPTY)
            pinInternal.setDistinctValue(EMPTY)
        }
    }

    private fun getPinPublisher(): MutableLiveData<String>? = pin1Internal.value?.let { pin1Value ->
        if (pin1Value.isPinFilled()) {
            pin2Internal
        } else {
            pin1Internal
        }
    }

    private fun postClearPin() {
        // Registered under ID_CLEAR_PIN, the key onEnterChar removes; on firing it empties pin2
        // (pin1 is still filled, so clearPin targets pin2) and asks for the repeat again.
        add(
            ID_CLEAR_PIN,
            Completable
                .timer(CLEAR_PIN_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(uiScheduler)
                .subscribe {
                    hasErrorInternal.setDistinctValue(false)
                    clearPin()
                    pinHintInternal.setDistinctValue(PinHint.REPEAT_PIN)
                },
        )
    }

    private fun collectCloseScreenEvent() {
        LockSettingsStatisticsManager.collectOnLockSettingsCloseEvent(
            "lock_pin",
            when {
                // Any digit in pin1 labels the close as leaving the confirmation step.
                !pin1Internal.value.isNullOrBlank() -> "confirm_lock_settings"
                else -> "lock_settings"
            },
        )
    }
}
