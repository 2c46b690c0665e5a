/*
 * Implements the auth repository on two remote clients, SlidClient for login, registration,
 * restore and codes, and SlnetClient, whose sendAppData yields the slnet user id, plus a local
 * AuthDao table that getLast expects to hold at most one row. confirmRegistration, restore, login,
 * confirmCode and loginWithOtp share one chain: a slid call returns the user, sendAppData returns
 * the slnet id, mapToEntity merges both, insertOrReplace stores the entity and the caller gets
 * Authenticated tagged SourceRemoteImpl. Library exceptions become domain exceptions in
 * mapToDomainError. getEvents merges slid, slnet and confirmation streams and deletes the stored
 * rows on every Unauthenticated event.
 */
package ru.bravania.sdk.auth.data

import java.util.Date
import java.util.concurrent.TimeUnit
import ru.bravania.lib.slid.model.contact.Contact
import ru.bravania.lib.slid.model.contact.ContactType
import ru.bravania.lib.slid.model.usersession.SessionResponse
import ru.bravania.lib.slid.model.usersession.UserSessionDescResponse
import ru.bravania.lib.slid.model.usersession.UserSessionResponse
import ru.bravania.sdk.auth.domain.model.AppDescription
import ru.bravania.sdk.auth.domain.model.AppDescriptionEmpty
import ru.bravania.sdk.auth.domain.model.AppDescriptionImpl
import ru.bravania.sdk.auth.domain.model.AppName
import ru.bravania.sdk.auth.domain.model.AppNameEmpty
import ru.bravania.sdk.auth.domain.model.AppNameImpl
import ru.bravania.sdk.auth.domain.model.UserAgent
import ru.bravania.sdk.auth.domain.model.UserAgentEmpty
import ru.bravania.sdk.auth.domain.model.UserAgentImpl
import ru.bravania.sdk.auth.domain.model.UserIp
import ru.bravania.sdk.auth.domain.model.UserIpEmpty
import ru.bravania.sdk.auth.domain.model.UserIpImpl
import ru.bravania.sdk.auth.domain.model.UserSession
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slid.SlidClient
import ru.bravania.lib.slid.auth.AuthenticationCompleted
import ru.bravania.lib.slid.auth.AuthenticationFailed
import ru.bravania.lib.slid.auth.AuthenticationImpl
import ru.bravania.lib.slid.exception.SlidCaptchaErrorException
import ru.bravania.lib.slid.exception.SlidCaptchaIncorrectException
import ru.bravania.lib.slid.exception.SlidCaptchaNeededException
import ru.bravania.lib.slid.exception.SlidCaptchaWrongCredentialsException
import ru.bravania.lib.slid.exception.SlidConfirmationNeededException
import ru.bravania.lib.slid.exception.SlidConfirmationRequiredException
import ru.bravania.lib.slid.exception.SlidDemoException
import ru.bravania.lib.slid.exception.SlidException
import ru.bravania.lib.slid.exception.SlidUnexpectedException
import ru.bravania.lib.slid.exception.SlidUserConfirmCodeAlreadySentException
import ru.bravania.lib.slid.exception.SlidUserConfirmCodeExpiredException
import ru.bravania.lib.slid.exception.SlidUserContactNotFoundOrNotConfirmedException
import ru.bravania.lib.slid.exception.SlidUserInvalidInputException
import ru.bravania.lib.slid.exception.SlidUserInvalidOtpException
import ru.bravania.lib.slid.exception.SlidUserLoginFormatException
import ru.bravania.lib.slid.exception.SlidUserLoginTakenException
import ru.bravania.lib.slid.exception.SlidUserOtpAlreadySentException
import ru.bravania.lib.slid.exception.SlidUserTooManyAttemptsException
import ru.bravania.lib.slid.exception.SlidUserWrongConfirmCodeException
import ru.bravania.lib.slid.exception.SlidUserWrongPasswordException
import ru.bravania.lib.slid.exception.SlidUserWrongUsernameOrPasswordException
import ru.bravania.lib.slid.exception.SlidUsernameBlankException
import ru.bravania.lib.slid.model.user.UserResponse
import ru.bravania.lib.slid.validation.CombinedPasswordValidationException
import ru.bravania.lib.slid.validation.EmptyPasswordException
import ru.bravania.lib.slid.validation.InvalidPasswordLengthException
import ru.bravania.lib.slid.validation.PasswordValidationException
import ru.bravania.lib.slid.validation.ValidationUtils
import ru.bravania.lib.slid.validation.WeakPasswordException
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.auth.SlnetUnauthenticated
import ru.bravania.lib.slnet.exception.SlnetException
import ru.bravania.lib.slnet.model.user.UserIdResponse
import ru.bravania.sdk.auth.data.db.AuthDao
import ru.bravania.sdk.auth.data.db.AuthEntity
import ru.bravania.sdk.auth.domain.AuthRepository
import ru.bravania.sdk.auth.domain.exception.AuthUnexpectedException
import ru.bravania.sdk.auth.domain.exception.CaptchaErrorException
import ru.bravania.sdk.auth.domain.exception.CaptchaIncorrectException
import ru.bravania.sdk.auth.domain.exception.CaptchaNeededException
import ru.bravania.sdk.auth.domain.exception.CaptchaWrongCredentialsException
import ru.bravania.sdk.auth.domain.exception.ConfirmCodeAlreadySentException
import ru.bravania.sdk.auth.domain.exception.ConfirmCodeExpiredException
import ru.bravania.sdk.auth.domain.exception.ConfirmationNeededException
import ru.bravania.sdk.auth.domain.exception.ContactNotFoundOrNotConfirmedException
import ru.bravania.sdk.auth.domain.exception.DemoAuthException
import ru.bravania.sdk.auth.domain.exception.InvalidInputException
import ru.bravania.sdk.auth.domain.exception.InvalidOtpException
import ru.bravania.sdk.auth.domain.exception.NoAuthContactIdException
import ru.bravania.sdk.auth.domain.exception.OtpAlreadySentException
import ru.bravania.sdk.auth.domain.exception.TooManyAttemptsException
import ru.bravania.sdk.auth.domain.exception.UnexpectedException
import ru.bravania.sdk.auth.domain.exception.UserLoginTakenException
import ru.bravania.sdk.auth.domain.exception.UsernameBlankException
import ru.bravania.sdk.auth.domain.exception.UsernameFormatException
import ru.bravania.sdk.auth.domain.exception.WrongConfirmationCodeException
import ru.bravania.sdk.auth.domain.exception.WrongPasswordException
import ru.bravania.sdk.auth.domain.exception.WrongUsernameOrPasswordException
import ru.bravania.sdk.auth.domain.model.Authenticated
import ru.bravania.sdk.auth.domain.model.Authentication
import ru.bravania.sdk.auth.domain.model.Captcha
import ru.bravania.sdk.auth.domain.model.OneTimePassword
import ru.bravania.sdk.auth.domain.model.PasswordValidation
import ru.bravania.sdk.auth.domain.model.PasswordValidationEmpty
import ru.bravania.sdk.auth.domain.model.PasswordValidationFailed
import ru.bravania.sdk.auth.domain.model.PasswordValidationLength
import ru.bravania.sdk.auth.domain.model.PasswordValidationOk
import ru.bravania.sdk.auth.domain.model.PasswordValidationWeak
import ru.bravania.sdk.auth.domain.model.ReasonEmpty
import ru.bravania.sdk.auth.domain.model.ReasonError
import ru.bravania.sdk.auth.domain.model.ReasonLogout
import ru.bravania.sdk.auth.domain.model.SourceLocal
import ru.bravania.sdk.auth.domain.model.SourceRemoteImpl
import ru.bravania.sdk.auth.domain.model.SourceRemoteValidated
import ru.bravania.sdk.auth.domain.model.Unauthenticated
import ru.bravania.sdk.confirmation.data.ConfirmationSessionEmitter
import ru.bravania.sdk.confirmation.data.ConfirmationStateLooperWrapper
import ru.bravania.sdk.confirmation.domain.exception.ConfirmationRequiredException
import ru.bravania.sdk.confirmation.domain.mapper.mapToDomain
import ru.bravania.sdk.confirmation.domain.model.ConfirmationSessionImpl
import ru.bravania.sdk.confirmation.domain.model.ConfirmationStatus
import ru.bravania.sdk.confirmation.domain.model.Operation
import ru.bravania.sdk.confirmation.domain.model.UserDataImpl

