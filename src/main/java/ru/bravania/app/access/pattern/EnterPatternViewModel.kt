/*
 * Checks drawn patterns: anything under four cells is rejected locally, and longer ones go to
 * AccessViewModel.unlock as a LockInputPattern. A short pattern or a failed unlock sets an error
 * state and schedules a clear. After 1.5 s the clear fires onClearPattern and returns the state to
 * Idle, and starting a new pattern cancels it. Lock-state changes recompute biometric visibility.
 */
package ru.bravania.app.access.pattern

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ru.bravania.app.access.AccessViewModel
import ru.bravania.app.access.BiometricManager
import ru.bravania.app.logincounter.AppLaunchCounter
import ru.bravania.app.vibration.VibrationManager
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.security.domain.model.LockInputPattern
import ru.bravania.sdk.security.domain.model.PatternCell
import ru.bravania.sdk.security.domain.model.PatternPath
import ru.bravania.sdk.security.domain.model.SecurityState
import ru.bravania.sdk.security.domain.model.SecurityStateLocked

private const val TAG = "EnterPatternViewModel"

/**
 * Milliseconds an error pattern stays on screen before it is cleared.
 */
private const val CLEAR_PATTERN_DELAY = 1500L

/**
 * Key used with add/remove so that onPatternStart can cancel a pending clear.
 */
private const val ID_CLEAR_PATTERN = 1

private const val MIN_PATTERN_LEN = 4

class EnterPatternViewModel(
    authInteractor: AuthInteractor,
    securityInteractor: SecurityInteractor,
    appLaunchCounter: AppLaunchCounter,
    private val biometricManager: BiometricManager,
    vibrationManager: VibrationManager,
    private val uiScheduler: Scheduler
) : AccessViewModel(authInteractor, securityInteractor, appLaunchCounter, vibrationManager, uiScheduler) {

    /**
     * Starts Idle, so the first observer gets CORRECT mode and empty text.
     */
    private val patternStateInternal = MutableLiveData<PatternState>().apply { value = PatternStateIdle }
    val patternState: LiveData<PatternState> = patternStateInternal

    val onClearPattern = SingleLiveEvent<Unit>()

    fun onPatternDetected(pattern: List<Pair<Int, Int>>) {
        SLog.d(TAG, "[onPatternDetected] pattern: %s", pattern)
        // Example: three cells set IncorrectSize, then clear, then vibrate, with no unlock
        // attempt; four or more cells go to unlock.
        if (pattern.size < MIN_PATTERN_LEN) {
            patternStateInternal.setDistinctValue(PatternStateIncorrectSize)
            postClearPattern()
            vibrate()
        } else {
            val patternPath = PatternPath(pattern.map { cell -> PatternCell(cell.first, cell.second) })
            unlock(LockInputPattern(patternPath))
        }
    }

    /**
     * On a rejected unlock, marks the pattern as not matching and schedules the same delayed clear
     * as a short pattern.
     */
    override fun onUnlockFailed() {
        patternStateInternal.setDistinctValue(PatternStateNotMatch)
        postClearPattern()
    }

    override fun onLockStateChanged(securityState: SecurityState) {
        checkFingerprintVisibility()
    }

    /**
     * The timer result is moved to uiScheduler before it touches LiveData and fires the clear
     * event.
     */
    fun postClearPattern() {
        add(
            ID_CLEAR_PATTERN, Single
            .timer(CLEAR_PATTERN_DELAY, TimeUnit.MILLISECONDS)
            .observeOn(uiScheduler)
            .subscribe({
                onClearPattern.call()
                patternStateInternal.setDistinctValue(PatternStateIdle)
            }, { e ->
                SLog.e(TAG, "[postClearPattern] failed: %s", e)
            })
        )
    }

    fun onPatternStart() {
        // Cancels a pending clear so it cannot wipe the pattern the user is now drawing.
        remove(ID_CLEAR_PATTERN)
        patternStateInternal.setDistinctValue(PatternStateIdle)
    }

    private fun checkFingerprintVisibility() {
        // The item is visible only when the device can authenticate and the state is
        // SecurityStateLocked with useFingerprint set; any other state, including null, hides it.
        biometricsVisibleInternal.value = biometricManager.canAuthenticate()
            && when (val state = stateInternal.value) {
            is SecurityStateLocked -> state.lock.useFingerprint
            else -> false
        }
    }
}
