/*
 * Runs the profile feature's code confirmation flow. It listens to the confirmation interactor's
 * events, and once a session is required it subscribes to the session state and turns each status
 * into navigation, a progress item, or a one-shot error or success event. Progress, the code-sent
 * flag and whether a confirmation is underway are mirrored into SavedStateHandle. After
 * recreation, the init block uses them to restore the session and resubscribe to its state. All
 * subscriber callbacks run on uiScheduler, and each subscription is registered with the base class
 * under an ID_ constant from ProfileFeatureViewModelKt.
 */
package ru.bravania.app.feature.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import io.reactivex.Scheduler

import java.util.concurrent.atomic.AtomicBoolean

import ru.bravania.app.feature.profile.models.ConfirmationError
import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor
import ru.bravania.sdk.confirmation.domain.exception.DDOSBanException
import ru.bravania.sdk.confirmation.domain.exception.SessionExpiredException
import ru.bravania.sdk.confirmation.domain.exception.TooManyCodeRequestsException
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

/**
 * Built by ProfileFeatureViewModelFactory, which supplies state from the creation extras.
 */
internal class ProfileFeatureViewModel(
    private val state: SavedStateHandle,
    private val confirmationInteractor: ConfirmationInteractor,
    private val navigator: ProfileFeatureNavigator,
    private val destination: FeatureDestination.Profile,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    /** Делал ли пользователь запрос на получение кода */
    private val codeRequestSent = AtomicBoolean(state.get<Boolean>(CODE_SENT_KEY) ?: false)

    /**
     * Starts from the saved item when one exists, otherwise from
     * ItemConfirmationInProgress.default, so a recreated screen shows the same progress flag and
     * phone number.
     */
    private val confirmationInProgressInternal = MutableLiveData<ItemConfirmationInProgress>().apply {
        value = state.get<ItemConfirmationInProgress>(CONFIRMATION_IN_PROGRESS_KEY)
            ?: ItemConfirmationInProgress.default
    }
    val confirmationInProgress: LiveData<ItemConfirmationInProgress> = confirmationInProgressInternal

    /**
     * One-shot error signal, set by the event handler, by the state subscription and by a failed
     * code request.
     */
    val confirmationError = SingleLiveEvent<ConfirmationError>()
    /**
     * Fired once when the session state reaches SUCCESS.
     */
    val showTfaSuccess = SingleLiveEvent<Unit>()

    init {
        // Runs only when a confirmation was underway before recreation: the session is restored
        // and the state stream resubscribed, since otherwise that subscription starts only from a
        // ConfirmationRequired event.
        if (state.get<Boolean>(CONFIRMATION_IS_UNDERWAY_KEY) == true) {
            restoreSession()
            getConfirmationState()
        }
        // Runs on every creation, so new sessions are noticed whether or not one was restored.
        observeConfirmationEvents()
    }

    private fun restoreSession() {
        confirmationInteractor.restore()
            .subscribe(
                { SLog.d(TAG, "[restoreSession] restored") },
                { SLog.e(TAG, "[restoreSession] failed: %s", it) }
            )
            .run { add(ID_RESTORE_SESSION, this) }
    }

    private fun observeConfirmationEvents() {
        confirmationInteractor.event
            .observeOn(uiScheduler)
            .subscribe(
                { event ->
                    SLog.d(TAG, "[observeConfirmationEvents] event: %s", event)
                    // The underway flag written in these branches is what the init block reads
                    // after recreation.
                    when (event) {
                        is ConfirmationRequired -> {
                            // Besides updating progress, onConfirmationRequired also starts the
                            // state subscription.
                            onConfirmationRequired(event.session)
                            state[CONFIRMATION_IS_UNDERWAY_KEY] = true
                        }
                        is ConfirmationAborted -> {
                            reset()
                            state[CONFIRMATION_IS_UNDERWAY_KEY] = false
                        }
                        is ConfirmationFailed -> {
                            reset()
                            state[CONFIRMATION_IS_UNDERWAY_KEY] = false
                            // Only the ban and expiry causes get their own error; every other
                            // cause maps to UnknownError.
                            confirmationError.value =
                                when (event.cause) {
                                    is DDOSBanException -> ConfirmationError.DDOSBanError
                                    is SessionExpiredException -> ConfirmationError.SessionExpired
                                    else -> ConfirmationError.UnknownError
                                }
                        }
                        is ConfirmationFinished -> {
                            // Only the flag is cleared here; progress, navigation and the success
                            // event are left to the status handling in applyConfirmationState.
                            state[CONFIRMATION_IS_UNDERWAY_KEY] = false
                        }
                    }
                },
                { error -> SLog.e(TAG, "[observeConfirmationEvents] failed: %s", error) }
            )
            .run { add(ID_OBSERVE_CONFIRMATION_EVENT, this) }
    }

    /**
     * Leaves the add-phone screen, marks progress as on with the session's phone number, then
     * subscribes to the session state. Example: a PHONE contact 79001234567 is stored as
     * +79001234567.
     */
    private fun onConfirmationRequired(session: ConfirmationSessionImpl) {
        navigator.leaveAddPhone()
        // A non-PHONE contact, or a null value, falls back to EMPTY before formatting, so
        // phoneNumber is never null.
        val phoneNumber = (
            if (session.contact.type == ConfirmationContactType.PHONE) {
                session.contact.value
            } else {
                null
            } ?: EMPTY
        ).formatPhoneNumber()
        updateConfirmationInProgress { ItemConfirmationInProgress(true, phoneNumber) }
        getConfirmationState()
    }

    /**
     * Each state emitted by the interactor goes to applyConfirmationState; reset removes this
     * subscription by its id.
     */
    private fun getConfirmationState() {
        confirmationInteractor.observeState()
            .observeOn(uiScheduler)
            .subscribe(
                { state ->
                    SLog.d(TAG, "[getConfirmationState] state: %s", state)
                    applyConfirmationState(state)
                },
                { error ->
                    SLog.e(TAG, "[getConfirmationState] failed: %s", error)
                    // Any stream error resets the flow; unlike the event handler, only
                    // DDOSBanException gets a specific error here, and everything else becomes
                    // UnknownError.
                    reset()
                    confirmationError.value =
                        when (error) {
                            is DDOSBanException -> ConfirmationError.DDOSBanError
                            else -> ConfirmationError.UnknownError
                        }
                }
            )
            .run { add(ID_GET_CONFIRMATION_STATE, this) }
    }

    /**
     * Inside this method, state is the ConfirmationState parameter, which shadows the
     * SavedStateHandle field.
     */
    private fun applyConfirmationState(state: ConfirmationState) {
        when (state.status) {
            ConfirmationStatus.WAITING_FOR_START -> {
                // The code is requested once per session. The flag is set when sendCode is
                // subscribed and cleared on failure or reset, so repeated WAITING_FOR_START
                // emissions do not resend it.
                if (!codeRequestSent.get()) {
                    requestConfirmationCode()
                }
            }
            ConfirmationStatus.IN_PROGRESS -> {
                // A session that is not a ConfirmationSessionInfoImpl yields a null transport and
                // falls into the unsupported branch.
                val transport = (state.session as? ConfirmationSessionInfoImpl)?.transport
                when (transport) {
                    ConfirmationTransport.MTS_SMS,
                    ConfirmationTransport.DEVICE,
                    ConfirmationTransport.BASE_SMS,
                    -> {
                        // For these code-entry transports, the progress indicator is cleared
                        // before the confirmation screen opens.
                        updateConfirmationInProgress {
                            it.copy(inProgress = false)
                        }
                        // Uses the phone number stored by onConfirmationRequired; a missing
                        // timeToRepeat is passed as 0.
                        navigator.navigateToConfirmation(confirmationInProgress.value?.phoneNumber ?: EMPTY, state.timeToRepeat ?: 0)
                    }
                    ConfirmationTransport.MTS_SIM_PUSH -> {
                        // With MTS_SIM_PUSH no code screen is shown: the confirmation screen is
                        // left and progress stays on.
                        navigator.leaveConfirmation()
                        updateConfirmationInProgress { it.copy(inProgress = true) }
                    }
                    else -> {
                        SLog.v(TAG, "[applyConfirmationState] unsupported transport")
                    }
                }
            }
            ConfirmationStatus.SUCCESS -> {
                SLog.v(TAG, "[applyConfirmationState] confirmed")
                // reset runs first, so progress and the code-sent flag are already cleared when
                // observers react to the success event.
                reset()
                showTfaSuccess.call()
            }
            ConfirmationStatus.SESSION_EXPIRED -> {
                reset()
                confirmationError.value = ConfirmationError.SessionExpired
            }
            else -> {
                SLog.v(TAG, "[applyConfirmationState] unknown status")
            }
        }
    }

    /**
     * Returns the screen to idle after abort, failure, success, expiry and stream errors. It does
     * not touch CONFIRMATION_IS_UNDERWAY_KEY, which only the event handler changes.
     */
    private fun reset() {
        remove(ID_GET_CONFIRMATION_STATE)
        updateCodeSent(false)
        updateConfirmationInProgress { ItemConfirmationInProgress.default }
        navigator.leaveConfirmation()
    }

    /**
     * Called by applyConfirmationState on WAITING_FOR_START, and public so the view can call it as
     * well.
     */
    fun requestConfirmationCode() {
        confirmationInteractor.sendCode()
            .observeOn(uiScheduler)
            .doOnSubscribe { updateCodeSent(true) }
            .subscribe(
                { SLog.d(TAG, "[requestConfirmationCode] succeed") },
                { error ->
                    SLog.e(TAG, "[requestConfirmationCode] failed: %s", error)
                    // Only TooManyCodeRequestsException aborts the session and reports an error;
                    // other failures are only logged.
                    when (error) {
                        is TooManyCodeRequestsException -> {
                            abortConfirmationSession()
                            confirmationError.value = ConfirmationError.TooManyCodeRequests
                        }
                    }
                    // Cleared on any failure, so a later WAITING_FOR_START or a direct call can
                    // request the code again.
                    updateCodeSent(false)
                }
            )
            .run { add(ID_REQUEST_CODE, this) }
    }

    /**
     * The outcome is only logged; the caller reports its own error.
     */
    private fun abortConfirmationSession() {
        confirmationInteractor.abort()
            .observeOn(uiScheduler)
            .subscribe(
                { SLog.d(TAG, "[abortConfirmationSession] aborted") },
                { error -> SLog.d(TAG, "[abortConfirmationSession] failed: %s", error) }
            )
            .run { add(ID_ABORT_CONFIRMATION_SESSION, this) }
    }

    /**
     * Opens a sub-screen when the feature was entered for ChangePassword or AddEmail; any other
     * Profile destination leaves the screen as it is.
     */
    fun checkDestination() {
        when (destination) {
            is FeatureDestination.Profile.ChangePassword -> {
                navigator.navigateToChangePassword()
            }
            is FeatureDestination.Profile.AddEmail -> {
                navigator.navigateToAddEmail(true)
            }
            else -> Unit
        }
    }

    /**
     * Keeps the in-memory flag and its saved copy in step, so the check in applyConfirmationState
     * survives recreation.
     */
    private fun updateCodeSent(codeSent: Boolean) {
        codeRequestSent.set(codeSent)
        state[CODE_SENT_KEY] = codeSent
    }

    /**
     * Applies transform to the current item, or to the default when none is set. It then publishes
     * the result and saves it under CONFIRMATION_IN_PROGRESS_KEY, so the item must be a type
     * SavedStateHandle can store.
     */
    private fun updateConfirmationInProgress(transform: (ItemConfirmationInProgress) -> ItemConfirmationInProgress) {
        val new = transform(confirmationInProgressInternal.value ?: ItemConfirmationInProgress.default)
        confirmationInProgressInternal.setDistinctValue(new)
        state[CONFIRMATION_IN_PROGRESS_KEY] = new
    }
}
