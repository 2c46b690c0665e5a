/*
 * Keeps one two-factor confirmation session for the SDK, mirrors it in cache storage, and drives
 * code sending, code validation and status polling through the SlidConfirmService that matches the
 * session's operation. A session arrives from the provider stream subscribed in init, or from the
 * cache via restoreSession. Either path takes the slot only while it holds
 * ConfirmationSessionEmpty, then picks the TFA or contact service. sendCode, validateCode and
 * observeState read that slot and service, map library errors to domain exceptions, and on
 * success, expiry, abort or failure clear both the slot and the cached copy. Callers follow these
 * transitions through confirmationEvent.
 */
package ru.bravania.sdk.confirmation.data

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slid.SlidClient
import ru.bravania.lib.slid.api.SlidConfirmService
import ru.bravania.lib.slid.model.None
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.confirmation.domain.ConfirmationRepository
import ru.bravania.sdk.confirmation.domain.exception.SessionExpiredException
import ru.bravania.sdk.confirmation.domain.exception.UnauthorizedException
import ru.bravania.sdk.confirmation.domain.model.ConfirmationAborted
import ru.bravania.sdk.confirmation.domain.model.ConfirmationEvent
import ru.bravania.sdk.confirmation.domain.model.ConfirmationFailed
import ru.bravania.sdk.confirmation.domain.model.ConfirmationFinished
import ru.bravania.sdk.confirmation.domain.model.ConfirmationRequired
import ru.bravania.sdk.confirmation.domain.model.ConfirmationSession
import ru.bravania.sdk.confirmation.domain.model.ConfirmationSessionEmpty
import ru.bravania.sdk.confirmation.domain.model.ConfirmationSessionImpl
import ru.bravania.sdk.confirmation.domain.model.ConfirmationState
import ru.bravania.sdk.confirmation.domain.model.ConfirmationStatus
import ru.bravania.sdk.confirmation.domain.model.Operation
import ru.bravania.lib.slid.exception.SlidDDOSBanException
import ru.bravania.lib.slid.exception.SlidInvalidConfirmationCodeException
import ru.bravania.lib.slid.exception.SlidServiceUnavailableException
import ru.bravania.lib.slid.exception.SlidSessionExpiredException
import ru.bravania.lib.slid.exception.SlidTooManyCodeRequestsException
import ru.bravania.lib.slid.exception.SlidUnauthorizedException
import ru.bravania.lib.slid.model.contact.Contact
import ru.bravania.lib.slid.model.contact.ContactType
import ru.bravania.sdk.confirmation.domain.exception.DDOSBanException
import ru.bravania.sdk.confirmation.domain.exception.InvalidConfirmationCodeException
import ru.bravania.sdk.confirmation.domain.exception.ServiceUnavailableException
import ru.bravania.sdk.confirmation.domain.exception.TooManyCodeRequestsException
import ru.bravania.sdk.confirmation.domain.model.WebSocketConnectionInfoEmpty
import ru.bravania.sdk.confirmation.domain.model.WebSocketConnectionInfoImpl

/**
 * Incoming calls may run on any thread; scheduler is used only in observeOn, so it decides where
 * results of observeState, sendCode and validateCode are delivered.
 */
