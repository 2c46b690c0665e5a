/*
 * Runs the two-factor confirmation step of the auth feature. It reacts to events from the
 * confirmation interactor, watches the confirmation state, asks for codes and tells the navigator
 * which screen to show. Progress, the code-sent flag and whether confirmation is underway are
 * mirrored into the SavedStateHandle, so a recreated instance can restore the session and resume
 * watching state. Each Rx subscription is handed to the base class under an integer key, and that
 * key is used again when the state subscription has to be dropped. Results are observed on
 * uiScheduler before LiveData is set or the navigator is called.
 */
package ru.bravania.app.feature.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import io.reactivex.Scheduler
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.NoWhenBranchMatchedException
import ru.bravania.app.feature.auth.navigator.AuthFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor
import ru.bravania.sdk.confirmation.domain.exception.SessionExpiredException
import ru.bravania.sdk.confirmation.domain.model.ConfirmationAborted
import ru.bravania.sdk.confirmation.domain.model.ConfirmationContactType
import ru.bravania.sdk.confirmation.domain.model.ConfirmationFailed
import ru.bravania.sdk.confirmation.domain.model.ConfirmationFinished
import ru.bravania.sdk.confirmation.domain.model.ConfirmationRequired
import ru.bravania.sdk.confirmation.domain.model.ConfirmationSessionImpl
import ru.bravania.sdk.confirmation.domain.model.ConfirmationSessionInfoImpl
import ru.bravania.sdk.confirmation.domain.model.ConfirmationState
import ru.bravania.sdk.confirmation.domain.model.ConfirmationStatus
import ru.bravania.sdk.confirmation.domain.model.ConfirmationTransport

