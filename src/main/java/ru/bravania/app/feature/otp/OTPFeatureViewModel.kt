/*
 * Requests a one-time password, shows it on screen, and counts down until a new one may be
 * requested. On the automatic path it also forwards the password, or a failure notice, to a
 * waiting watch. Both public triggers funnel into generateOtp, which branches to
 * onGeneratePasswordComplete or onGeneratePasswordFailed. timerCompleteInternal is the shared
 * gate: startTimer sets it false while counting and true when the countdown ends, and generateOtp
 * refuses to request while it is false. Every subscription is registered through BaseViewModel's
 * add under an ID constant from OTPFeatureViewModelKt.
 */
package ru.bravania.app.feature.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

import ru.bravania.app.feature.otp.generate.model.ItemOneTimePassword
import ru.bravania.app.rx.countdownTimer
import ru.bravania.app.wear.WearConnectionManager
import ru.bravania.app.wear.model.DeviceHasNoIdException
import ru.bravania.app.wear.model.WatchAuthenticated
import ru.bravania.app.wear.model.WatchNotFoundException
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.exception.AuthUnexpectedException
import ru.bravania.sdk.auth.domain.exception.OtpAlreadySentException
import ru.bravania.sdk.auth.domain.model.OneTimePassword

class OTPFeatureViewModel(
    private val authInteractor: AuthInteractor,
    private val wearConnectionManager: WearConnectionManager,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Stays null until the first timer starts, so the first request passes the gate. The doFinally
     * in startTimer sets it true after completion, error or disposal.
     */
    private val timerCompleteInternal = MutableLiveData<Boolean>()

    private val timerInMinutesInternal = MutableLiveData<Int>()

    private val timerInSecondsInternal = MutableLiveData<Int>()

    val inProgress: LiveData<Boolean> = inProgressInternal

    val timerComplete: LiveData<Boolean> = timerCompleteInternal

    val otp: SingleLiveEvent<ItemOneTimePassword> = SingleLiveEvent()

    val otpError: SingleLiveEvent<OTPGenerateErrors> = SingleLiveEvent()

    val onWatchNotFoundEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    val onWatchLoginSuccessEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Fired bare through call() by the timer gate, and with the server's OtpAlreadySentException
     * when a request is refused.
     */
    val onAlreadySentEvent: SingleLiveEvent<Throwable> = SingleLiveEvent()

    val onNotAuthenticated: SingleLiveEvent<Unit> = SingleLiveEvent()

    val copyToClipboardEvent: SingleLiveEvent<String> = SingleLiveEvent()

    val timerInMinutes: LiveData<Int> = timerInMinutesInternal

    val timerInSeconds: LiveData<Int> = timerInSecondsInternal

    /**
     * View events
     */
    fun onGeneratePasswordClick() {
        generateOtp(sendResultToWatch = false)
    }

    /**
     * View events
     */
    fun onAutoGenerateOtp() {
        // Makes the same request, but the outcome is also reported to a waiting watch.
        generateOtp(sendResultToWatch = true)
    }

    private fun generateOtp(sendResultToWatch: Boolean) {
        // Compares with false because the value is null before any timer has run. While a
        // countdown runs, the request is skipped and, on the watch path, the watch gets a login
        // error instead.
        if (timerCompleteInternal.value == false) {
            SLog.d(TAG, "[generateOtp] timer not complete yet")
            onAlreadySentEvent.call()
            if (sendResultToWatch) sendLoginFailed()
            return
        }
        // The LiveData value setters in these callbacks need the main thread, so uiScheduler must
        // deliver there. doFinally clears the progress flag on success and failure alike.
        authInteractor.generateOtp()
            .observeOn(uiScheduler)
            .doOnSubscribe { SLog.v(TAG, "[generateOtp] request") }
            .doOnSubscribe { inProgressInternal.value = true }
            .doFinally { inProgressInternal.value = false }
            .subscribe({ password ->
                SLog.v(TAG, "[generateOtp] succeed. timeout: %s", password.timeout)
                onGeneratePasswordComplete(password, sendResultToWatch)
            }, { e ->
                SLog.e(TAG, "[generateOtp] failed: %s", e)
                onGeneratePasswordFailed(e, sendResultToWatch)
            }).apply { add(ID_GENERATE_PASSWORD, this) }
    }

    /**
     * View events
     */
    fun onCopyToClipboardClick() {
        // Does nothing until a password has been received.
        val otpValue = otp.value?.password ?: return
        copyToClipboardEvent.value = otpValue
    }

    private fun observeWatchLogin() {
        wearConnectionManager.getLoginStatus()
            .observeOn(uiScheduler)
            .doOnSubscribe { SLog.d(TAG, "[observeWatchLogin] started") }
            .doFinally { SLog.d(TAG, "[observeWatchLogin] finally") }
            .subscribe({ status ->
                SLog.d(TAG, "[observeWatchLogin] status: %s", status)
                // Other statuses are only logged.
                if (status is WatchAuthenticated) {
                    onWatchLoginSuccessEvent.call()
                }
            }, { e ->
                SLog.e(TAG, "[observeWatchLogin] error: %s", e)
            }).apply { add(ID_OBSERVE_WATCH_LOGIN, this) }
    }

    private fun startTimer(timeout: Long) {
        SLog.d(TAG, "[startTimer] timeout: %s", timeout)
        // Subscribing closes the gate and termination reopens it, so new requests stay blocked for
        // the whole countdown, even if the timer fails.
        countdownTimer(0L, 1L, timeout, TimeUnit.SECONDS, uiScheduler)
            .doOnSubscribe { timerCompleteInternal.value = false }
            .doFinally { timerCompleteInternal.value = true }
            .doOnNext { SLog.v(TAG, "[startTimer] timeLeft: %s", it) }
            .subscribe({ timeLeftSecondsCount ->
                timerInMinutesInternal.value = timeLeftSecondsCount.toInt() / SECONDS_IN_MINUTE
                timerInSecondsInternal.value = timeLeftSecondsCount.toInt() % SECONDS_IN_MINUTE
            }, { e ->
                SLog.e(TAG, "[startTimer] failed: %s", e)
            }).apply { add(ID_TIMER, this) }
    }

    private fun onGeneratePasswordComplete(response: OneTimePassword, sendToWatch: Boolean) {
        // Publishes the password before starting its countdown, whose length comes from the
        // response's timeout.
        otp.value = ItemOneTimePassword(response.password, response.timeout)
        startTimer(response.timeout.toLong())
        if (sendToWatch) {
            // Watch work happens only on the automatic path: login status is observed first, then
            // the password is sent to the waiting watch.
            observeWatchLogin()
            sendOtpToWatch(response.password)
        }
    }

    private fun sendOtpToWatch(otp: String) {
        wearConnectionManager
            .findWaitingOtpWatch()
            .observeOn(uiScheduler)
            .flatMapCompletable { watch -> wearConnectionManager.sendOtpToWatch(otp, watch.id) }
            .subscribe({
                SLog.d(TAG, "[sendOtpToWatch] succeed")
            }, { e ->
                if (e is WatchNotFoundException || e is DeviceHasNoIdException) {
                    onWatchNotFoundEvent.call()
                }
                SLog.e(TAG, "[sendOtpToWatch] error: %s", e)
            }).apply { add(ID_SEND_TO_WATCH, this) }
    }

    private fun onGeneratePasswordFailed(reason: Throwable, sendToWatch: Boolean) {
        // The watch hears of the failure before the cause is classified, whatever the cause.
        if (sendToWatch) sendLoginFailed()
        when (reason) {
            is OtpAlreadySentException -> {
                onAlreadySentEvent.value = reason
                // Restarting the countdown with the server's timeToRefresh keeps the gate closed
                // until the server will accept a new request.
                startTimer(reason.timeToRefresh.toLong())
            }
            is AuthUnexpectedException -> onNotAuthenticated.call()
            else -> {
                // Only an UnknownHostException, such as a failed DNS lookup while offline, counts
                // as NETWORK; a timeout or any other exception becomes UNEXPECTED.
                val errType = if (reason is UnknownHostException) {
                    OTPGenerateErrors.NETWORK
                } else {
                    OTPGenerateErrors.UNEXPECTED
                }
                otpError.value = errType
            }
        }
    }

    /**
     * Used by both the timer gate and the failure path. It finds the waiting watch as
     * sendOtpToWatch does, sends it a login error, and only logs the result.
     */
    private fun sendLoginFailed() {
        wearConnectionManager
            .findWaitingOtpWatch()
            .observeOn(uiScheduler)
            .flatMapCompletable { watch -> wearConnectionManager.sendLoginError(watch.id) }
            .subscribe({
                SLog.d(TAG, "[sendLoginFailed] succeed")
            }, { e ->
                SLog.e(TAG, "[sendLoginFailed] error: %s", e)
            }).apply { add(ID_SEND_LOGIN_FAILED, this) }
    }

}
