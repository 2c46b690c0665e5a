/*
 * Holds the app's lock state as a stream and moves it between unlocked, locked and
 * session-expired. Auth, session and restricted-feature callbacks change it, and so do save,
 * unlock and lock. Each of these either reads the repository's lifecycle, lock or lockout records
 * and then publishes a new state, or publishes one directly. The last state stays readable through
 * states.value, and save, unlock and the feature callbacks check it before acting. Unlock counts
 * failed attempts per scope and input type, and blocks further tries for a timeout once the
 * configured maximum is reached.
 */
package ru.bravania.sdk.security.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.lib.std.reactive.execute
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.common.auth.AuthListener
import ru.bravania.sdk.common.session.SessionListener
import ru.bravania.sdk.security.domain.exception.AlreadyUnlockedException
import ru.bravania.sdk.security.domain.exception.CannotSaveWhenLockedException
import ru.bravania.sdk.security.domain.exception.NoLockFoundForFingerprintException
import ru.bravania.sdk.security.domain.exception.TooManyAttemptsException
import ru.bravania.sdk.security.domain.exception.UnlockByFingerprintFailedException
import ru.bravania.sdk.security.domain.exception.UnlockFailedException
import ru.bravania.sdk.security.domain.model.Lock
import ru.bravania.sdk.security.domain.model.LockDisabled
import ru.bravania.sdk.security.domain.model.LockEnabled
import ru.bravania.sdk.security.domain.model.LockInputFingerprint
import ru.bravania.sdk.security.domain.model.LockInputAccountPassword
import ru.bravania.sdk.security.domain.model.LockInputHasContent
import ru.bravania.sdk.security.domain.model.LockInputPattern
import ru.bravania.sdk.security.domain.model.LockInputUnlocker
import ru.bravania.sdk.security.domain.model.LockPattern
import ru.bravania.sdk.security.domain.model.LockScope
import ru.bravania.sdk.security.domain.model.LockoutLast
import ru.bravania.sdk.security.domain.model.LockoutNone
import ru.bravania.sdk.security.domain.model.SecurityInput
import ru.bravania.sdk.security.domain.model.SecurityInputFingerprint
import ru.bravania.sdk.security.domain.model.SecurityInputLockable
import ru.bravania.sdk.security.domain.model.SecurityInputOneTimeSession
import ru.bravania.sdk.security.domain.model.SecurityInputUnlocked
import ru.bravania.sdk.security.domain.model.SecurityState
import ru.bravania.sdk.security.domain.model.SecurityStateLockable
import ru.bravania.sdk.security.domain.model.SecurityStateLocked
import ru.bravania.sdk.security.domain.model.SecurityStateSessionExpired
import ru.bravania.sdk.security.domain.model.SecurityStateUnlocked

private const val TAG = "SecurityInteractor"

/**
 * Each save publishes a state that matches what it just wrote. The listener callbacks, by
 * contrast, publish states without touching the repository.
 */
