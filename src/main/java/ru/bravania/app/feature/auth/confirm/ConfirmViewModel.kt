/*
 * Drives a confirmation-code screen. It counts down the code's lifetime into timeLeft as text,
 * keeps the typed code, and sends it to AuthInteractor.confirmCode for confirmData.contactId. A
 * blank code is rejected before any call, and a failed confirmation becomes one ConfirmError on
 * the errors event. Requesting a new code resends through AuthInteractor.sendCode and, on success,
 * starts the countdown again. Each subscription is registered with BaseViewModel.add under one of
 * the ID_ constants. LiveData writes in the results happen after observeOn(uiScheduler).
 */
package ru.bravania.app.feature.auth.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import java.util.concurrent.TimeUnit

import ru.bravania.app.rx.countdownTimer
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.exception.ConfirmCodeExpiredException
import ru.bravania.sdk.auth.domain.exception.WrongConfirmationCodeException

private const val TAG = "ConfirmViewModel"
/**
 * Keys passed to add(); each kind of operation has its own key.
 */
private const val ID_CONFIRM = 1
private const val ID_TIMER = 2
private const val ID_SEND_CODE = 3
private const val EMPTY_STRING = ""

internal class ConfirmViewModel(
    private val authInteractor: AuthInteractor,
    private val confirmData: ConfirmData,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    private val inProgressInternal = MutableLiveData<Boolean>()
    private val confirmCodeInternal = MutableLiveData<String>()
    private val timeLeftInternal = MutableLiveData<String>()

    val inProgress: LiveData<Boolean> = inProgressInternal
    val timeLeft: LiveData<String> = timeLeftInternal
    val errors = SingleLiveEvent<ConfirmError>()

    init {
        inProgressInternal.value = false
        confirmCodeInternal.value = EMPTY_STRING
        timeLeftInternal.value = EMPTY_STRING

        // The countdown starts as soon as the view model is built, using confirmData.ttl as its
        // length in seconds.
        startTimer(confirmData.ttl)
    }

    /**
     * Each tick is published as a string, so a tick value of 42 shows as "42". When the timer
     * ends, fails or is disposed, doFinally clears the text. Errors are logged and then swallowed
     * by onErrorComplete, so subscribe() needs no error handler.
     */
    private fun startTimer(ttl: Int) {
        countdownTimer(0, 1, ttl.toLong(), TimeUnit.SECONDS)
            .map { it.toString() }
            .observeOn(uiScheduler)
            .doOnError { SLog.e(TAG, "[startTimer] failed: %s", it) }
            .doOnNext { timeLeftInternal.value = it }
            .doFinally { timeLeftInternal.value = EMPTY_STRING }
            .ignoreElements().onErrorComplete().subscribe()
            .let { add(ID_TIMER, it) }
    }

    /**
     * The signature matches a text-changed binding; start, before and count are unused. The stored
     * value is only reassigned when the text actually differs.
     */
    fun onConfirmCodeChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        SLog.d(TAG, "[onConfirmCodeChanged] newValue: %s", newValue)
        newValue.toString().let { newString ->
            confirmCodeInternal.apply { if (value != newString) value = newString }
        }
    }

    fun onRequestNewCodeClick() {
        sendCode()
    }

    private fun sendCode() {
        authInteractor.sendCode(confirmData.contactId)
            .doOnSubscribe { SLog.d(TAG, "[sendCode] no args") }
            .observeOn(uiScheduler)
            .subscribe({
                SLog.d(TAG, "[sendCode] completed")
                // The timer restarts only after the server accepted the resend; a failed resend is
                // just logged.
                startTimer(confirmData.ttl)
            }, { error -> SLog.e(TAG, "[sendCode] failed: %s", error) })
            .let { add(ID_SEND_CODE, it) }
    }

    fun onConfirmCodeClick() {
        val confirmCode = confirmCodeInternal.value ?: EMPTY_STRING
        SLog.d(TAG, "[onConfirmCodeClick] confirmCode: '%s'", confirmCode)
        // A code made only of spaces counts as blank, so "  " raises EMPTY_CODE without any
        // network call.
        if (confirmCode.isBlank()) {
            errors.value = ConfirmError.EMPTY_CODE
        } else {
            confirm(confirmCode)
        }
    }

    /**
     * inProgress is true from subscription until the call ends on uiScheduler. Success only logs.
     * Failures map by exception type to EXPIRED_SMS or WRONG_SMS, and anything else maps to
     * GENERAL_ERROR.
     */
    private fun confirm(confirm: String) {
        authInteractor.confirmCode(confirmData.contactId, confirm)
            .doOnSubscribe { inProgressInternal.value = true }
            .doOnSubscribe { SLog.d(TAG, "[confirm] confirm: '%s'", confirm) }
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.value = false }
            .subscribe({
                SLog.d(TAG, "[confirm] completed")
            }, { error ->
                SLog.e(TAG, "[confirm] failed: %s", error)
                errors.value = when (error) {
                    is ConfirmCodeExpiredException -> ConfirmError.EXPIRED_SMS
                    is WrongConfirmationCodeException -> ConfirmError.WRONG_SMS
                    else -> ConfirmError.GENERAL_ERROR
                }
            })
            .let { add(ID_CONFIRM, it) }
    }
}
