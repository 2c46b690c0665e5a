/*
 * Drives a confirmation-code screen by exposing LiveData for the screen state, progress,
 * countdown, resend controls and code validation, and mirrors most of these into the
 * SavedStateHandle so they come back after recreation. On construction it starts a countdown from
 * confirmData.ttl and subscribes to the interactor's state stream, which can restart the countdown
 * and end progress. User actions arrive through onConfirmCodeChanged, onConfirmCodeClick and
 * requestCode, and each maps interactor errors to ConfirmationState or ConfirmationCodeValidation
 * values. Every subscription is passed to add under one of the fixed ids below.
 */
package ru.bravania.app.feature.profile.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import ru.bravania.app.feature.profile.confirm.model.ConfirmationCodeValidation
import ru.bravania.app.feature.profile.confirm.model.ConfirmationData
import ru.bravania.app.feature.profile.confirm.model.ConfirmationState
import ru.bravania.app.feature.profile.confirm.model.ConfirmationStateError
import ru.bravania.app.feature.profile.confirm.model.ConfirmationStateNormal
import ru.bravania.app.feature.profile.confirm.model.EmptyCode
import ru.bravania.app.feature.profile.confirm.model.ValidCode
import ru.bravania.app.feature.profile.confirm.model.WrongCode
import ru.bravania.app.rx.countdownTimer
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor
import ru.bravania.sdk.confirmation.domain.exception.InvalidConfirmationCodeException
import ru.bravania.sdk.confirmation.domain.exception.SessionExpiredException
import ru.bravania.sdk.confirmation.domain.exception.TooManyCodeRequestsException
import ru.bravania.sdk.confirmation.domain.model.ConfirmationStatus

private const val TAG = "ConfirmationViewModel"
private const val EMPTY = ""
/**
 * Marks that no countdown is running; it is the initial value when nothing is saved and is written
 * back when the timer reaches zero.
 */
private const val DEFAULT_TIME_LEFT_VALUE = -1L
/**
 * Ids passed to add, one per kind of subscription; a restarted countdown reuses ID_TIMER.
 */
private const val ID_TIMER = 1
private const val ID_OBSERVE_TFA_STATE = 2
private const val ID_VALIDATE_CODE = 3
private const val ID_REQUEST_CODE = 4
private const val ID_ABORT = 5

/**
 * Keys under which LiveData values are mirrored into the SavedStateHandle and read back when the
 * fields below are built.
 */
private const val CONFIRMATION_STATE_KEY = "confirmationState"
private const val CONFIRM_CODE_KEY = "confirmCode"
private const val TIME_LEFT_KEY = "timeLeft"
private const val CAN_REQUEST_CODE_KEY = "canRequestCode"
private const val REQUEST_AGAIN_VISIBLE_KEY = "requestAgainVisible"
private const val CODE_VALIDATION_KEY = "codeValidation"

