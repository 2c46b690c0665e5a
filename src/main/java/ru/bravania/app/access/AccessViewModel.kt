/*
 * Base view model for lock screens. It follows the security state stream from construction and
 * republishes each state as LiveData. It derives logout-button visibility from that state and
 * passes the state to the subclass hook. unlock() sends a lock input to the interactor and turns
 * any failure into a one-shot ErrorSecurity command plus vibration. Each subscription is
 * registered with BaseViewModel under its own fixed ID.
 */
package ru.bravania.app.access

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.logincounter.AppLaunchCounter
import ru.bravania.app.vibration.VibrationManager
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.security.domain.exception.TooManyAttemptsException
import ru.bravania.sdk.security.domain.exception.UnlockByFingerprintFailedException
import ru.bravania.sdk.security.domain.exception.UnlockFailedException
import ru.bravania.sdk.security.domain.model.LockInputFingerprint
import ru.bravania.sdk.security.domain.model.LockInputUnlocker
import ru.bravania.sdk.security.domain.model.LockScope
import ru.bravania.sdk.security.domain.model.SecurityState
import ru.bravania.sdk.security.domain.model.SecurityStateLocked

/**
 * All LiveData writes in this class happen after observeOn(uiScheduler), so uiScheduler must be
 * the thread allowed to set LiveData values.
 */
abstract class AccessViewModel(
    private val authInteractor: AuthInteractor,
    private val securityInteractor: SecurityInteractor,
    private val appLaunchCounter: AppLaunchCounter,
    private val vibrationManager: VibrationManager,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    protected val stateInternal: MutableLiveData<SecurityState> = MutableLiveData()

    val state: LiveData<SecurityState> = stateInternal

    /**
     * Starts as false; only this class and its subclasses can change it, and nothing in this class
     * does.
     */
    protected val biometricsVisibleInternal: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = false }

    val biometricsVisible: LiveData<Boolean> = biometricsVisibleInternal

    /**
     * Starts as false and is recomputed on every emitted state; it is true only for a lock with
     * APP scope.
     */
    private val logoutBtnVisibleInternal: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = false }

    val logoutButtonVisible: LiveData<Boolean> = logoutBtnVisibleInternal

    val onBiometricsShowNeeded = SingleLiveEvent<Unit>()
    val command = SingleLiveEvent<ErrorSecurity>()

    init {
        // An error on this stream is only logged, so no later states reach the LiveData after a
        // failure.
        securityInteractor
            .state
            .observeOn(uiScheduler)
            .doOnNext { state -> SLog.d(TAG, "[observeLockState] state: %s", state) }
            .subscribe({ state ->
                logoutBtnVisibleInternal.setDistinctValue(
                    state is SecurityStateLocked && state.scope == LockScope.APP
                )
                // The state is published before the subclass hook runs, so onLockStateChanged
                // already sees the new value in state.
                stateInternal.value = state
                onLockStateChanged(state)
            }, { error: Throwable ->
                SLog.e(TAG, "[observeLockState] failed: %s", error)
            })
            .let { add(ID_STATE, it) }
    }

    /**
     * Waits for the first locked state that has fingerprint enabled, then signals the view once;
     * earlier or unlocked states are skipped.
     */
    fun showBiometricIfNeeded() {
        securityInteractor.state
            .filter { it is SecurityStateLocked && it.lock.useFingerprint }
            .take(1)
            .singleOrError()
            .observeOn(uiScheduler)
            .subscribe {
                onBiometricsShowNeeded.call()
            }.let { add(ID_BIOMETRICS, it) }
    }

    fun onFingerprintEntered(accessGranted: Boolean) {
        SLog.d(TAG, "[onFingerprintEntered] accessGranted: %s", accessGranted)
        // The interactor decides the outcome; a false value reaches unlock() like any other input.
        unlock(LockInputFingerprint(accessGranted))
    }

    fun onLogoutConfirmedClick() {
        // The launch counter is reset only when logout completes.
        authInteractor
            .logout()
            .doOnSubscribe { SLog.i(TAG, "[onLogout] no args") }
            // The launch counter is reset only after logout completes, before the hop to the UI:
            // the logout closes this PIN screen, which may drop a later callback. A failed logout
            // leaves it unchanged.
            .doOnComplete { appLaunchCounter.reset() }
            .observeOn(uiScheduler)
            .subscribe({
                SLog.d(TAG, "[onLogout] completed")
            }, { error: Throwable ->
                SLog.e(TAG, "[onLogout] failed: %s", error)
            }).let { add(ID_LOGOUT, it) }
    }

    /**
     * Success runs onUnlockSucceed on uiScheduler, and failure is mapped to a command before
     * onUnlockFailed runs.
     */
    protected fun unlock(input: LockInputUnlocker) {
        securityInteractor
            .unlock(input)
            .doOnSubscribe {
                // This runs on the subscribing thread before the interactor does its work;
                // fingerprint attempts never trigger onUnlockStarted.
                if (input !is LockInputFingerprint) onUnlockStarted()
            }
            .observeOn(uiScheduler)
            .subscribe({
                SLog.d(TAG, "[unlock] completed")
                onUnlockSucceed()
            }, { error: Throwable ->
                SLog.e(TAG, "[unlock] failed: %s", error)
                // For example, TooManyAttemptsException with timeoutInSeconds = 90 emits
                // TooManyAttemptsError(90). UnlockFailedException emits UnlockFailedError, and
                // UnlockByFingerprintFailedException emits no command at all.
                when (error) {
                    is TooManyAttemptsException -> {
                        command.value = ErrorSecurity.TooManyAttemptsError(error.timeoutInSeconds)
                    }
                    is UnlockFailedException -> {
                        command.value = ErrorSecurity.UnlockFailedError
                    }
                    !is UnlockByFingerprintFailedException -> {
                        command.value = ErrorSecurity.Error
                    }
                }
                // A failed fingerprint is silent: it causes no vibration and no onUnlockFailed
                // call. Every other error causes both.
                if (error !is UnlockByFingerprintFailedException) {
                    vibrate()
                    onUnlockFailed()
                }
            })
            .let { add(ID_UNLOCK, it) }
    }

    protected fun vibrate() {
        // Vibrates for 500 ms.
        vibrationManager.vibrate(VIBRATE_DURATION)
    }

    /**
     * Called on uiScheduler for every state, after state and logout visibility have been updated.
     */
    protected abstract fun onLockStateChanged(it: SecurityState)

    /**
     * Runs from doOnSubscribe, on the caller's thread rather than on uiScheduler.
     */
    protected open fun onUnlockStarted() {
        // do nothing
    }

    protected open fun onUnlockSucceed() {
        // do nothing
    }

    protected open fun onUnlockFailed() {
        // do nothing
    }
}

private const val TAG = "AccessViewModel"

/**
 * Each kind of operation has its own ID, so the state, unlock, logout and biometrics subscriptions
 * are registered separately.
 */
private const val ID_STATE = 1
private const val ID_UNLOCK = 2
private const val ID_LOGOUT = 3
private const val ID_BIOMETRICS = 4

private const val VIBRATE_DURATION = 500L
