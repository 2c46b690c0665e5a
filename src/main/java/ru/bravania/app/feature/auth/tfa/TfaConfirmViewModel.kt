/*
 * Drives a two-factor confirmation screen. It keeps the typed code, a progress flag, a countdown
 * text and the visibility of a request-again control as LiveData, and reports failures as one-shot
 * error events. On creation it starts a countdown from the initial ttl and subscribes to the
 * interactor's state stream, which can restart the countdown and clear the progress flag. The
 * typed code and the request-again flag are mirrored into SavedStateHandle so a recreated model
 * restores them. Submitting a code turns progress on and calls validateCode. A failure clears
 * progress and emits a mapped error, while success clears it only through the state stream.
 */
package ru.bravania.app.feature.auth.tfa

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import io.reactivex.Scheduler
import ru.bravania.app.feature.auth.tfa.model.EmptyCodeError
import ru.bravania.app.feature.auth.tfa.model.GeneralError
import ru.bravania.app.feature.auth.tfa.model.InvalidCodeError
import ru.bravania.app.feature.auth.tfa.model.SessionExpiredError
import ru.bravania.app.feature.auth.tfa.model.TfaConfirmError
import ru.bravania.app.feature.auth.tfa.model.TfaConfirmationData
import ru.bravania.app.rx.countdownTimer
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor
import ru.bravania.sdk.confirmation.domain.exception.InvalidConfirmationCodeException
import ru.bravania.sdk.confirmation.domain.exception.SessionExpiredException
import ru.bravania.sdk.confirmation.domain.model.ConfirmationStatus
import java.util.concurrent.TimeUnit

private const val TAG = "TfaConfirmViewModel"

/**
 * Keys for the values written into SavedStateHandle; the matching properties below read them back
 * on construction.
 */
private const val CONFIRM_CODE_KEY = "confirmCode"
private const val REQUEST_AGAIN_VISIBLE_KEY = "requestAgainVisible"

/**
 * Ids handed to add() together with each subscription, one per kind of operation.
 */
private const val ID_CONFIRM = 1
private const val ID_TIMER = 2
private const val ID_ABORT = 3
private const val ID_OBSERVE_TFA_STATE = 4

private const val EMPTY_STRING = ""