class ConfirmationViewModel(
    private val state: SavedStateHandle,
    private val confirmData: ConfirmationData,
    private val confirmationInteractor: ConfirmationInteractor,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    /**
     * Each field starts from its saved value if present, else a default; on a first launch this
     * gives ConfirmationStateNormal for the phone number and a time left of -1.
     */
    private val confirmationStateInternal =
        MutableLiveData<ConfirmationState?>(state[CONFIRMATION_STATE_KEY] ?: ConfirmationStateNormal(confirmData.phoneNumber))
    /**
     * inProgress and requestAgainEnabled are never saved, so after recreation they start as false
     * and true.
     */
    private val inProgressInternal = MutableLiveData(false)
    private val confirmCodeInternal = MutableLiveData<String>(state[CONFIRM_CODE_KEY] ?: EMPTY)
    private val timeLeftInternal = MutableLiveData<Long>(state[TIME_LEFT_KEY] ?: DEFAULT_TIME_LEFT_VALUE)
    private val canRequestCodeInternal = MutableLiveData<Boolean>(state[CAN_REQUEST_CODE_KEY] ?: true)
    private val requestAgainVisibleInternal = MutableLiveData<Boolean>(state[REQUEST_AGAIN_VISIBLE_KEY] ?: false)
    private val requestAgainEnabledInternal = MutableLiveData(true)
    private val codeValidationInternal =
        MutableLiveData<ConfirmationCodeValidation?>(state[CODE_VALIDATION_KEY] ?: ValidCode)

    val confirmationState: LiveData<ConfirmationState?> = confirmationStateInternal
    val inProgress: LiveData<Boolean> = inProgressInternal
    val timeLeft: LiveData<Long> = timeLeftInternal
    val canRequestCode: LiveData<Boolean> = canRequestCodeInternal
    val requestAgainVisible: LiveData<Boolean> = requestAgainVisibleInternal
    val requestAgainEnabled: LiveData<Boolean> = requestAgainEnabledInternal
    val codeValidation: LiveData<ConfirmationCodeValidation?> = codeValidationInternal

    /**
     * One-shot signal for the view to empty its code input, fired only after a successful resend.
     */
    val clearCode = SingleLiveEvent<Unit>()

    /**
     * Both run on every construction, so after recreation the countdown restarts from ttl and not
     * from the saved time left.
     */
    init {
        startTimer(confirmData.ttl)
        observeTfaState()
    }

    private fun observeTfaState() {
        confirmationInteractor.state
            .observeOn(uiScheduler)
            .subscribe(
                { tfaState ->
                    SLog.d(TAG, "[observeTfaState] state: %s", tfaState)

                    // A timeToRepeat in the update restarts the countdown with that many seconds.
                    tfaState.timeToRepeat?.let { timeToRepeat ->
                        startTimer(timeToRepeat.toInt())
                    }

                    // Only SUCCESS and SESSION_EXPIRED end the progress that validateCode turned
                    // on; other statuses leave it unchanged.
                    when (tfaState.status) {
                        ConfirmationStatus.SUCCESS,
                        ConfirmationStatus.SESSION_EXPIRED,
                        -> inProgressInternal.setDistinctValue(false)
                        else -> {/*do nothing*/
                        }
                    }
                },
                { error -> SLog.e(TAG, "[observeTfaState] failed: %s", error) }
            ).let { add(ID_OBSERVE_TFA_STATE, it) }
    }

    /**
     * Subscribing hides the resend prompt, each emitted value is shown and saved, and only a value
     * of 0 passes the filter to show the prompt and reset time left to -1. Errors are logged and
     * then swallowed by onErrorComplete, so a failed timer stops without showing the prompt.
     */
    private fun startTimer(ttl: Int) {
        countdownTimer(period = 1, timeout = ttl.toLong(), unit = TimeUnit.SECONDS)
            .observeOn(uiScheduler)
            .doOnError { error -> SLog.e(TAG, "[startTimer] failed: %s", error) }
            .doOnSubscribe { updateRequestAgainVisible(false) }
            .doOnNext { timeLeft -> updateTimeLeft(timeLeft) }
            .filter { timeLeft -> timeLeft == 0L }
            .doOnNext {
                updateRequestAgainVisible(true)
                updateTimeLeft(DEFAULT_TIME_LEFT_VALUE)
            }
            .ignoreElements()
            .onErrorComplete()
            .subscribe()
            .let { add(ID_TIMER, it) }
    }

    fun onBackPressed() {
        abortTfa()
    }

    /**
     * The abort outcome is only logged; no LiveData changes here.
     */
    private fun abortTfa() {
        confirmationInteractor.abort()
            .observeOn(uiScheduler)
            .subscribe(
                { SLog.d(TAG, "[abortTfa] succeed") },
                { SLog.e(TAG, "[abortTfa] failed") }
            ).let { add(ID_ABORT, it) }
    }

    /**
     * Only newValue is used; start, before and count fit a text-watcher callback.
     */
    fun onConfirmCodeChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        SLog.d(TAG, "[onConfirmCodeChanged] newValue: %s", newValue)

        val code = newValue.toString()
        // Saved at once so a half-typed code is restored after recreation.
        confirmCodeInternal.setDistinctValue(code)
        state[CONFIRM_CODE_KEY] = code
    }

    fun onConfirmCodeClick() {
        val confirmCode = confirmCodeInternal.value ?: EMPTY

        SLog.d(TAG, "[onConfirmCodeClick] confirmCode: '%s'", confirmCode)

        // Blank input such as "   " never reaches the interactor and only sets EmptyCode.
        if (confirmCode.isBlank()) {
            updateCodeValidation(EmptyCode)
            return
        }

        validateCode(confirmCode)
    }

    private fun validateCode(code: String) {
        // Progress turns on at subscribe and is cleared here only on failure; after success it
        // stays on until observeTfaState sees SUCCESS or SESSION_EXPIRED.
        confirmationInteractor.validateCode(code)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnSubscribe { SLog.d(TAG, "[validateCode] confirm: '%s'", code) }
            .observeOn(uiScheduler)
            .subscribe(
                {
                    SLog.d(TAG, "[validateCode] completed")
                    updateConfirmationState(ConfirmationStateNormal(confirmData.phoneNumber))
                },
                { error ->
                    SLog.e(TAG, "[validateCode] failed: %s", error)
                    inProgressInternal.setDistinctValue(false)

                    // A wrong code only marks the field with WrongCode and its attemptsLeft and
                    // keeps the screen state; session expiry and any other error replace the
                    // screen state instead.
                    when (error) {
                        is InvalidConfirmationCodeException -> updateCodeValidation(WrongCode(error.attemptsLeft))
                        is SessionExpiredException -> updateConfirmationState(ConfirmationStateError.SessionExpired)
                        else -> updateConfirmationState(ConfirmationStateError.ValidateRequestFailed)
                    }
                }
            ).let { add(ID_VALIDATE_CODE, it) }
    }

    /**
     * The resend control is disabled while the request runs, and doFinally re-enables it after
     * either outcome.
     */
    fun requestCode() {
        confirmationInteractor.sendCode()
            .observeOn(uiScheduler)
            .doOnSubscribe { requestAgainEnabledInternal.setDistinctValue(false) }
            .doFinally { requestAgainEnabledInternal.setDistinctValue(true) }
            .subscribe({
                SLog.d(TAG, "[requestCode] succeed")
                // A new code resets the screen: prompt hidden, state normal, validation cleared
                // and the input emptied through clearCode.
                updateRequestAgainVisible(false)
                updateConfirmationState(ConfirmationStateNormal(confirmData.phoneNumber))
                updateCodeValidation(ValidCode)
                clearCode.call()
            }, { error ->
                SLog.e(TAG, "[requestCode] failed: %s", error)

                when (error) {
                    is TooManyCodeRequestsException -> {
                        updateConfirmationState(ConfirmationStateError.TooManyCodeRequests)
                        // Requesting stays disabled for the rest of this screen, and the flag is
                        // saved so it is still off after recreation.
                        canRequestCodeInternal.setDistinctValue(false)
                        state[CAN_REQUEST_CODE_KEY] = false
                    }
                    is SessionExpiredException -> {
                        updateConfirmationState(ConfirmationStateError.SessionExpired)
                    }
                    else -> {
                        updateConfirmationState(ConfirmationStateError.CodeRequestFailed)
                    }
                }
            }).let { add(ID_REQUEST_CODE, it) }
    }

    /**
     * Each update helper writes the LiveData and its saved-state key together, so restored values
     * match what was last shown.
     */
    private fun updateConfirmationState(confirmationState: ConfirmationState?) {
        confirmationStateInternal.setDistinctValue(confirmationState)
        state[CONFIRMATION_STATE_KEY] = confirmationState
    }

    private fun updateTimeLeft(timeLeft: Long) {
        timeLeftInternal.setDistinctValue(timeLeft)
        state[TIME_LEFT_KEY] = timeLeft
    }

    private fun updateRequestAgainVisible(visible: Boolean) {
        requestAgainVisibleInternal.setDistinctValue(visible)
        state[REQUEST_AGAIN_VISIBLE_KEY] = visible
    }

    private fun updateCodeValidation(validation: ConfirmationCodeValidation) {
        codeValidationInternal.setDistinctValue(validation)
        state[CODE_VALIDATION_KEY] = validation
    }
}