class SecurityInteractorImpl(
    private val timeProvider: TimeProvider,
    private val repository: SecurityRepository,
    private val config: SecurityConfig,
    private val scheduler: Scheduler
) : SecurityInteractor, SessionListener, SecurityListener, AuthListener {

    /**
     * Its only key is 1, which holds the pending app-lock timer from onSessionStopped until
     * onSessionStarted removes it.
     */
    private val disposables: Disposables = Disposables()
    /**
     * Starts unlocked with keepAlive true and no lock, so subscribers get a state before restore
     * has read the repository.
     */
    private val states: BehaviorSubject<SecurityState> =
        BehaviorSubject.createDefault(SecurityStateUnlocked(
            true,
            LockDisabled
        )
        )

    /**
     * LATEST keeps only the newest state for a slow subscriber, which is enough because each state
     * replaces the one before it.
     */
    override val state: Flowable<SecurityState> =
        states
            .toFlowable(BackpressureStrategy.LATEST)

    /**
     * Runs during construction, so the first repository read of the app-scope lifecycle and lock
     * starts as soon as the object exists.
     */
    init {
        restore()
    }

    /**
     * Errors are dropped here because lock already logs them; in that case the default unlocked
     * state stays in place.
     */
    private fun restore() {
        SLog.d(TAG, "[restore] no args")
        lock(LockScope.APP)
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Any input is rejected unless the current state is Unlocked, so a lock can be changed only
     * after it has been opened. The state is read inside defer, so the check runs at subscription
     * time on the scheduler, not when the Completable is built.
     */
    override fun save(input: SecurityInput): Completable = Completable.defer {
        SLog.d(TAG, "[save] input: %s", input)
        val state = states.value
        if (state !is SecurityStateUnlocked) {
            SLog.w(TAG, "[save] rejected (state is not Unlocked): %s", state)
            return@defer Completable.error(CannotSaveWhenLockedException())
        }
        when (input) {
            is SecurityInputOneTimeSession -> {
            // Stores a Lifecycle built with false and clears the lock, so the published state has
            // keepAlive false. A later app-scope lock then turns it into SessionExpired.
            repository.saveLifecycle(
                Lifecycle(
                    false
                )
            )
                .andThen(repository.saveLock(LockDisabled))
                .doOnComplete {
                    states.publish(SecurityStateUnlocked(false, LockDisabled))
                }
            }
            is SecurityInputUnlocked -> {
                repository.saveLifecycle(
                    Lifecycle(
                        true
                    )
                )
                    .andThen(repository.saveLock(LockDisabled))
                    .doOnComplete {
                        states.publish(SecurityStateUnlocked(true, LockDisabled))
                    }
            }
            is SecurityInputLockable -> {
                // The lifecycle is saved before the lock input is inspected. Because of that, an
                // account-password input fails after the Lifecycle(true) write has already
                // completed.
                repository.saveLifecycle(
                    Lifecycle(
                        true
                    )
                )
                    .andThen(Completable.defer {
                        when (val lock = input.lock) {
                            is LockInputHasContent -> {
                                // The fingerprint flag comes from the outer SecurityInputLockable,
                                // not from the lock input, and is folded into the stored domain
                                // lock.
                                val domainLock = mapToDomain(lock, input.useFingerprint)
                                repository.saveLock(domainLock)
                                    .doOnComplete {
                                        states.publish(SecurityStateUnlocked(true, domainLock))
                                    }
                            }
                            // The account password has no content to store as a lock.
                            is LockInputAccountPassword -> Completable.error(IllegalStateException("[setLock] no lock content: $lock"))
                        }
                    })
            }
            is SecurityInputFingerprint -> {
                // Only toggles the fingerprint flag on the stored lock and keeps its other fields.
                // With no stored lock there is nothing to attach a fingerprint to, so the save
                // fails with NoLockFoundForFingerprintException.
                repository.readLock().flatMapCompletable { domainLock ->
                    when(domainLock) {
                        is LockDisabled -> Completable.error(NoLockFoundForFingerprintException())
                        is LockEnabled -> {
                            repository.saveLifecycle(
                                Lifecycle(
                                    true
                                )
                            )
                                .andThen(repository.saveLock(domainLock.copy(useFingerprint = input.useFingerprint)))
                                .doOnComplete {
                                    states.publish(SecurityStateUnlocked(true, domainLock.copy(useFingerprint = input.useFingerprint)))
                                }
                        }
                    }
                }

            }
        }
    }.subscribeOn(scheduler)

    /**
     * Only a Locked state can be unlocked. The failed-attempt record is read per lock scope and
     * per input type, so failures counted for one kind of input do not block another.
     */
    override fun unlock(input: LockInputUnlocker): Completable = Completable.defer {
        val state = states.value
        if (state !is SecurityStateLocked) {
            SLog.w(TAG, "[unlock] rejected (state is not Locked): %s", state)
            return@defer Completable.error(AlreadyUnlockedException())
        }
        SLog.v(TAG, "[unlock] state: %s", state)
        val lockoutType = input.mapToLockInputType()
        repository.readLockout(state.scope, lockoutType)
            .flatMapCompletable { lockout ->
                SLog.v(TAG, "[unlock] lockout: %s", lockout)
                // Times are kept in whole seconds, so config.lockoutTimeout is compared in seconds
                // as well.
                val now = TimeUnit.MILLISECONDS
                    .toSeconds(timeProvider.now)
                    .toInt()
                // With no LockoutLast stored, lastAttemptTime equals now, so elapsedTime is 0 and
                // failedAttemptCount is 0, and the lockout check cannot trigger.
                val lastAttemptTime = (lockout as? LockoutLast)?.lastAttemptTime ?: now
                val failedAttemptCount = (lockout as? LockoutLast)?.failedAttemptCount ?: 0
                val elapsedTime = now - lastAttemptTime
                SLog.v(
                    TAG,
                    "[unlock] failedAttemptCount: %s, elapsedTime: %s",
                    failedAttemptCount,
                    elapsedTime
                )

                // a denied fingerprint fails without counting as a failed attempt
                if (input is LockInputFingerprint && !input.accessGranted) {
                    // Returns before the lockout check, so a denied fingerprint gets this error
                    // even during a lockout and never writes a lockout record.
                    return@flatMapCompletable Completable.error(UnlockByFingerprintFailedException)
                }

                // too many attempts check
                if (failedAttemptCount >= config.maxAttemptCount) {
                    // Example: with maxAttemptCount 5, lockoutTimeout 30, count 5 and elapsedTime
                    // 10, the error carries 20 seconds remaining. Once elapsedTime reaches 30, the
                    // input is checked again.
                    if (elapsedTime < config.lockoutTimeout) {
                        SLog.w(TAG, "[unlock] rejected (too many attempts)")
                        return@flatMapCompletable Completable.error(
                            TooManyAttemptsException(
                                (config.lockoutTimeout - elapsedTime)
                            )
                        )
                    }
                }

                // unlocking
                when (input.openCompat(state.lock)) {
                    // The pattern hash is migrated before the lock is reread, so the published
                    // Unlocked state holds the rewritten lock. The new state is published before
                    // the lockout reset is saved, and keepAlive is carried over from the locked
                    // state.
                    true -> input.fixPatternHash(state.lock)
                        .andThen(repository.readLock())
                        .flatMapCompletable { lock ->
                            SLog.d(TAG, "[unlock] lock is open")
                            states.publish(SecurityStateUnlocked(state.keepAlive, lock))
                            repository.saveLockout(LockoutNone)
                        }
                    false -> {
                        SLog.w(
                            TAG,
                            "[unlock] rejected (input does not match to lock): input=%s, lock=%s",
                            input,
                            state.lock
                        )
                        // After an expired lockout the count starts over. Example: count 5 with
                        // elapsedTime 40 against a timeout of 30 becomes 0, then 1, which gives
                        // UnlockFailedException. Count 4 with max 5 becomes 5, which raises
                        // TooManyAttemptsException with the full timeout.
                        val newFailedAttemptCount =
                            failedAttemptCount
                                .let { c ->
                                    if (c >= config.maxAttemptCount && elapsedTime >= config.lockoutTimeout) {
                                        0
                                    } else {
                                        c
                                    }
                                }
                                .inc()
                        val error =
                            if (newFailedAttemptCount >= config.maxAttemptCount) TooManyAttemptsException(
                                config.lockoutTimeout
                            )
                            else UnlockFailedException
                        SLog.w(
                            TAG,
                            "[unlock] newFailedAttemptCount: %s, error: %s",
                            newFailedAttemptCount,
                            error
                        )
                        // The record stores now as the last attempt time, so the next lockout
                        // window is measured from this failure. The error is emitted only after
                        // the write completes.
                        repository.saveLockout(
                            LockoutLast(
                                newFailedAttemptCount,
                                now,
                                state.scope,
                                lockoutType
                            )
                        )
                            .andThen(Completable.error(error))
                    }
                }
            }
            .doOnError { error ->
                SLog.e(TAG, "[unlock] failed: %s", error)
            }
    }.subscribeOn(scheduler)

    /**
     * The public lock always uses app scope. Feature scope is reached only through
     * onRestrictedFeatureEnter.
     */
    override fun lock(): Completable = lock(LockScope.APP)

    /**
     * The inner when rebinds lock to the stored lock, shadowing the lambda parameter that holds
     * both lifecycle and lock.
     */
    @Suppress("NAME_SHADOWING")
    private fun lock(scope: LockScope): Completable {
        // observeOn moves the state publishing onto the scheduler, whatever thread the repository
        // answers on. The Single's value is dropped once the state has been published.
        return repository.readLifecycleLock(scope)
            .observeOn(scheduler)
            .doOnSubscribe {
                SLog.v(TAG, "[lock] scope: %s", scope)
            }
            .doOnSuccess { lock ->
                SLog.d(TAG, "[lock] succeed[%s]: %s", scope, lock)
                // With keepAlive true, the stored lock decides the state: a disabled lock gives
                // Unlocked, an enabled one gives Locked for the requested scope.
                val keepAlive = lock.lifecycle.keepAlive
                states.publish(
                    if (keepAlive) {
                        when (val lock = lock.lock) {
                            is LockDisabled -> SecurityStateUnlocked(
                                keepAlive,
                                lock
                            )
                            is LockEnabled -> SecurityStateLocked(
                                keepAlive,
                                lock,
                                scope
                            )
                        }
                    } else {
                        // With keepAlive false, app scope ends the session regardless of the lock.
                        // Feature scope falls back to the same lock-based choice as keepAlive
                        // true.
                        when (scope) {
                            LockScope.APP -> SecurityStateSessionExpired
                            LockScope.FEATURE -> {
                                when (val lock = lock.lock) {
                                    is LockDisabled -> SecurityStateUnlocked(
                                        keepAlive,
                                        lock
                                    )
                                    is LockEnabled -> SecurityStateLocked(
                                        keepAlive,
                                        lock,
                                        scope
                                    )
                                }
                            }
                        }
                    }
                )
            }
            .doOnError { error -> SLog.e(TAG, "[lock] failed[%s]: %s", scope, error) }
            .ignoreElement()
    }

    override fun getCurrentLock(): Single<Lock> =
        repository
            .readLock()

    /**
     * True only when a lock is enabled and also has the fingerprint flag set. A disabled lock
     * always gives false.
     */
    override fun isBiometricsEnabled(): Single<Boolean> =
        repository
            .readLock()
            .map { lock ->
                lock is LockEnabled && lock.useFingerprint
            }

    // AuthListener
    override fun onAuthenticated() = scheduler.execute {
        SLog.d(TAG, "[onAuthenticated] no args")
        // Resets the published state only; the stored lifecycle and lock are left unchanged.
        states.publish(SecurityStateUnlocked(true, LockDisabled))
    }

    override fun onUnauthenticated() = scheduler.execute {
        SLog.d(TAG, "[onUnauthenticated] no args")
        // Publishes the same unlocked state as onAuthenticated, and the repository is again left
        // untouched.
        states.publish(SecurityStateUnlocked(true, LockDisabled))
    }

    // SessionListener
    override fun onSessionStarted() = scheduler.execute {
        SLog.d(TAG, "[onSessionStarted] no args")
        // Key 1 is the slot onSessionStopped fills with its delayed app lock, so a session resumed
        // in time drops that pending lock.
        disposables.remove(1)
    }

    // SecurityListener
    override fun onRestrictedFeatureEnter() = scheduler.execute {
        SLog.d(TAG, "[onRestrictedFeatureEnter] no args")
        // Otherwise a feature lock would overwrite whatever scope the current lock has.
        val state = states.value
        // A feature lock must not replace an existing lock, in particular an app-scope one,
        // nor an expired session.
        if (state is SecurityStateLocked || state is SecurityStateSessionExpired) {
            SLog.w(TAG, "[onRestrictedFeatureEnter] rejected (state is already Locked or SessionExpired): %s", state)
            return@execute
        }
        lock(LockScope.FEATURE)
            .onErrorComplete()
            .subscribe()
    }

    override fun onRestrictedFeatureLeave() = scheduler.execute {
        SLog.d(TAG, "[onRestrictedFeatureLeave] no args")
        val state = states.value
        // Only lockable states can leave a feature. A Locked state whose scope is not FEATURE is
        // rejected, so leaving a feature cannot lift an app lock.
        if (state !is SecurityStateLockable) {
            SLog.w(TAG, "[onRestrictedFeatureLeave] rejected (state is no Lockable): %s", state)
            return@execute
        }
        if (state is SecurityStateLocked && state.scope != LockScope.FEATURE) {
            SLog.w(TAG, "[onRestrictedFeatureLeave] rejected (scope is not FEATURE): %s", state)
            return@execute
        }
        // Publishes Unlocked with no lock but keeps keepAlive. The stored lock is not changed.
        states.publish(SecurityStateUnlocked(state.keepAlive, LockDisabled))
    }

    override fun onSessionStopped() = scheduler.execute {
        // lockTimeout is read in seconds and delays the app-scope lock that follows a session
        // stop.
        val lockTimeout = config.lockTimeout
        SLog.d(TAG, "[onSessionStopped] lockTimeout: %s", lockTimeout)
        // Stored under key 1 so that onSessionStarted can remove the timer. Lock errors are
        // dropped after lock has logged them.
        disposables.add(
            1,
            Completable.timer(lockTimeout.toLong(), TimeUnit.SECONDS, scheduler)
                .subscribe { lock(LockScope.APP).onErrorComplete().subscribe() }
        )
    }

    /**
     * A pattern matches either through its deprecated hash or through the regular open check. Any
     * other input type goes straight to open.
     */
    @Deprecated("keep this function until DeprecatedPatternHashException appears on Crashlytics")
    private fun LockInputUnlocker.openCompat(lock: LockEnabled): Boolean {
        return when (this) {
            is LockInputPattern -> {
                val deprecatedHash = this.deprecatedHash
                // Comparing with the deprecated hash lets users whose pattern was stored with the
                // old hashing still unlock.
                if (deprecatedHash == lock.hash) {
                    // a pattern still saved with the deprecated hash opens the lock too
                    SLog.w(
                        TAG,
                        "[openCompat] deprecatedHash: %s, newHash: %s",
                        this.deprecatedHash,
                        this.getHash()
                    )
                    true
                } else {
                    open(lock)
                }
            }
            else -> open(lock)
        }
    }

    @Deprecated("keep this function until DeprecatedPatternHashException appears on Crashlytics")
    @Suppress("DEPRECATION")
    private fun LockInputUnlocker.fixPatternHash(lock: LockEnabled): Completable = Completable.defer {
        when (this) {
            is LockInputPattern -> {
                val deprecatedHash = this.deprecatedHash
                if (deprecatedHash == lock.hash) {
                    val newHash = this.getHash()
                    SLog.w(
                        TAG,
                        "[fixPatternHash] deprecatedHash: %s, newHash: %s",
                        this.deprecatedHash,
                        newHash
                    )
                    SLog.report(DeprecatedPatternHashException)
                    // Rewrites the stored pattern with the new hash and keeps its fingerprint
                    // flag. Later unlocks then succeed through open instead of the deprecated
                    // branch.
                    repository.saveLock(LockPattern(newHash, lock.useFingerprint))
                        .doOnComplete { SLog.w(TAG, "[fixPatternHash] completed") }
                        .doOnError { error -> SLog.e(TAG, "[fixPatternHash] failed: %s", error) }
                } else {
                    // Patterns already stored with the new hash, and every other input type, need
                    // no rewrite.
                    Completable.complete()
                }
            }
            else -> Completable.complete()
        }
    }.subscribeOn(scheduler)

}
