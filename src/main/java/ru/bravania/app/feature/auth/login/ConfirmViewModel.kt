/*
 * Drives the confirmation-code screen. On creation it starts a per-second countdown from
 * confirmData.ttl and publishes the remaining seconds as text. Requesting a new code restarts that
 * countdown once the send succeeds. Submitting the entered code toggles a progress flag and turns
 * failures into one-shot ConfirmError events. Every subscription is handed to add under its own
 * id, and results are switched to uiScheduler before any LiveData is written.
 */
package ru.bravania.app.feature.auth.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.bravania.app.feature.auth.AuthFeatureNavigator
import ru.bravania.app.rx.countdownTimer
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.exception.ConfirmCodeExpiredException
import ru.bravania.sdk.auth.domain.exception.WrongConfirmationCodeException

private const val TAG = "ConfirmViewModel"

/**
 * Ids passed to add so the confirm, timer and send-code subscriptions are each stored under a
 * separate key.
 */
private const val ID_CONFIRM = 1

private const val ID_TIMER = 2

private const val ID_SEND_CODE = 3

class ConfirmViewModel @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val navigator: AuthFeatureNavigator,
    private val confirmData: ConfirmData,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Starts empty and is set back to empty by startTimer's doFinally, so the view shows nothing
     * when no countdown is running.
     */
    private val timeLeftInternal = MutableLiveData<String>().apply { value = "" }

    val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }

    val confirmCode = MutableLiveData<String>().apply { value = "" }

    val errors = SingleLiveEvent<ConfirmError>()

    val timeLeft: LiveData<String> = timeLeftInternal

    val inProgress: LiveData<Boolean> = inProgressInternal

    init {
        startTimer(confirmData.ttl)
    }

    /**
     * observeOn comes before doOnNext and doFinally, so timeLeftInternal is only written on
     * uiScheduler. An error is logged, then onErrorComplete swallows it, so the chain ends quietly
     * and doFinally still clears the text.
     */
    private fun startTimer(ttl: Int) {
        countdownTimer(period = 1, count = ttl, unit = TimeUnit.SECONDS)
            .map { it.toString() }
            .observeOn(uiScheduler)
            .doOnError { e -> SLog.e(TAG, "[startTimer] failed: %s", e) }
            .doOnNext { timeLeftInternal.value = it }
            .doFinally { timeLeftInternal.value = "" }
            .ignoreElements()
            .onErrorComplete()
            .subscribe()
            .also { add(ID_TIMER, it) }
    }

    /**
     * The signature matches a text-changed callback, and only newValue is read.
     */
    fun onConfirmCodeChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        SLog.d(TAG, "[onConfirmCodeChanged] newValue: %s", newValue)
        val code = newValue.toString()
        // Writing only on a real change avoids notifying observers with a value they already hold,
        // since LiveData dispatches even when it is equal.
        if (confirmCode.value != code) confirmCode.value = code
    }

    fun onRequestNewCodeClick() {
        sendCode()
    }

    private fun sendCode() {
        authInteractor.sendCode(confirmData.contactId)
            .doOnSubscribe { SLog.d(TAG, "[sendCode] no args") }
            .observeOn(uiScheduler)
            .subscribe(
                {
                    SLog.d(TAG, "[sendCode] completed")
                    // The countdown restarts only after the new code has been sent. A failed send
                    // is just logged and leaves the timer as it was.
                    startTimer(confirmData.ttl)
                },
                { e -> SLog.e(TAG, "[sendCode] failed: %s", e) }
            )
            .also { add(ID_SEND_CODE, it) }
    }

    fun onConfirmCodeClick() {
        // The non-null assertion holds because confirmCode starts as "" and onConfirmCodeChanged
        // only stores strings.
        val code: String = confirmCode.value!!
        SLog.d(TAG, "[onConfirmCodeClick] confirmCode: \'%s\'", code)
        // Input such as "" or "   " emits EMPTY_CODE and never reaches authInteractor.
        if (code.isBlank()) {
            errors.value = ConfirmError.EMPTY_CODE
            return
        }
        confirm(code)
    }

    private fun confirm(code: String) {
        // inProgressInternal is set to true on subscription. doFinally, placed after observeOn,
        // resets it to false on uiScheduler after either success or error.
        authInteractor.confirmCode(confirmData.contactId, code)
            .doOnSubscribe { inProgressInternal.value = true }
            .doOnSubscribe { SLog.d(TAG, "[confirm] confirm: \'%s\'", code) }
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.value = false }
            .subscribe(
                { SLog.d(TAG, "[confirm] completed") },
                { e ->
                    SLog.e(TAG, "[confirm] failed: %s", e)
                    // Only the two known exception types get specific errors, and any other
                    // failure becomes GENERAL_ERROR.
                    errors.value = when (e) {
                        is ConfirmCodeExpiredException -> ConfirmError.EXPIRED_SMS
                        is WrongConfirmationCodeException -> ConfirmError.WRONG_SMS
                        else -> ConfirmError.GENERAL_ERROR
                    }
                }
            )
            .also { add(ID_CONFIRM, it) }
    }
}