/**
 * Fallbacks used by mapToView when a session has no user id or app id.
 */
private const val INVALID_USER_ID = -1L
private const val INVALID_APP_ID = -1
private const val EMPTY = ""
/**
 * Passed as the ttl of the ConfirmationNeededException that restore raises when the account has an
 * auth contact.
 */
private const val DEFAULT_TTL = 60

private const val ASYNC_TFA_FEATURE = "asyncTfa"

/**
 * True when at least one contact is both confirmed and of type email; an empty list gives false.
 * mapToEntity uses it to fill slidHasEmail.
 */
fun List<Contact>.hasConfirmedEmail(): Boolean =
    this.any { it.isConfirmed && it.type == ContactType.email }


/**
 * Converts the slid session list into UserSession values; a null desc or null sessions list yields
 * an empty list. Missing fields get defaults: INVALID_USER_ID and INVALID_APP_ID for the ids, the
 * Empty objects for ip, agent, app name and description, an empty string for token and token id,
 * false for isCurrent. Timestamps are read as seconds, so createTs 90 becomes Date(90000); a
 * missing timestamp becomes the time of mapping.
 */
private fun UserSessionResponse.mapToView(): List<UserSession> =
    desc?.sessions?.map {
        UserSession(
            it.userId ?: INVALID_USER_ID,
            it.appId ?: INVALID_APP_ID,
            it.ip?.let { UserIpImpl(it) } ?: UserIpEmpty,
            it.userAgent?.let { UserAgentImpl(it) } ?: UserAgentEmpty,
            it.createTs?.let { Date(TimeUnit.SECONDS.toMillis(it)) } ?: Date(),
            it.lastUsedTs?.let { Date(TimeUnit.SECONDS.toMillis(it)) } ?: Date(),
            it.isCurrent ?: false,
            it.token ?: "",
            it.tokenId ?: "",
            it.appName?.let { AppNameImpl(it) } ?: AppNameEmpty,
            it.appDescription?.let { AppDescriptionImpl(it) } ?: AppDescriptionEmpty
        )
    } ?: emptyList()