class AuthFeatureViewModel(
        private val state: SavedStateHandle,
        private val authInteractor: AuthInteractor,
        private val confirmationInteractor: ConfirmationInteractor,
        private val navigator: AuthFeatureNavigator,
        private val uiScheduler: Scheduler
) : BaseViewModel() {
    /**
     * Seeded from saved state so a recreated instance does not send a second code when it sees
     * WAITING_FOR_START again.
     */
    private val codeRequestSent = AtomicBoolean(state.get<Boolean>(KEY_CODE_SENT) ?: false)
    private val tfaInProgressInternal = MutableLiveData<ItemTfaInProgress>()
    /**
     * Read-only view of the progress item; it changes only through updateTfaInProgress, which also
     * saves it.
     */
    val tfaInProgress: LiveData<ItemTfaInProgress> = tfaInProgressInternal
    /**
     * One-shot event, raised only when the interactor reports that the async method is not known
     * to be in use.
     */
    val showAsyncTfaMethodDialog = SingleLiveEvent<Unit>()
    val tfaError = SingleLiveEvent<TfaError>()

    init {
        // Progress is restored first, so the screen shows the last known progress before any new
        // state arrives.
        state.get<ItemTfaInProgress>(KEY_IN_PROGRESS)?.let { tfaInProgressInternal.value = it }

        val tfaIsUnderway = state.get<Boolean>(KEY_TFA_UNDERWAY) ?: false
        // The flag is set on ConfirmationRequired and cleared on abort, failure or finish, so the
        // session is restored and state watching resumes only for a confirmation that had not
        // ended.
        if (tfaIsUnderway) {
            restoreSession()
            getTfaState()
        }

        // Event observation starts on every creation, whether or not a confirmation was underway.
        observeTfaEvent()
    }

    private fun restoreSession() {
        confirmationInteractor.restore()
                .subscribe({
                    SLog.d(TAG, "[restoreSession] restored")
                }, {
                    SLog.e(TAG, "[restoreSession] failed: %s", it)
                })
                .also { add(CALL_RESTORE_SESSION, it) }
    }

    private fun observeTfaEvent() {
        confirmationInteractor.event
                .observeOn(uiScheduler)
                .subscribe({ event ->
                    SLog.e(TAG, "[observeTfaEvent] event: %s", event)
                    // The underway flag is written after each branch's own handling, so a saved
                    // state matches the last event seen.
                    when (event) {
                        is ConfirmationRequired -> {
                            onAsyncTfaRequired(event.session)
                            state[KEY_TFA_UNDERWAY] = true
                        }
                        is ConfirmationAborted -> {
                            resetTfa()
                            state[KEY_TFA_UNDERWAY] = false
                        }
                        is ConfirmationFailed -> {
                            resetTfa()
                            state[KEY_TFA_UNDERWAY] = false

                            // Only a SessionExpiredException cause is reported as expired; any
                            // other cause becomes UnknownError.
                            tfaError.setValue(if (event.cause is SessionExpiredException) {
                                TfaError.SessionExpired
                            } else {
                                TfaError.UnknownError
                            })
                        }
                        is ConfirmationFinished -> state[KEY_TFA_UNDERWAY] = false
                        else -> throw NoWhenBranchMatchedException()
                    }
                }, {
                    SLog.e(TAG, "[observeTfaEvent] failed: %s", it)
                })
                .also { add(CALL_TFA_OBSERVE, it) }
    }

    /**
     * The interactor is reset and local confirmation state cleared before the registration call is
     * chained. Errors are logged and then turned into completion, so the subscription without
     * handlers ends quietly.
     */
    fun confirmRegistration(code: String) {
        confirmationInteractor.reset()
                .doOnComplete { resetTfa() }
                .andThen(authInteractor.confirmRegistration(code, null, null))
                .observeOn(uiScheduler)
                .doOnSubscribe { SLog.v(TAG, "[confirmRegistration] code: %s", code) }
                .doOnComplete { SLog.v(TAG, "[confirmRegistration] completed[%s]", code) }
                .doOnError { SLog.e(TAG, "[confirmRegistration] failed[%s]: %s", code, it) }
                .onErrorComplete()
                .subscribe()
                .also { add(CALL_REGISTRATION, it) }
    }

    /**
     * Navigation to the restore-confirm screen happens only after the reset completes; on failure
     * the error is logged and the screen stays put.
     */
    fun restorePassword(code: String) {
        SLog.v(TAG, "[restorePassword] code: %s", code)
        confirmationInteractor.reset()
                .observeOn(uiScheduler)
                .subscribe({
                    resetTfa()
                    navigator.navigateToRestoreConfirm(code)
                }, {
                    SLog.e(TAG, "[restorePassword] failed: %s", it)
                })
                .also { add(CALL_RESTORE, it) }
    }

    /**
     * Dropping the state subscription stops late states from reopening screens, and clearing the
     * code-sent flag lets the next WAITING_FOR_START request a fresh code.
     */
    private fun resetTfa() {
        remove(CALL_GET_STATE)
        updateCodeSent(false)
        updateTfaInProgress { ItemTfaInProgress.default }
        navigator.navigateUp()
    }

    /**
     * Only a PHONE contact gives a number; any other contact type leaves an empty string, which
     * formatPhoneNumber returns unchanged. For example, "79001234567" is shown as "+79001234567".
     * Only an explicit true starts the async flow at once; false or null shows the dialog. If the
     * query fails, the flow starts anyway.
     */
    private fun onAsyncTfaRequired(session: ConfirmationSessionImpl) {
        navigator.navigateUp()
        val phone = if (session.contact.type == ConfirmationContactType.PHONE) {
            session.contact.value
        } else ""
        updateTfaInProgress {
            ItemTfaInProgress(false, (phone ?: "").formatPhoneNumber())
        }

        confirmationInteractor.isAsyncTfaMethodUsed()
                .observeOn(uiScheduler)
                .subscribe({
                    SLog.d(TAG, "[onAsyncTfaRequired] async tfa method used: %s", it)
                    if (it == true) {
                        startAsyncTfa()
                    } else {
                        showAsyncTfaMethodDialog.call()
                    }
                }, {
                    SLog.e(TAG, "[onAsyncTfaRequired] failed: %s", it)
                    startAsyncTfa()
                })
                .also { add(CALL_MFA_METHOD_USED, it) }
    }

    /**
     * Shows progress, saves the async-method choice and begins watching state, which drives the
     * rest of the flow through applyTfaState.
     */
    fun startAsyncTfa() {
        updateTfaInProgress { it.copy(inProgress = true) }
        setAsyncTfaMethodUsed()
        getTfaState()
    }

    private fun setAsyncTfaMethodUsed() {
        confirmationInteractor.setAsyncTfaMethodUsed()
                .observeOn(uiScheduler)
                .subscribe({
                    SLog.d(TAG, "[setAsyncTfaMethodUsed] succeed")
                }, {
                    SLog.e(TAG, "[setAsyncTfaMethodUsed] failed: %s", it)
                })
                .also { add(CALL_SET_MFA_METHOD_USED, it) }
    }

    /**
     * On error the subscription key is dropped and the screen popped, so a later call can
     * subscribe again; the user sees UnknownError.
     */
    private fun getTfaState() {
        confirmationInteractor.observeState()
                .observeOn(uiScheduler)
                .subscribe({
                    SLog.d(TAG, "[getTfaState] state: %s", it)
                    applyTfaState(it)
                }, {
                    SLog.e(TAG, "[getTfaState] failed: %s", it)
                    remove(CALL_GET_STATE)
                    navigator.navigateUp()
                    tfaError.value = TfaError.UnknownError
                })
                .also { add(CALL_GET_STATE, it) }
    }

    /**
     * A session that is not a ConfirmationSessionInfoImpl gives a null transport and falls through
     * to the unsupported-transport log.
     */
    private fun applyTfaState(state: ConfirmationState) {
        when (state.status) {
            ConfirmationStatus.WAITING_FOR_START -> {
                // The flag makes repeated WAITING_FOR_START states send one code, not one per
                // emission.
                if (!codeRequestSent.get()) {
                    requestTfaCode()
                }
            }
            ConfirmationStatus.IN_PROGRESS -> {
                val session = state.session as? ConfirmationSessionInfoImpl
                when (session?.transport) {
                    ConfirmationTransport.DEVICE,
                    ConfirmationTransport.BASE_SMS,
                    ConfirmationTransport.MTS_SMS -> {
                        // Code-entry transports hide the progress and open the confirm screen; a
                        // missing timeToRepeat is passed as 0.
                        updateTfaInProgress { it.copy(inProgress = false) }
                        navigator.navigateToTfaConfirm(state.timeToRepeat ?: 0)
                    }

                    ConfirmationTransport.MTS_SIM_PUSH -> {
                        // A SIM push needs no screen, so any open screen is popped and progress is
                        // kept showing while waiting.
                        navigator.navigateUp()
                        updateTfaInProgress { it.copy(inProgress = true) }
                    }

                    else -> SLog.v(TAG, "[applyTfaState] unsupported transport")
                }
            }
            ConfirmationStatus.SUCCESS -> SLog.v(TAG, "[applyTfaState] authenticated")
            ConfirmationStatus.SESSION_EXPIRED -> {
                // resetTfa runs before the error is raised, so the expired error arrives after the
                // screen is popped.
                resetTfa()
                tfaError.value = TfaError.SessionExpired
            }
            else -> SLog.v(TAG, "[applyTfaState] unknown status")
        }
    }

    /**
     * Unlike the WAITING_FOR_START path, this does not check the code-sent flag, so it always
     * sends a request.
     */
    fun requestNewCode() {
        navigator.navigateUp()
        updateTfaInProgress {
            it.copy(inProgress = true)
        }

        requestTfaCode()
    }

    private fun requestTfaCode() {
        confirmationInteractor.sendCode()
                .observeOn(uiScheduler)
                .doOnSubscribe {
                    // The flag is set on subscribe, before any result, so a WAITING_FOR_START that
                    // arrives while the request is pending does not send a second one.
                    updateCodeSent(true)
                }
                .subscribe({
                    SLog.d(TAG, "[requestTfaCode] succeed")
                }, {
                    SLog.e(TAG, "[requestTfaCode] failed: %s", it)
                    // Clearing the flag on failure lets the next WAITING_FOR_START state try
                    // again.
                    updateCodeSent(false)
                })
                .also { add(CALL_SEND_CODE, it) }
    }

    private fun updateCodeSent(codeSent: Boolean) {
        // The atomic and the saved state are written together so they stay in step across
        // recreation.
        codeRequestSent.set(codeSent)
        state[KEY_CODE_SENT] = codeSent
    }

    private fun updateTfaInProgress(transform: (ItemTfaInProgress) -> ItemTfaInProgress) {
        // Falls back to the default when nothing has been set yet, since init seeds the LiveData
        // only from saved state.
        val progress = transform(tfaInProgressInternal.value ?: ItemTfaInProgress.default)
        tfaInProgressInternal.setDistinctValue(progress)
        // Saved on every update, so a recreated instance starts from the latest progress item.
        state[KEY_IN_PROGRESS] = progress
    }

    companion object {
        private const val TAG = "AuthFeatureViewModel"

        private const val KEY_CODE_SENT = "codeSent"
        private const val KEY_IN_PROGRESS = "inProgress"
        private const val KEY_TFA_UNDERWAY = "tfaIsUnderway"

        // Keys under which subscriptions are kept in BaseViewModel
        private const val CALL_REGISTRATION = 1
        private const val CALL_GET_STATE = 2
        private const val CALL_SEND_CODE = 3
        private const val CALL_MFA_METHOD_USED = 4
        private const val CALL_SET_MFA_METHOD_USED = 5
        private const val CALL_TFA_OBSERVE = 6
        private const val CALL_RESTORE = 7
        private const val CALL_RESTORE_SESSION = 8
    }
}

