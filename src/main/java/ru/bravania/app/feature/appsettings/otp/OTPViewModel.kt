/*
 * Requests a one-time password through AuthInteractor and runs a countdown before the screen
 * allows another request. A click subscribes to generateOtp, observed on the UI scheduler, and
 * inProgress is true for the life of the request. On success the password is published and a timer
 * starts with its timeout. An OtpAlreadySentException starts the timer with the exception's
 * timeToRefresh, and any other error goes to otpError. The timer publishes minutes and seconds
 * left and flips timerComplete, which the fragment uses to lock the generate button.
 */
package ru.bravania.app.feature.appsettings.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import java.util.concurrent.TimeUnit

import ru.bravania.app.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.app.rx.countdownTimer
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.exception.OtpAlreadySentException
import ru.bravania.sdk.auth.domain.model.OneTimePassword

private const val TAG = "OTPViewModel"
/**
 * Keys under which add registers the password request and the countdown subscription.
 */
private const val ID_GENERATE_PASSWORD = 1
private const val ID_TIMER = 2
private const val SECONDS_IN_MINUTE = 60

class OTPViewModel(
    private val authInteractor: AuthInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    ///Общий прогресс
    private val inProgressInternal = MutableLiveData<Boolean>()
    val inProgress: LiveData<Boolean> = inProgressInternal

    ///Таймер
    private val timerCompleteInternal = MutableLiveData<Boolean>()
    val timerComplete: LiveData<Boolean> = timerCompleteInternal

    /**
     * Besides notifying the fragment, otp keeps the last password for onCopyToClipboardClick to
     * read.
     */
    val otp = SingleLiveEvent<ItemOneTimePassword>()
    val otpError = SingleLiveEvent<Throwable>()
    val onAlreadySentEvent = SingleLiveEvent<Throwable>()
    val copyToClipboardEvent = SingleLiveEvent<String>()

    private val timerInMinutesInternal = MutableLiveData<Int>()
    val timerInMinutes: LiveData<Int> = timerInMinutesInternal

    private val timerInSecondsInternal = MutableLiveData<Int>()
    val timerInSeconds: LiveData<Int> = timerInSecondsInternal

    init {
        // Starting at false makes the fragment's first observation close the progress dialog
        // rather than open it.
        inProgressInternal.value = false
    }

    fun onGeneratePasswordClick() {

        SLog.d(TAG, "[onGeneratePasswordClick] onGeneratePasswordClick")
        add(
            ID_GENERATE_PASSWORD,
            authInteractor.generateOtp()
                .observeOn(uiScheduler)
                .doOnSubscribe { SLog.v(TAG, "[onGeneratePasswordClick] request") }
                .doOnSubscribe { inProgressInternal.value = true }
                .doFinally { inProgressInternal.value = false }
                .subscribe(
                    {
                        SLog.v(
                            TAG, "[onGeneratePasswordClick] succeed. " +
                                    "timeout: %s", it.timeout
                        )
                        onGeneratePasswordComplete(it)

                    },
                    {
                        SLog.e(TAG, "[onGeneratePasswordClick] failed: %s", it)
                        onGeneratePasswordFailed(it)
                    })
        )
    }

    fun onCopyToClipboardClick() {
        // Does nothing until a password has been generated.
        otp.value?.password?.let {
            copyToClipboardEvent.value = it
        }
    }

    private fun startTimer(timeout: Long) {
        SLog.d(TAG, "[startTimer] timeout: %s", timeout)
        // Each emitted value is taken as seconds left and split for display; for example, 125
        // gives 2 minutes and 5 seconds.
        add(ID_TIMER, countdownTimer(
            0,
            1,
            timeout,
            TimeUnit.SECONDS,
            uiScheduler
        )
            .doOnSubscribe { timerCompleteInternal.value = false }
            .doFinally { timerCompleteInternal.value = true }
            .doOnNext { SLog.v(TAG, "[startTimer] timeLeft: %s", it) }
            .subscribe(
                {
                    timerInMinutesInternal.value = it.toInt() / SECONDS_IN_MINUTE
                    timerInSecondsInternal.value = (it.toInt() % SECONDS_IN_MINUTE)
                },
                {
                    SLog.e(TAG, "[startTimer] failed: %s", it)
                })
        )
    }

    private fun onGeneratePasswordComplete(it: OneTimePassword) {
        otp.value = ItemOneTimePassword(
            it.password,
            it.timeout
        )
        startTimer(it.timeout.toLong())
    }

    private fun onGeneratePasswordFailed(it: Throwable) {
        when (it) {
            is OtpAlreadySentException -> {
                onAlreadySentEvent.value = it
                // Restarts the countdown for the time reported by the exception, so the button
                // locks even though no new password was issued.
                startTimer(it.timeToRefresh)
            }
            else -> {
                otpError.value = it
            }

        }

    }
}