internal class ConfirmationRepositoryImpl(
    private val slidClient: SlidClient,
    private val confirmationSessionProvider: ConfirmationSessionProvider,
    private val confirmationFinishedEmitter: ConfirmationFinishedEmitter,
    private val confirmationStateLooper: ConfirmationStateLooperWrapper,
    private val cacheStorage: CacheStorage,
    private val scheduler: Scheduler
) : ConfirmationRepository {

    /**
     * A PublishSubject keeps nothing, so an event emitted while no one subscribes is lost.
     */
    private val confirmationEventSubject: PublishSubject<ConfirmationEvent> = PublishSubject.create()
    /**
     * ConfirmationSessionEmpty marks the free slot; starting paths compareAndSet against it, so
     * when two sessions race, only the first is kept.
     */
    private val confirmationSession: AtomicReference<ConfirmationSession> =
        AtomicReference(ConfirmationSessionEmpty)
    /**
     * Set next to the session slot; reset, abort, success and failure leave it in place, and the
     * next session overwrites it.
     */
    private val confirmationService: AtomicReference<SlidConfirmService> = AtomicReference()

    /**
     * With LATEST, a slow subscriber skips intermediate events and gets only the newest one.
     */
    override val confirmationEvent: Flowable<ConfirmationEvent> =
        confirmationEventSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * The getter asks the looper on each read.
     */
    override val confirmationState: Flowable<ConfirmationState>
        get() = confirmationStateLooper.getState()

    init {
        // The subscription is never disposed, so every session the provider emits, for the life of
        // this object, goes through onConfirmationRequired.
        confirmationSessionProvider.session
            .doOnNext(::onConfirmationRequired)
            .subscribe()
    }

    /**
     * Checks and restores confirmation session saved in the cache (if exists) 
     * and changes session repository state accordingly.
     *
     * Does nothing if session already existing in state or cache is empty.
     */
    override fun restoreSession() {
        val session: ConfirmationSessionImpl? = getCachedSession()
        if (session == null) {
            SLog.v(TAG, "[restoreSession] no cached session to restore")
            return
        }
        SLog.v(TAG, "[restoreSession] cached session found: %s", session)
        // The compareAndSet keeps a restored session from replacing a live one; unlike
        // onConfirmationRequired, a restore emits no ConfirmationRequired and does not rewrite the
        // cache.
        val isChanged: Boolean = confirmationSession.compareAndSet(ConfirmationSessionEmpty, session)
        if (isChanged) {
            // restore confirmation service
            val service: SlidConfirmService = when (session.operation) {
                // This mapping must match the one in onConfirmationRequired, or a restored session
                // would talk to a different service than the original.
                Operation.AUTH -> slidClient.getTfa()
                Operation.ADD_CONTACT -> slidClient.getContact()
            }
            confirmationService.set(service)
            SLog.v(TAG, "[restoreSession] session restored")
        } else {
            SLog.v(TAG, "[restoreSession] skipped: there is ongoing session already")
        }
    }

    override fun onConfirmationRequired(session: ConfirmationSessionImpl) {
        // When a session is already open, the new one is dropped with only a log line; it is
        // neither cached nor announced.
        val isChanged: Boolean = confirmationSession.compareAndSet(ConfirmationSessionEmpty, session)
        if (isChanged) {
            SLog.v(TAG, "[onConfirmationRequired] new confirmation session: %s", session)
            // Caching first lets restoreSession recover this session after a restart.
            setCachedSession(session)
            // init SlidConfirmService for session
            val service: SlidConfirmService = when (session.operation) {
                Operation.AUTH -> slidClient.getTfa()
                Operation.ADD_CONTACT -> slidClient.getContact()
            }
            // The service is stored before the event, so a listener that calls sendCode at once
            // finds it set.
            confirmationService.set(service)
            // emit the event that confirmation is required
            confirmationEventSubject.onNext(ConfirmationRequired(session))
        } else {
            SLog.v(TAG, "[onConfirmationRequired] skipped: previous confirmation session has not been finished")
        }
    }

    override fun abort(): Completable {
        // fromCallable defers the work: nothing is cleared or emitted until the Completable is
        // subscribed.
        return Completable.fromCallable {
            removeCachedSession()
            confirmationSession.set(ConfirmationSessionEmpty)
            confirmationEventSubject.onNext(ConfirmationAborted)
        }
    }

    override fun reset(): Completable {
        // Clears the same state as abort but emits no event, so listeners are not told.
        return Completable.fromCallable {
            removeCachedSession()
            confirmationSession.set(ConfirmationSessionEmpty)
        }
    }

    /**
     * Observes the status of confirmation session in a loop and emits the current status
     * @return flowable publisher of the confirmation session statuses
     */
    override fun observeState(): Flowable<ConfirmationState> {
        val service: SlidConfirmService? = confirmationService.get()
        // A slot holding ConfirmationSessionEmpty fails the cast and yields null.
        val session: ConfirmationSessionImpl? = confirmationSession.get() as? ConfirmationSessionImpl
        if (session == null) {
            return Flowable.error(IllegalStateException("Confirmation session is unknown"))

        }
        // session is captured here, so the id given to emitter later is this session's, even if
        // the slot changes meanwhile.
        return confirmationStateLooper.startConfirmationSession(session.id, service!!)
            // deliver states on the given scheduler
            .observeOn(scheduler)
            .doOnSubscribe {
                SLog.d(TAG, "[observeState] sessionId: %s, operation: %s", session.id, session.operation)
            }
            .doFinally {
                SLog.d(TAG, "[observeState] finished")
            }
            .doOnNext { state ->
                SLog.d(TAG, "[observeState] state: %s", state)
                // react to final statuses
                when (state.status) {
                    // Order: listeners get ConfirmationFinished, then the cache and slot are
                    // cleared, then the emitter receives the id. So a listener running
                    // synchronously on the event still sees the old session in the slot.
                    ConfirmationStatus.SUCCESS -> {
                        confirmationEventSubject.onNext(ConfirmationFinished)
                        removeCachedSession()
                        confirmationSession.set(ConfirmationSessionEmpty)
                        confirmationFinishedEmitter.emit(session.id)
                    }

                    // Expiry frees the slot without any event; any other status passes through
                    // unchanged.
                    ConfirmationStatus.SESSION_EXPIRED -> {
                        removeCachedSession()
                        confirmationSession.set(ConfirmationSessionEmpty)
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
            .onErrorResumeNext { throwable: Throwable ->
                Flowable.error(throwable.mapToDomainError())
            }
            .doOnError { e ->
                SLog.e(TAG, "[observeState] failed: %s", e)
                // Errors are mapped before this step, so onConfirmationFailed receives the domain
                // exception. Any error here ends the session, unlike sendCode and validateCode.
                onConfirmationFailed(e)
            }
    }

    /**
     * Sends the confirmation code to the user by given delivery [supportedTransports].
     * @param supportedTransports list of delivery transports, required for code sending.
     * @return [Completable]
     */
    override fun sendCode(supportedTransports: List<String>): Completable {
        // Same guard as observeState: with no session, nothing is sent and the Completable fails.
        val session: ConfirmationSessionImpl? = confirmationSession.get() as? ConfirmationSessionImpl
        if (session == null) {
            return Completable.error(IllegalStateException("Confirmation session is unknown"))
        }
        // Calls the private overload; its None result is dropped by ignoreElement.
        return sendCode(session.id, supportedTransports)
            .observeOn(scheduler)
            .ignoreElement()
            .onErrorResumeNext { Completable.error(it.mapToDomainError()) }
            .doOnSubscribe {
                SLog.d(
                    TAG,
                    "[sendCode] sessionId: %s, operation: %s, supportedTransports: %s",
                    session.id,
                    session.operation,
                    supportedTransports
                )
            }
            .doOnComplete {
                SLog.d(TAG, "[sendCode] completed")
            }
            .doOnError { e ->
                SLog.e(TAG, "[sendCode] failed: %s", e)
                // Only these two errors end the session; invalid code, too many requests, ban or
                // service outage leave it open so the user can retry.
                if (e is SessionExpiredException || e is UnauthorizedException) {
                    onConfirmationFailed(e)
                }
            }
    }

    private fun sendCode(sessionId: String, supportedTransports: List<String>): Single<None> {
        // An IllegalStateException from here is not a Slid exception, so mapToDomainError passes
        // it through unchanged.
        val service: SlidConfirmService = confirmationService.get()
            ?: return Single.error(IllegalStateException("Confirmation service is not initialized"))
        return service.sendConfirmationCode(sessionId, supportedTransports)
    }

    /**
     * Sends received confirmation [code] for validation.
     * @param code confirmation code
     * @return [Completable]
     */
    override fun validateCode(code: String): Completable {
        val session: ConfirmationSessionImpl? = confirmationSession.get() as? ConfirmationSessionImpl
        if (session == null) {
            return Completable.error(IllegalStateException("Confirmation session is unknown"))
        }
        // Same pipeline as sendCode: deliver on scheduler, map errors, end the session only on
        // expiry or unauthorized.
        return validateCode(session.id, code)
            .observeOn(scheduler)
            .ignoreElement()
            .onErrorResumeNext { Completable.error(it.mapToDomainError()) }
            .doOnSubscribe {
                SLog.d(TAG, "[validateCode] sessionId: %s, operation: %s", session.id, session.operation)
            }
            .doOnComplete {
                SLog.d(TAG, "[validateCode] completed")
            }
            .doOnError { e ->
                SLog.e(TAG, "[validateCode] failed: %s", e)
                // An InvalidConfirmationCodeException keeps the session, so the user can enter
                // another code while attempts remain.
                if (e is SessionExpiredException || e is UnauthorizedException) {
                    onConfirmationFailed(e)
                }
            }
    }

    private fun validateCode(sessionId: String, code: String): Single<None> {
        val service: SlidConfirmService = confirmationService.get()
            ?: return Single.error(IllegalStateException("Confirmation service is not initialized"))
        return service.validateConfirmationCode(sessionId, code)
    }

    override fun isAsyncTfaMethodUsed(): Single<Boolean> {
        return Single.fromCallable {
            // A missing key reads as false, so before the first setAsyncTfaMethodUsed this returns
            // false.
            cacheStorage.getTyped<Boolean>(ASYNC_2FA_METHOD_USED_FLAG_KEY, Boolean::class.java) ?: false
        }.doOnSuccess {
            SLog.d(TAG, "[isAsyncTfaMethodUsed] used: %s", it)
        }
    }

    override fun setAsyncTfaMethodUsed(): Completable {
        return Completable.fromCallable {
            // Only true is ever written; nothing in this class clears the flag.
            cacheStorage.putTyped(ASYNC_2FA_METHOD_USED_FLAG_KEY, true)
        }.doOnComplete {
            SLog.d(TAG, "[setAsyncTfaMethodUsed] completed")
        }
    }

    /**
     * Shared failure path: cache and slot are cleared before ConfirmationFailed is emitted, so a
     * listener that starts a new session finds the slot free.
     */
    private fun onConfirmationFailed(cause: Throwable) {
        removeCachedSession()
        confirmationSession.set(ConfirmationSessionEmpty)
        confirmationEventSubject.onNext(ConfirmationFailed(cause))
    }

    private fun getCachedSession(): ConfirmationSessionImpl? {
        // A missing key gives null, and restoreSession then does nothing.
        val session: ConfirmationSessionImpl? = cacheStorage.getTyped<ConfirmationSessionEntity>(
            CURRENT_CONFIRMATION_SESSION_KEY,
            ConfirmationSessionEntity::class.java
        )?.toDomain()
        SLog.d(TAG, "[getCachedSession] session: %s", session)
        return session
    }

    private fun setCachedSession(session: ConfirmationSessionImpl) {
        SLog.d(TAG, "[setCachedSession] session: %s", session)
        // Stored as an entity; see toEntity for what survives.
        cacheStorage.putTyped(CURRENT_CONFIRMATION_SESSION_KEY, session.toEntity())
    }

    private fun removeCachedSession() {
        SLog.d(TAG, "[removeCachedSession] no args")
        cacheStorage.remove(CURRENT_CONFIRMATION_SESSION_KEY)
    }

    companion object {
        private val TAG: String = "ConfirmationRepository"

        /**
         * The single key that get, set and remove share, so at most one session is cached at a
         * time.
         */
        private val CURRENT_CONFIRMATION_SESSION_KEY: String = "currentSession"
        private val ASYNC_2FA_METHOD_USED_FLAG_KEY: String = "asyncTfaMethodUsed"
    }
}

private const val CURRENT_SESSION_KEY = "currentSession"
private const val ASYNC_TFA_METHOD_USED_KEY = "asyncTfaMethodUsed"

/**
 * True when at least one contact is both confirmed and of type email; an empty list gives false.
 */
fun List<Contact>.hasConfirmedEmail(): Boolean =
    any { it.isConfirmed && it.type == ContactType.email }

/**
 * mapToDomainError is top-level and cannot reach the companion's private TAG, so it logs with this
 * one.
 */
private const val TAG = "ConfirmationRepository"

/**
 * Only WebSocketConnectionInfoImpl is kept; any other kind, WebSocketConnectionInfoEmpty included,
 * is stored as null.
 */
private fun ConfirmationSessionImpl.toEntity(): ConfirmationSessionEntity =
    ConfirmationSessionEntity(
        id = id,
        contact = contact,
        webSocketConnectionInfo = webSocketConnectionInfo as? WebSocketConnectionInfoImpl,
        operation = operation
    )

/**
 * A null connection info comes back as WebSocketConnectionInfoEmpty, so an Empty that was cached
 * and restored stays Empty.
 */
private fun ConfirmationSessionEntity.toDomain(): ConfirmationSessionImpl =
    ConfirmationSessionImpl(
        id = id,
        contact = contact,
        webSocketConnectionInfo = webSocketConnectionInfo ?: WebSocketConnectionInfoEmpty,
        operation = operation
    )

/**
 * Each known Slid exception becomes its domain counterpart with the same message; invalid codes
 * also carry attemptsLeft. Any other throwable, IllegalStateException included, is returned as is.
 */
private fun Throwable.mapToDomainError(): Throwable {
    val error = when (this) {
        is SlidUnauthorizedException -> {
            UnauthorizedException(message)
        }
        is SlidSessionExpiredException -> {
            SessionExpiredException(message)
        }
        is SlidDDOSBanException -> {
            DDOSBanException(message)
        }
        is SlidTooManyCodeRequestsException -> {
            TooManyCodeRequestsException(message)
        }
        is SlidInvalidConfirmationCodeException -> {
            InvalidConfirmationCodeException(message, attemptsLeft)
        }
        is SlidServiceUnavailableException -> {
            ServiceUnavailableException(message)
        }
        else -> this
    }

    // The original throwable is logged, not the mapped one.
    SLog.e(TAG, "[mapToDomainError] error: %s", this)

    return error
}