private const val TFA_IS_UNDERWAY_KEY = "tfaIsUnderway"

private const val CODE_SENT_KEY = "codeSent"

private const val TFA_IN_PROGRESS_KEY = "inProgress"

private const val COUNTRY_CODE_SYMBOL = '+'

private const val COUNTRY_DIGIT_RUSSIA = '7'

private const val TAG = "AuthFeatureViewModel"

private const val EMPTY = ""

private const val ID_REGISTER = 1

private const val ID_GET_TFA_STATE = 2
private const val ID_REQUEST_CODE = 3

private const val ID_GET_ASYNC_TFA_METHOD_USED = 4
private const val ID_SET_ASYNC_TFA_METHOD_USED = 5
private const val ID_OBSERVE_TFA_EVENT = 6
private const val ID_ABORT_TFA = 7
private const val ID_RESTORE_SESSION = 8

// Prepends '+' to numbers that start with the Russian country digit
internal fun String.formatPhoneNumber(): String = when {
    // isNotBlank guards first(), which throws on an empty string. A number already starting with
    // '+' or with '8' is returned unchanged, and only a leading '7' gets the prefix.
    isNotBlank() && first() == COUNTRY_DIGIT_RUSSIA ->
        "$COUNTRY_CODE_SYMBOL$this"
    else -> this
}
