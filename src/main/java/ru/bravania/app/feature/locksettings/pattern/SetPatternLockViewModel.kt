/*
 * Drives a two-step pattern lock setup: the first drawing of at least four cells is stored, and a
 * second drawing must equal it before onPatternCreated fires with the result. Drawings that are
 * too short or do not match vibrate, set hasError, show a hint and schedule a delayed reset
 * through postClearPattern, which restores the hint and clears the error. onPatternStart is
 * expected before each drawing so the scheduled reset is removed and the hint shows the active
 * step. Back and close actions log a statistics event that tells whether a first pattern had been
 * entered.
 */
package ru.bravania.app.feature.locksettings.pattern

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import kotlin.Pair

import ru.bravania.app.biometric.LockSettingsStorage
import ru.bravania.app.feature.locksettings.navigator.LockSettingsFeatureNavigator
import ru.bravania.app.feature.locksettings.statistics.LockSettingsStatisticsManager
import ru.bravania.app.vibration.VibrationManager
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent

private const val TAG = "SetPatternLockViewModel"
private const val VIBRATE_DURATION = 500L
private const val CLEAR_PATTERN_DELAY = 1500L
private const val MIN_PATTERN_LEN = 4

private const val ID_CLEAR_PATTERN = 1

class SetPatternLockViewModel(
    private val finishOnBack: Boolean,
    private val lockSettingsStorage: LockSettingsStorage,
    private val vibrationManager: VibrationManager,
    private val navigator: LockSettingsFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * The first accepted pattern. Nothing in this class clears it once it is set, so every later
     * valid drawing is treated as a confirmation.
     */
    private val pattern1Internal: MutableLiveData<List<Pair<Int, Int>>> = MutableLiveData<List<Pair<Int, Int>>>().apply { value = emptyList() }
    /**
     * Holds the confirming drawing. It is emptied on a mismatch so the next attempt is accepted,
     * and it stays set after a match.
     */
    private val pattern2Internal: MutableLiveData<List<Pair<Int, Int>>> = MutableLiveData<List<Pair<Int, Int>>>().apply { value = emptyList() }

    private val hasErrorInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val hasError: LiveData<Boolean> = hasErrorInternal

    private val patternHintInternal: MutableLiveData<PatternHint> = MutableLiveData<PatternHint>().apply { value = PatternHint.CREATE_PATTERN }
    val patternHint: LiveData<PatternHint> = patternHintInternal

    val onPatternCreated: SingleLiveEvent<List<Pair<Int, Int>>> = SingleLiveEvent()
    val onPatternNeedReset: SingleLiveEvent<Unit> = SingleLiveEvent()

    fun onBackPressed() {
        // Only the finishing path sets lockSettingsIsShown; navigating up leaves it unchanged.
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

    fun onPatternStart() {
        // Drops the entry that postClearPattern adds under ID_CLEAR_PATTERN before the new stroke
        // begins.
        remove(ID_CLEAR_PATTERN)
        hasErrorInternal.setDistinctValue(false)
        patternHintInternal.setDistinctValue(
            if (!pattern1Internal.value.isNullOrEmpty()) PatternHint.REPEAT_PATTERN else PatternHint.CREATE_PATTERN
        )
    }

    fun onPatternDetected(pattern: List<Pair<Int, Int>>) {
        // Length is checked before either step. A 3-cell drawing fails with INCORRECT_SIZE whether
        // it is the first pattern or the confirmation, and neither stored pattern changes.
        if (pattern.size < MIN_PATTERN_LEN) {
            vibrationManager.vibrate(VIBRATE_DURATION)
            hasErrorInternal.setDistinctValue(true)
            postClearPattern()
            patternHintInternal.setDistinctValue(PatternHint.INCORRECT_SIZE)
            return
        }
        if (pattern1Internal.value.isNullOrEmpty()) {
            patternHintInternal.setDistinctValue(PatternHint.REPEAT_PATTERN)
            pattern1Internal.value = pattern
            onPatternNeedReset.call()
            LockSettingsStatisticsManager.collectEnterLockSettingsWithoutConfirmEvent("lock_pattern")
        } else {
            // After a successful match pattern2 stays filled, so any further drawings are ignored
            // here.
            if (!pattern2Internal.value.isNullOrEmpty()) return
            pattern2Internal.value = pattern
            // List equality compares the pairs element by element, so the same cells drawn in a
            // different order count as a mismatch.
            if (pattern1Internal.value == pattern2Internal.value) {
                onPatternCreated.value = pattern2Internal.value
                onPatternNeedReset.call()
                LockSettingsStatisticsManager.collectEnterLockSettingsConfirmEvent("lock_pattern")
            } else {
                vibrationManager.vibrate(VIBRATE_DURATION)
                hasErrorInternal.setDistinctValue(true)
                postClearPattern()
                patternHintInternal.setDistinctValue(PatternHint.PATTERN_NOT_MATCH)
                // Clearing the confirmation lets the user retry against the kept first pattern.
                pattern2Internal.value = emptyList()
            }
        }
    }

    // Resets the drawn pattern, hint and error state after a short delay.
    fun postClearPattern() {
        // The timer result is observed on uiScheduler, so the LiveData updates in the callback run
        // there and not on the timer's thread.
        val disposable = Single.timer(CLEAR_PATTERN_DELAY, TimeUnit.MILLISECONDS)
            .observeOn(uiScheduler)
            .subscribe(
                {
                    onPatternNeedReset.call()
                    patternHintInternal.setDistinctValue(
                        if (!pattern1Internal.value.isNullOrEmpty()) PatternHint.REPEAT_PATTERN else PatternHint.CREATE_PATTERN
                    )
                    hasErrorInternal.setDistinctValue(false)
                },
                {
                    SLog.e(TAG, "[postClearPattern] failed: %s", it)
                }
            )
        // Registering under a fixed id lets onPatternStart remove it again.
        add(ID_CLEAR_PATTERN, disposable)
    }

    private fun collectCloseScreenEvent() {
        // The second argument is confirm_lock_settings once a first pattern exists, and
        // lock_settings otherwise.
        LockSettingsStatisticsManager.collectOnLockSettingsCloseEvent(
            "lock_pattern",
            if (!pattern1Internal.value.isNullOrEmpty()) "confirm_lock_settings" else "lock_settings"
        )
    }
}
