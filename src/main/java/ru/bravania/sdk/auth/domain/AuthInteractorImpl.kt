/*
 * Wraps the auth repository calls in Rx streams that switch to the given scheduler, log failures
 * and, for flows that yield an authentication, push it into one shared state. That state is a
 * BehaviorSubject fed only through publish, both from flow results and from a subscription opened
 * at construction that replays the repository's last authentication and then its events. publish
 * is synchronized and drops a value equal to the current one, so state observers see only changes.
 * Login and code confirmation rewrite a remote-sourced authentication through the private copy
 * extension to record whether the password was weak.
 */
package ru.bravania.sdk.auth.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.auth.domain.model.Authenticated
import ru.bravania.sdk.auth.domain.model.Authentication
import ru.bravania.sdk.auth.domain.model.PasswordValidationWeak
import ru.bravania.sdk.auth.domain.model.SourceRemoteImpl
import ru.bravania.sdk.auth.domain.model.SourceRemoteValidated

internal class AuthInteractorImpl(
    private val repository: AuthRepository,
    private val scheduler: Scheduler
) : AuthInteractor {

    /**
     * Must stay declared above state, because property initializers run in order and
     * subscribeToState can call publish on this subject while state is being initialized.
     */
    private val stateSubject = BehaviorSubject.create<Authentication>()

    override val state: Flowable<Authentication> = subscribeToState()

    override fun registerByEmail(email: String, password: String, captchaSid: String?, captchaCode: String?) = repository
        .registerByEmail(email, password, captchaSid, captchaCode)
        .observeOn(scheduler)
        .doOnError { SLog.e("AuthInteractor", "#registerByEmail; failed: %s", it) }

    override fun confirmRegistration(code: String, captchaSid: String?, captchaCode: String?) = repository
        .confirmRegistration(code, captchaSid, captchaCode)
        .observeOn(scheduler)
        .doOnSuccess(::publish)
        .doOnError { SLog.e("AuthInteractor", "#login; failed: %s", it) }
        .ignoreElement()

    override fun forget(contact: String, captchaSid: String?, captchaCode: String?) = repository
        .forget(contact, captchaSid, captchaCode)
        .observeOn(scheduler)
        .doOnError { SLog.e("AuthInteractor", "#forget; failed: %s", it) }

    /**
     * publish runs on the scheduler thread, like the other flows that publish.
     */
    override fun restore(code: String, password: String, captchaSid: String?, captchaCode: String?) = repository
        .restore(code, password, captchaSid, captchaCode)
        .observeOn(scheduler)
        .doOnSuccess(::publish)
        .doOnError { SLog.e("AuthInteractor", "#restore; failed: %s", it) }
        .ignoreElement()

    override fun login(username: String, password: String, captchaSid: String?, captchaCode: String?, asyncTfaEnabled: Boolean) = repository
        .login(username, password, captchaSid, captchaCode, asyncTfaEnabled)
        .observeOn(scheduler)
        .toFlowable()
        .filter { it is Authenticated }
        // Flags the authentication when any password validation reports a weak password
        .flatMapSingle { authentication ->
            repository
                .validatePassword(password)
                .map { it.any { it is PasswordValidationWeak } }
                .map { weakPassword -> authentication.copy(weakPassword) }
        }
        .doOnNext(::publish)
        .doOnError { SLog.e("AuthInteractor", "#login; failed: %s", it) }
        .ignoreElements()

    /**
     * No observeOn here, so results arrive on whatever thread the repository emits on.
     */
    override fun refreshCaptcha(captchaSid: String) = repository
        .refreshCaptcha(captchaSid)
        .doOnError { SLog.e("AuthInteractor", "#refreshCaptcha; failed: %s", it) }

    /**
     * doOnError sits before observeOn, so the failure is logged on the repository's thread rather
     * than on the scheduler.
     */
    override fun sendCode() = repository
        .sendCode()
        .doOnError { SLog.e("AuthInteractor", "#sendCode; failed: %s", it) }
        .observeOn(scheduler)

    override fun sendCode(contactId: Long) = repository
        .sendCode(contactId)
        .doOnError { SLog.e("AuthInteractor", "#sendCode[%s]; failed: %s", contactId, it) }
        .observeOn(scheduler)

    /**
     * copy(false) marks a remote-sourced authentication as validated with no weak password, as no
     * password is checked on this path.
     */
    override fun confirmCode(code: String) = repository
        .confirmCode(code)
        .map { it.copy(false) }
        .observeOn(scheduler)
        .doOnSuccess(::publish)
        .doOnError { SLog.e("AuthInteractor", "#confirmCode; failed: %s", it) }
        .ignoreElement()

    override fun confirmCode(contactId: Long, code: String) = repository
        .confirmCode(contactId, code)
        .map { it.copy(false) }
        .observeOn(scheduler)
        .doOnSuccess(::publish)
        .doOnError { SLog.e("AuthInteractor", "#confirmCode[%s]; failed: %s", contactId, it) }
        .ignoreElement()

    /**
     * Like refreshCaptcha, this has no observeOn, so the result is delivered on the repository's
     * thread.
     */
    override fun generateOtp() = repository
        .generateOtp()
        .doOnError { SLog.e("AuthInteractor", "#generateOtp; failed: %s", it) }

    override fun loginWithOtp(otp: String) = repository
        .loginWithOtp(otp)
        .observeOn(scheduler)
        .doOnSuccess(::publish)
        .doOnError { SLog.e("AuthInteractor", "#loginWithOtp; failed: %s", it) }
        .ignoreElement()

    /**
     * The repository's post-logout authentication is published like any login result, so state
     * observers see the change.
     */
    override fun logout() = repository
        .logout()
        .observeOn(scheduler)
        .doOnSuccess(::publish)
        .doOnError { SLog.e("AuthInteractor", "#logout; failed: %s", it) }
        .ignoreElement()

    /**
     * Keeps only the first validation result; an empty list makes first() throw, which fails the
     * stream.
     */
    override fun validatePassword(password: String) = repository
        .validatePassword(password)
        .map { it.first() }
        .observeOn(scheduler)

    override fun checkPassword(password: String) = repository
        .checkPassword(password)
        .observeOn(scheduler)

    override fun getSessions() = repository
        .getSessions()
        .observeOn(scheduler)

    // Feeds the last known authentication followed by repository events into the state subject
    private fun subscribeToState(): Flowable<Authentication> {
        // concatWith subscribes to events only after the last-known value completes, so the stored
        // authentication is published before any event.
        repository.getLast()
            .toFlowable()
            .concatWith(repository.getEvents())
            .observeOn(scheduler)
            .doOnNext { SLog.i("AuthInteractor", "#getState; emitted: %s", it) }
            .subscribe(::publish) { SLog.e("AuthInteractor", "#getState; failed: %s", it) }

        // LATEST keeps only the newest state for a slow subscriber, and a new subscriber first
        // receives the current value if one has been published.
        return stateSubject
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Synchronized so the compare and the onNext happen as one step when flows publish from
     * several threads.
     */
    @Synchronized
    private fun publish(authentication: Authentication) {
        // value is null before the first publish, so the first authentication always passes;
        // publishing the same result twice emits it once.
        stateSubject.value.let { old ->
            if (old == authentication) {
                SLog.w("AuthInteractor", "#publish; skip duplicate: %s", authentication)
            } else {
                SLog.i("AuthInteractor", "#publish; %s => %s", old, authentication)
                stateSubject.onNext(authentication)
            }
        }
    }
}

private const val TAG = "AuthInteractor"

/**
 * Only an Authenticated whose source is SourceRemoteImpl is rebuilt, keeping its slidHasEmail and
 * adding the flag; every other authentication is returned unchanged.
 */
private fun Authentication.copy(weakPassword: Boolean): Authentication = when(this) {
    is Authenticated -> when(source) {
        is SourceRemoteImpl -> copy(source = SourceRemoteValidated(weakPassword, slidHasEmail))
        else -> this
    }
    else -> this
}