/**
 * Log tag; the companion object declares a TAG with the same text, so log lines read the same
 * whichever one a reference resolves to.
 */
private const val TAG = "AuthRepository"

/**
 * Auth data layer
 */
internal class AuthRepositoryImpl(
    private val slidClient: SlidClient,
    private val slnetClient: SlnetClient,
    private val confirmationSessionEmitter: ConfirmationSessionEmitter,
    private val confirmationStateLooper: ConfirmationStateLooperWrapper,
    private val appDataProvider: AppDataProvider,
    private val authDao: AuthDao,
    private val scheduler: Scheduler
) : AuthRepository {

    /**
     * Reads the stored auth rows on the scheduler, with no network call. No rows gives
     * Unauthenticated with ReasonEmpty; one row gives Authenticated tagged SourceLocal, with the
     * slid user id, slnet user id and email flag copied from it.
     */
    override fun getLast(): Single<Authentication> {
        return authDao
            .all()
            .subscribeOn(scheduler)
            .map { list ->
                when {
                    list.isEmpty() -> {
                        Unauthenticated(reason = ReasonEmpty)
                    }
                    else -> {
                        // single() requires exactly one element, so two or more stored rows fail
                        // the Single with IllegalArgumentException instead of picking one.
                        val entity = list.single()
                        Authenticated(
                            entity.slidUserId,
                            entity.slnetUserId,
                            entity.slidHasEmail,
                            SourceLocal
                        )
                    }
                }
            }
    }

    /**
     * Merges the three event sources into one stream of Authentication changes. Each item goes
     * through deleteIfNeeded, so an Unauthenticated event reaches subscribers only after the
     * stored rows have been deleted, while Authenticated items pass straight through. An error
     * from any source or from the delete ends the merged stream.
     */
    override fun getEvents(): Flowable<Authentication> =
        slidEvents()
            .mergeWith(slnetEvents())
            .mergeWith(confirmationEvents())
            .flatMap { deleteIfNeeded(it) }

    /**
     * Turns slid authentication changes into Unauthenticated events only: a failure carries its
     * exception as ReasonError and a completed authentication is reported as ReasonLogout.
     * AuthenticationImpl values are logged and then dropped by the filter.
     */
    private fun slidEvents(): Flowable<Authentication> =
        slidClient
            .authentication
            .observeAuthentication()
            .observeOn(scheduler)
            .doOnNext { SLog.d(TAG, "#slidEvents; emitted: %s", it) }
            .filter { it !is AuthenticationImpl }
            .map {
                when (it) {
                    is AuthenticationFailed -> {
                        Unauthenticated(reason = ReasonError(e = it.e))
                    }
                    is AuthenticationCompleted -> {
                        Unauthenticated(reason = ReasonLogout)
                    }
                    is AuthenticationImpl -> {
                        // The filter above removes AuthenticationImpl before this map, so this
                        // branch is not reached from this chain; it keeps the when covering that
                        // type.
                        throw IllegalStateException("#events; AuthenticationImpl is not supported")
                    }
                }
            }

    /**
     * Forwards only SlnetUnauthenticated access states, each as Unauthenticated carrying its
     * reason in ReasonError; all other access values are logged and dropped.
     */
    private fun slnetEvents(): Flowable<Authentication> =
        slnetClient
            .access
            .observeAccess()
            .observeOn(scheduler)
            .doOnNext { SLog.d(TAG, "#slnetEvents; emitted: %s", it) }
            .filter { it is SlnetUnauthenticated }
            .map { (it as SlnetUnauthenticated) }
            .map { Unauthenticated(reason = ReasonError(e = it.reason)) }

    /**
     * Produces Authenticated events from confirmation state: only SUCCESS states whose user is a
     * UserDataImpl reach getAuthentication, which sends app data, stores the entity and returns
     * Authenticated. flatMapSingle does not wait for one lookup to finish before starting the
     * next, and a failing getAuthentication errors this stream and with it the whole getEvents
     * stream.
     */
    private fun confirmationEvents(): Flowable<Authentication> =
        confirmationStateLooper
            .getState()
            .observeOn(scheduler)
            .filter { it.status == ConfirmationStatus.SUCCESS }
            .map { it.user }
            .filter { it is UserDataImpl }
            .map { it as UserDataImpl }
            .flatMapSingle { getAuthentication(it) }
            .filter { it is Authenticated }
            .map { it as Authenticated }
            .map {
                // getAuthentication always tags its result SourceRemoteImpl, so confirmed sessions
                // are re-tagged as validated, with weakPassword false and the email flag copied over.
                if (it.source is SourceRemoteImpl)
                    it.copy(source = SourceRemoteValidated(weakPassword = false, hasEmail = it.slidHasEmail))
                else it
            }

    /**
     * Starts an email registration on slid and completes without storing anything locally; the
     * slid response is only logged. Failures come back as domain exceptions, e.g. a
     * SlidCaptchaNeededException becomes CaptchaNeededException carrying the captcha image and
     * sid.
     */
    override fun registerByEmail(
        email: String,
        password: String,
        captchaSid: String?,
        captchaCode: String?
    ): Completable {
        return slidClient
            .reg
            .registerByEmail(email, password, captchaSid, captchaCode)
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "#registerByEmail; email: %s, captchaSid: %s, captchaCode: %s", email, captchaSid, captchaCode) }
            .doOnSuccess { SLog.d(TAG, "#registerByEmail; succeed: %s", it) }
            .doOnError { SLog.e(TAG, "#registerByEmail; failed: %s", it) }
            .ignoreElement()
            .onErrorResumeNext { Completable.error(mapToDomainError(it)) }
    }

    /**
     * Completes a registration with the confirmation code, then follows the shared chain:
     * sendAppData through slnet, merge into an AuthEntity, insertOrReplace, and Authenticated with
     * SourceRemoteImpl. A failure at any step skips storing and goes through mapToDomainError; for
     * example a null user id in the slid response throws NullPointerException in mapToEntity,
     * which no branch matches, so it reaches the caller unchanged.
     */
    override fun confirmRegistration(
        code: String,
        captchaSid: String?,
        captchaCode: String?
    ): Single<Authentication> {
        return slidClient
            .reg
            .confirmRegister(code, captchaSid, captchaCode)
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "#confirmRegistration; code: %s, captchaSid: %s, captchaCode: %s", "***", captchaSid, captchaCode) }
            .flatMap { slid ->
                slnetClient
                    .app
                    .sendAppData(appDataProvider.appData)
                    .map { slnet -> mapToEntity(slid, slnet) }
            }
            .observeOn(scheduler)
            .flatMap { entity -> authDao.insertOrReplace(entity).map { entity } }
            .doOnSuccess { SLog.d(TAG, "#confirmRegistration; succeed: %s", it) }
            .doOnError { SLog.e(TAG, "#confirmRegistration; failed: %s", it) }
            .observeOn(scheduler)
            .onErrorResumeNext { Single.error(mapToDomainError(it)) }
            .map { entity ->
                Authenticated(
                    entity.slidUserId,
                    entity.slnetUserId,
                    entity.slidHasEmail,
                    SourceRemoteImpl
                )
            }
    }

    /**
     * Asks slid to start password recovery for the given contact; completes on success with
     * nothing stored and maps failures to domain exceptions.
     */
    override fun forget(
        contact: String,
        captchaSid: String?,
        captchaCode: String?
    ): Completable {
        return slidClient
            .restore
            .forget(contact, captchaSid, captchaCode)
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "#forget; contact: %s, captchaSid: %s, captchaCode: %s", contact, captchaSid, captchaCode) }
            .doOnSuccess { SLog.d(TAG, "#forget; succeed: %s", it) }
            .doOnError { SLog.e(TAG, "#forget; failed: %s", it) }
            .ignoreElement()
            .onErrorResumeNext { Completable.error(mapToDomainError(it)) }
    }

    /**
     * Sets a new password using a recovery code. If the slid response names an auth contact, a
     * code is sent to that contact and the Single fails with ConfirmationNeededException, so
     * nothing is sent to slnet or stored. Without an auth contact it follows the shared chain and
     * returns Authenticated with SourceRemoteImpl.
     */
    override fun restore(
        code: String,
        password: String,
        captchaSid: String?,
        captchaCode: String?
    ): Single<Authentication> {
        return slidClient
            .restore
            .restore(code, password, captchaSid, captchaCode)
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "#restore; code: %s, captchaSid: %s, captchaCode: %s", "***", captchaSid, captchaCode) }
            .flatMap { slid ->
                // An auth contact means the restore has to be confirmed with a code first
                if (slid.user?.authContactId != null) {
                    val contactId = slid.user?.authContactId ?: 0L
                    // Takes the value of the contact whose id equals the auth contact id for the
                    // exception's phone field; if no contact matches, the value is empty.
                    val contactValue = slid.user?.contacts?.firstOrNull { it.id == contactId }?.value ?: ""
                    // The code is sent before the error is raised; if sending fails, that send
                    // error reaches the caller instead of ConfirmationNeededException.
                    sendCode(contactId = contactId)
                        .andThen(
                            Single.error(ConfirmationNeededException(phone = contactValue, contactId = contactId, ttl = DEFAULT_TTL))
                        )
                } else Single.just(slid)
            }
            .flatMap { slid ->
                slnetClient
                    .app
                    .sendAppData(appDataProvider.appData)
                    .map { slnet -> mapToEntity(slid, slnet) }
            }
            .observeOn(scheduler)
            .flatMap { entity -> authDao.insertOrReplace(entity).map { entity } }
            .doOnSuccess { SLog.d(TAG, "#restore; succeed: %s", it) }
            .doOnError { SLog.e(TAG, "#restore; failed: %s", it) }
            .observeOn(scheduler)
            .onErrorResumeNext { Single.error(mapToDomainError(it)) }
            .map { entity ->
                Authenticated(
                    entity.slidUserId,
                    entity.slnetUserId,
                    entity.slidHasEmail,
                    SourceRemoteImpl
                )
            }
    }

    /**
     * Logs in with username and password; when asyncTfaEnabled is true the FEATURE_ASYNC_2FA flag
     * is passed to slid, otherwise null. Success follows the shared chain and returns
     * Authenticated with SourceRemoteImpl. The two onErrorResumeNext steps must stay in this
     * order: the second tests for ConfirmationRequiredException, which only exists after
     * mapToDomainError has converted SlidConfirmationRequiredException.
     */
    override fun login(
        username: String,
        password: String,
        captchaSid: String?,
        captchaCode: String?,
        asyncTfaEnabled: Boolean,
    ): Single<Authentication> {
        return slidClient
            .login
            .loginByCredentials(username, password, captchaSid, captchaCode, if (asyncTfaEnabled) FEATURE_ASYNC_2FA else null)
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "#login; username: %s, captchaSid: %s, captchaCode: %s, feature: %s", username, captchaSid, captchaCode, if (asyncTfaEnabled) FEATURE_ASYNC_2FA else null) }
            .flatMap { slid ->
                slnetClient
                    .app
                    .sendAppData(appDataProvider.appData)
                    .map { slnet -> mapToEntity(slid, slnet) }
            }
            .observeOn(scheduler)
            .flatMap { entity -> authDao.insertOrReplace(entity).map { entity } }
            .doOnSuccess { SLog.d(TAG, "#login; succeed: %s", it) }
            .doOnError { SLog.e(TAG, "#login; failed: %s", it) }
            .observeOn(scheduler)
            .onErrorResumeNext { Single.error(mapToDomainError(it)) }
            .map<Authentication> { entity ->
                Authenticated(
                    entity.slidUserId,
                    entity.slnetUserId,
                    entity.slidHasEmail,
                    SourceRemoteImpl
                )
            }
            .onErrorResumeNext { error ->
                if (error is ConfirmationRequiredException) {
                    // The session id, contact and websocket info from the error are published as
                    // an AUTH confirmation session instead of failing the login.
                    confirmationSessionEmitter.emit(
                        session = ConfirmationSessionImpl(
                            id = error.sessionId,
                            contact = error.contact,
                            webSocketConnectionInfo = error.webSocketConnectionInfo,
                            operation = Operation.AUTH,
                        )
                    )
                    // The caller gets Unauthenticated with ReasonEmpty, the same reason getLast
                    // uses for an empty table; nothing is stored locally on this path.
                    Single.just(Unauthenticated(reason = ReasonEmpty))
                } else Single.error(error)
            }
    }

    /**
     * Builds Authenticated from user data delivered by a confirmation state rather than from a
     * slid call: token, ids and email flag come from UserDataImpl, and only the slnet user id is
     * fetched by sending app data. The entity is stored with insertOrReplace. Unlike the public
     * methods, errors are passed on as they are, without mapToDomainError.
     */
    private fun getAuthentication(slidUserData: UserDataImpl): Single<Authentication> {
        return slnetClient
            .app
            .sendAppData(appDataProvider.appData)
            .doOnSubscribe { SLog.d(TAG, "[getAuthentication] slid user: %s", slidUserData) }
            .map { slnet -> mapToEntity(slidUserData, slnet) }
            .doOnSuccess { SLog.d(TAG, "[getAuthentication] auth entity: %s", it) }
            .observeOn(scheduler)
            .flatMap { entity -> authDao.insertOrReplace(entity).map { entity } }
            .doOnSuccess { SLog.d(TAG, "[getAuthentication] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getAuthentication] failed: %s", it) }
            .onErrorResumeNext { throwable: Throwable -> Single.error(throwable) }
            .observeOn(scheduler)
            .map { entity ->
                Authenticated(
                    entity.slidUserId,
                    entity.slnetUserId,
                    entity.slidHasEmail,
                    SourceRemoteImpl
                )
            }
    }

    /**
     * Requests a new captcha for the given sid. A missing captcha, image or sid fails the Single
     * with IllegalStateException from error(); no failure here, including those from slid, goes
     * through mapToDomainError.
     */
    override fun refreshCaptcha(captchaSid: String): Single<Captcha> {
        return slidClient
            .captcha
            .refreshCaptcha(captchaSid)
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "#refreshCaptcha; captchaSid: %s", captchaSid) }
            .doOnSuccess { SLog.d(TAG, "#refreshCaptcha; succeed: %s", it) }
            .doOnError { SLog.e(TAG, "#refreshCaptcha; failed: %s", it) }
            .map { it.captcha ?: error("[AuthRepository.refreshCaptcha] captcha must not be null") }
            .map {
                if (it.img == null || it.sid == null) error("[AuthRepository.refreshCaptcha] img & sid must not be null: $it")
                // The !! cannot fail here because the line above already threw when either value
                // was null.
                Captcha(uri = it.img!!, sid = it.sid!!)
            }
    }

    /**
     * Sends a code to the auth contact of the stored row. If that row has no slidAuthContactId,
     * the Completable fails with NoAuthContactIdException and nothing is sent.
     */
    override fun sendCode(): Completable {
        return authDao
            .single()
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "#sendCode; no args") }
            .flatMapCompletable { auth ->
                auth.slidAuthContactId
                    ?.let { sendCode(contactId = it) }
                    ?: Completable.error(NoAuthContactIdException)
            }
    }

    /**
     * Sends a login confirmation code to the given contact id; the slid response is ignored and
     * failures are mapped, e.g. SlidUserConfirmCodeAlreadySentException becomes
     * ConfirmCodeAlreadySentException with phone, contact id and ttl.
     */
    override fun sendCode(contactId: Long): Completable {
        return slidClient
            .login
            .sendCode(contactId = contactId)
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "#sendCode; contactId: %s", contactId) }
            .doOnSuccess { SLog.d(TAG, "#sendCode; succeed: %s", it) }
            .doOnError { SLog.e(TAG, "#sendCode; failed: %s", it) }
            .ignoreElement()
            .onErrorResumeNext { Completable.error(mapToDomainError(it)) }
    }

    /**
     * Confirms a code against the auth contact of the stored row by delegating to
     * confirmCode(contactId, code); with no stored contact id it fails with
     * NoAuthContactIdException. Error mapping is done by the delegate.
     */
    override fun confirmCode(code: String): Single<Authentication> {
        return authDao
            .single()
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "#confirmCode; code: %s", "***") }
            .flatMap { auth ->
                auth.slidAuthContactId
                    ?.let { confirmCode(contactId = it, code = code) }
                    ?: Single.error(NoAuthContactIdException)
            }
            .doOnSuccess { SLog.d(TAG, "#confirmCode; succeed: %s", it) }
            .doOnError { SLog.e(TAG, "#confirmCode; failed: %s", it) }
    }

    /**
     * Confirms a sign-in code for a contact id, then follows the shared chain, so the entity built
     * from the confirmed slid user is written with insertOrReplace and the caller receives
     * Authenticated with SourceRemoteImpl.
     */
    override fun confirmCode(contactId: Long, code: String): Single<Authentication> {
        return slidClient
            .login
            .confirmCode(contactId = contactId, code = code)
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "#confirmCode; contactId: %s, code: %s", contactId, "***") }
            .flatMap { slid ->
                slnetClient
                    .app
                    .sendAppData(appDataProvider.appData)
                    .map { slnet -> mapToEntity(slid, slnet) }
            }
            .observeOn(scheduler)
            .flatMap { entity -> authDao.insertOrReplace(entity).map { entity } }
            .doOnSuccess { SLog.d(TAG, "#confirmCode; succeed(%s): %s", contactId, it) }
            .doOnError { SLog.e(TAG, "#confirmCode; failed(%s): %s", contactId, it) }
            .observeOn(scheduler)
            .onErrorResumeNext { Single.error(mapToDomainError(it)) }
            .map { entity ->
                Authenticated(
                    entity.slidUserId,
                    entity.slnetUserId,
                    entity.slidHasEmail,
                    SourceRemoteImpl
                )
            }
    }

    /**
     * Requests a one-time password from slid. A null otp, password or ttl fails the Single with
     * IllegalStateException from error(); the ttl becomes the OneTimePassword timeout.
     */
    override fun generateOtp(): Single<OneTimePassword> {
        return slidClient
            .login
            .getOtp()
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "#generateOtp; request") }
            .doOnSuccess { SLog.d(TAG, "#generateOtp; succeed: %s", it) }
            .doOnError { SLog.e(TAG, "#generateOtp; failed: %s", it) }
            .map { it.otp ?: error("[AuthRepository.generateOtp] otp must not be null") }
            .onErrorResumeNext { Single.error(mapToDomainError(it)) }
            .map {
                if (it.password == null || it.ttl == null) error("[AuthRepository.generateOtp] password & ttl must not be null: $it")
                OneTimePassword(password = it.password!!, timeout = it.ttl!!)
            }
    }

    /**
     * Logs in with a one-time password through the shared chain; the OTP is masked in the log and
     * the result is Authenticated with SourceRemoteImpl.
     */
    override fun loginWithOtp(
        otp: String
    ): Single<Authentication> {
        return slidClient
            .login
            .loginByOtp(otp)
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "#loginWithOtp; otp: %s", "***") }
            .flatMap { slid ->
                slnetClient
                    .app
                    .sendAppData(appDataProvider.appData)
                    .map { slnet -> mapToEntity(slid, slnet) }
            }
            .observeOn(scheduler)
            .flatMap { entity -> authDao.insertOrReplace(entity).map { entity } }
            .doOnSuccess { SLog.d(TAG, "#loginWithOtp; succeed: %s", it) }
            .doOnError { SLog.e(TAG, "#loginWithOtp; failed: %s", it) }
            .observeOn(scheduler)
            .onErrorResumeNext { Single.error(mapToDomainError(it)) }
            .map { entity ->
                Authenticated(
                    entity.slidUserId,
                    entity.slnetUserId,
                    entity.slidHasEmail,
                    SourceRemoteImpl
                )
            }
    }

    /**
     * Logs out in a fixed order: slid logout, then slnet unauthenticate, then deletion of every
     * stored row, then Unauthenticated with ReasonLogout. Each step starts only after the previous
     * one succeeds, so a failed slid logout leaves the slnet state and the stored rows untouched;
     * the failure is mapped to a domain exception.
     */
    override fun logout(): Single<Authentication> {
        return slidClient
            .login
            .logout()
            .doOnSubscribe { SLog.d(TAG, "#logout; no args") }
            .flatMapCompletable { slnetClient.auth.unauthenticate() }
            .observeOn(scheduler)
            .andThen(authDao.deleteAll())
            .doOnComplete { SLog.d(TAG, "#logout; completed") }
            .doOnError { SLog.e(TAG, "#logout; failed: %s", it) }
            .onErrorResumeNext { Completable.error(mapToDomainError(it)) }
            .toSingle { Unauthenticated(ReasonLogout) }
    }

    /**
     * Fetches the user's sessions from slid and converts them with mapToView, subscribing on the
     * scheduler. Failures are logged but not mapped to domain exceptions.
     */
    override fun getSessions(): Single<List<UserSession>> {
        return slidClient
            .userSession
            .getUserSessions()
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "#getSessions; no args") }
            .map { it.mapToView() }
            .doOnSuccess { SLog.v(TAG, "#getSessions; succeed: %s", it) }
            .doOnError { SLog.e(TAG, "#getSessions; failed: %s", it) }
    }

    /**
     * Validates locally, without a network call. If ValidationUtils.validatePassword returns, its
     * value is ignored and the result is [PasswordValidationOk]; if it throws a
     * PasswordValidationException, mapToDomain turns it into a list of failures; any other
     * throwable fails the Single. Validation problems therefore arrive as a successful list, not
     * as an error.
     */
    override fun validatePassword(password: String): Single<List<PasswordValidation>> {
        return Single
            .fromCallable { ValidationUtils.validatePassword(password) }
            .map<List<PasswordValidation>> { listOf(PasswordValidationOk) }
            .onErrorResumeNext { error ->
                if (error is PasswordValidationException) Single.just(mapToDomain(error))
                else Single.error(error)
            }
            .doOnSuccess { SLog.v(TAG, "[validatePassword] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[validatePassword] failed: %s", it) }
            .subscribeOn(scheduler)
    }

    /**
     * A length failure keeps its min and max; combined exceptions are flattened recursively, so
     * causes [WeakPasswordException, EmptyPasswordException] give [PasswordValidationWeak,
     * PasswordValidationEmpty]. The when has no else branch, so a new PasswordValidationException
     * subtype needs a branch here before this compiles.
     */
    private fun mapToDomain(exception: PasswordValidationException): List<PasswordValidationFailed> =
        when (exception) {
            is InvalidPasswordLengthException -> listOf(
                PasswordValidationLength(
                    min = exception.min,
                    max = exception.max
                )
            )
            is WeakPasswordException -> listOf(PasswordValidationWeak)
            is EmptyPasswordException -> listOf(PasswordValidationEmpty)
            is CombinedPasswordValidationException -> exception.causes.flatMap { mapToDomain(it) }
        }

    // Clears the stored auth data whenever the user becomes unauthenticated
    private fun deleteIfNeeded(authentication: Authentication): Flowable<out Authentication> {
        // defer builds the result when flatMap subscribes to it, once per item. For
        // Unauthenticated the item is emitted only after deleteAll completes, and a failed delete
        // becomes an error of the events stream; other items are wrapped unchanged.
        return Flowable.defer {
            when (authentication) {
                is Unauthenticated -> authDao
                    .deleteAll()
                    .andThen(Flowable.just(authentication))
                    .also {
                        SLog.w(TAG, "#deleteIfNeeded; authDao cleared; reason: %s", authentication.reason)
                    }
                else -> Flowable.just(authentication)
            }
        }
    }

    /**
     * Checks a password with slid and completes on success; e.g. SlidUserWrongPasswordException
     * arrives as WrongPasswordException. No local data is touched.
     */
    override fun checkPassword(password: String): Completable =
        slidClient
            .user
            .checkPassword(password)
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "[checkPassword] no args") }
            .doOnSuccess { SLog.d(TAG, "[checkPassword] succeed") }
            .doOnError { SLog.e(TAG, "[checkPassword] failed: %s", it) }
            .ignoreElement()
            .onErrorResumeNext { Completable.error(mapToDomainError(it)) }

    /**
     * Combines a slid user response and the slnet user id into an AuthEntity. user, userToken,
     * user id and slnet userId are required: any null throws NullPointerException, which fails the
     * calling chain before insertOrReplace. authContactId may be null, and slidHasEmail is false
     * when the contact list is null.
     */
    private fun mapToEntity(slid: UserResponse, slnet: UserIdResponse): AuthEntity =
        AuthEntity(
            slidUserToken = slid.user!!.userToken!!,
            slidUserId = slid.user!!.id!!,
            slidAuthContactId = slid.user!!.authContactId,
            slnetUserId = slnet.userId!!,
            slidHasEmail = slid.user!!.contacts?.hasConfirmedEmail() ?: false,
        )

    /**
     * Variant for confirmation user data, whose token, id, contact id and email flag are taken as
     * given; only the slnet userId is forced non-null.
     */
    private fun mapToEntity(slidUserData: UserDataImpl, slnet: UserIdResponse): AuthEntity =
        AuthEntity(
            slidUserToken = slidUserData.token,
            slidUserId = slidUserData.id,
            slidAuthContactId = slidUserData.authContactId,
            slnetUserId = slnet.userId!!,
            slidHasEmail = slidUserData.hasEmail,
        )

    /**
     * Maps slid and slnet library exceptions to domain exceptions, copying the message and extra
     * fields such as ttl, phone, contact id and captcha image and sid. when takes the first
     * matching branch, so the catch-all SlidException/SlnetException branch, which wraps the error
     * in AuthUnexpectedException, applies only to errors no earlier branch matched. Anything else,
     * such as a NullPointerException, is returned unchanged.
     */
    @Suppress("ComplexMethod", "LongMethod")
    private fun mapToDomainError(error: Throwable): Throwable {
        val result: Throwable = when (error) {
            is SlidUserInvalidInputException -> InvalidInputException(error.message)
            is SlidUserWrongPasswordException -> WrongPasswordException(error.message)
            is SlidUserTooManyAttemptsException -> TooManyAttemptsException(error.message, error.ttl)
            is SlidConfirmationNeededException -> ConfirmationNeededException(phone = error.phone, contactId = error.contactId, ttl = error.ttl)
            is SlidConfirmationRequiredException -> ConfirmationRequiredException(
                error.message, error.sessionId,
                contact = error.contact.mapToDomain(),
                webSocketConnectionInfo = error.webSocketConnectionInfo.mapToDomain()
            )
            is SlidUserConfirmCodeAlreadySentException -> ConfirmCodeAlreadySentException(error.message, phone = error.phone, contactId = error.contactId, ttl = error.ttl)
            is SlidCaptchaNeededException -> CaptchaNeededException(error.message, error.captchaImg, error.captchaSid)
            is SlidCaptchaIncorrectException -> CaptchaIncorrectException(error.message, error.captchaImg, error.captchaSid)
            is SlidCaptchaWrongCredentialsException -> CaptchaWrongCredentialsException(error.message, error.captchaImg, error.captchaSid)
            is SlidCaptchaErrorException -> CaptchaErrorException(error.message, error.captchaImg, error.captchaSid)
            is SlidUnexpectedException -> UnexpectedException(error.message)
            is SlidUserWrongUsernameOrPasswordException -> WrongUsernameOrPasswordException(error.message)
            is SlidUserWrongConfirmCodeException -> WrongConfirmationCodeException(error.message)
            is SlidUsernameBlankException -> UsernameBlankException(error.message)
            is SlidUserLoginFormatException -> UsernameFormatException(error.message)
            is SlidUserConfirmCodeExpiredException -> ConfirmCodeExpiredException(error.message)
            is SlidUserContactNotFoundOrNotConfirmedException -> ContactNotFoundOrNotConfirmedException(error.message)
            is SlidUserOtpAlreadySentException -> OtpAlreadySentException(error.message, error.ttl)
            is SlidUserLoginTakenException -> UserLoginTakenException(error.message)
            is SlidDemoException -> DemoAuthException(error.description)
            is SlidUserInvalidOtpException -> InvalidOtpException(error.message)
            is SlidException, is SlnetException -> AuthUnexpectedException(e = error)
            else -> error // initial
        }
        // Logs the incoming error, not the mapped result.
        SLog.e(TAG, "#mapToDomainError; error=%s", error)
        return result
    }

    /**
     * FEATURE_ASYNC_2FA is the feature value login sends when asyncTfaEnabled is true.
     */
    companion object {
        const val TAG = "AuthRepository"
        const val FEATURE_ASYNC_2FA = "asyncTfa"
    }
}