internal class TfaConfirmViewModel(
    confirmationData: TfaConfirmationData,
    private val state: SavedStateHandle,
    private val confirmationInteractor: ConfirmationInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    // Properties
    private val inProgressInternal: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts from the saved code, or empty when nothing was saved. It is not exposed as LiveData
     * and is read only by onConfirmCodeClick.
     */
    private val confirmCodeInternal: MutableLiveData<String> = MutableLiveData(
        state[CONFIRM_CODE_KEY] ?: EMPTY_STRING
    )
    /**
     * An empty string means no countdown is shown. startTimer writes each emitted count here and
     * empties it again once the count reaches 0.
     */
    private val timeLeftInternal: MutableLiveData<String> = MutableLiveData(EMPTY_STRING)
    private val requestAgainVisibleInternal: MutableLiveData<Boolean> = MutableLiveData(
        state[REQUEST_AGAIN_VISIBLE_KEY] ?: false
    )

    val inProgress: LiveData<Boolean> = inProgressInternal
    val timeLeft: LiveData<String> = timeLeftInternal
    val requestAgainVisible: LiveData<Boolean> = requestAgainVisibleInternal

    // Events
    val errors: SingleLiveEvent<TfaConfirmError> = SingleLiveEvent()

    /**
     * The timer starts from the initial ttl first; the state stream may then restart it with
     * timeToRepeat.
     */
    init {
        startTimer(confirmationData.ttl)
        observeTfaState()
    }

    /**
     * Наблюдение за состоянием [ConfirmationInteractor]'а
     */
    private fun observeTfaState() {
        confirmationInteractor.state
            .observeOn(uiScheduler)
            .subscribe(
                { state ->
                    SLog.d(TAG, "[observeTfaState] state: %s", state)
                    // обновляем состояние таймера/кнопки
                    state.timeToRepeat?.let(::startTimer)
                    // Only SUCCESS and SESSION_EXPIRED end the progress indicator here. Any other
                    // status leaves it as it is.
                    when (state.status) {
                        ConfirmationStatus.SUCCESS,
                        ConfirmationStatus.SESSION_EXPIRED ->
                            // отключаем индикацию подтверждения
                            inProgressInternal.setDistinctValue(false)

                        else ->
                            { } // do nothing
                    }
                },
                { err ->
                    SLog.e(TAG, "[observeTfaState] failed: %s", err)
                }
            )
            .let { add(ID_OBSERVE_TFA_STATE, it) }
    }

    /**
     * Стартуем таймер, после окончания отключаем видимость таймера и включения видимость кнопки
     */
    private fun startTimer(ttl: Int) {
        // Every emitted count is shown as text, and the element equal to 0 marks the end. Errors
        // are logged and then swallowed by onErrorComplete, so a failed timer leaves the
        // request-again control hidden.
        countdownTimer(period = 1L, timeout = ttl.toLong(), unit = TimeUnit.SECONDS)
            .observeOn(uiScheduler)
            .doOnError {
                SLog.e(TAG, "[startTimer] failed: %s", it)
            }
            .doOnSubscribe {
                // Hides the control at every start, including a restart from timeToRepeat, and
                // records that in saved state.
                requestAgainVisibleInternal.setDistinctValue(false)
                state[REQUEST_AGAIN_VISIBLE_KEY] = false
            }
            .doOnNext {
                timeLeftInternal.value = it.toString()
            }
            .filter { it == 0L }
            .doOnNext {
                // Shows the request-again control, records that in saved state and clears the
                // countdown text.
                requestAgainVisibleInternal.setDistinctValue(true)
                state[REQUEST_AGAIN_VISIBLE_KEY] = true
                timeLeftInternal.value = EMPTY_STRING
            }
            .ignoreElements()
            .onErrorComplete()
            .subscribe()
            .let { add(ID_TIMER, it) }
    }

    /**
     * Back navigation aborts the confirmation on the interactor; the result is only logged.
     */
    fun onBackPressed() {
        abortTfa()
    }

    /**
     * Прерываем TFA
     */
    private fun abortTfa() {
        confirmationInteractor.abort()
            .observeOn(uiScheduler)
            .subscribe(
                {
                    SLog.d(TAG, "[abortTfa] succeed")
                },
                {
                    SLog.e(TAG, "[abortTfa] failed")
                }
            )
            .let { add(ID_ABORT, it) }
    }

    /**
     * Обработчик ввода кода подтверждения в поле
     */
    fun onConfirmCodeChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        // Logs only the length, so the code itself never reaches the log.
        SLog.d(TAG, "[onConfirmCodeChanged] length: %s", newValue.length)
        val newString = newValue.toString()
        // обновляем состояние поля
        confirmCodeInternal.setDistinctValue(newString)
        // обновляем состояние поля в savedStateHandle
        state[CONFIRM_CODE_KEY] = newString
    }

    /**
     * Обработчик нажатия подтверждения
     */
    fun onConfirmCodeClick() {
        // A null value counts as empty. A blank code, empty or whitespace only, is rejected
        // locally with EmptyCodeError and is never sent to the interactor.
        val confirmCode = confirmCodeInternal.value ?: EMPTY_STRING
        SLog.d(TAG, "[onConfirmCodeClick] confirmCode length: %s", confirmCode.length)
        if (confirmCode.isBlank()) {
            errors.value = EmptyCodeError
        } else {
            confirm(confirmCode)
        }
    }

    /**
     * Success only logs here, and the progress flag stays on until observeTfaState sees SUCCESS or
     * SESSION_EXPIRED.
     */
    private fun confirm(code: String) {
        confirmationInteractor.validateCode(code)
            // включаем прогресс подтверждения
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnSubscribe { SLog.d(TAG, "[confirm] confirm length: %s", code.length) }
            .observeOn(uiScheduler)
            .subscribe(
                {
                    SLog.d(TAG, "[confirm] completed")
                },
                {
                    // Progress is cleared and the exception is mapped:
                    // InvalidConfirmationCodeException passes its attemptsLeft into
                    // InvalidCodeError, SessionExpiredException becomes SessionExpiredError, and
                    // anything else becomes GeneralError.
                    SLog.e(TAG, "[confirm] failed: %s", it)
                    // отключаем индикацию подтверждения
                    inProgressInternal.setDistinctValue(false)
                    // обработка потенциальных ошибок
                    errors.value = when (it) {
                        is InvalidConfirmationCodeException -> InvalidCodeError(it.attemptsLeft)
                        is SessionExpiredException -> SessionExpiredError
                        else -> GeneralError
                    }
                }
            )
            .let { add(ID_CONFIRM, it) }
    }
}
