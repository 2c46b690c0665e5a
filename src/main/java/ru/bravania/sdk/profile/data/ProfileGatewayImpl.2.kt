/*
 * Adapts the SLID client's user and contact calls into the SDK profile gateway. Each public method
 * makes one client call on the injected scheduler, maps the response to domain Profile, Contact or
 * RemoveAccount values, and most of them turn SLID exceptions into domain exceptions through
 * mapToErrorIfCaught. Contact mutations and setting the auth contact push a signal into
 * contactsChangedSubject, and getContacts listens to that subject and to confirmation-finished
 * events to reload and re-emit the list. Avatar ids seen in profile and upload responses are
 * written to cacheStorage, so getAvatarUrl can build a URL without a network call.
 */
package ru.bravania.sdk.profile.data

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slid.SlidClient
import ru.bravania.lib.slid.exception.SlidConfirmationRequiredException
import ru.bravania.lib.slid.exception.SlidContactAddForeign
import ru.bravania.lib.slid.exception.SlidContactAlreadyConfirmed
import ru.bravania.lib.slid.exception.SlidContactAlreadyTakenException
import ru.bravania.lib.slid.exception.SlidContactForeignTFA
import ru.bravania.lib.slid.exception.SlidContactNotFoundException
import ru.bravania.lib.slid.exception.SlidContactVerifyForeign
import ru.bravania.lib.slid.exception.SlidContactWrongConfirmCodeException
import ru.bravania.lib.slid.exception.SlidContactWrongEmailException
import ru.bravania.lib.slid.exception.SlidContactWrongPhoneException
import ru.bravania.lib.slid.exception.SlidContactWrongTypeException
import ru.bravania.lib.slid.exception.SlidDemoException
import ru.bravania.lib.slid.exception.SlidFormException
import ru.bravania.lib.slid.exception.SlidInvalidArgumentsException
import ru.bravania.lib.slid.exception.SlidProfileContactsRequiredException
import ru.bravania.lib.slid.exception.SlidProfileRemoveForbiddenException
import ru.bravania.lib.slid.exception.SlidTooManyCodeRequestsException
import ru.bravania.lib.slid.exception.SlidTooManyContactsException
import ru.bravania.lib.slid.exception.SlidUnauthorizedException
import ru.bravania.lib.slid.exception.SlidUserConfirmCodeExpiredException
import ru.bravania.lib.slid.exception.SlidUserInvalidCurrentPasswordException
import ru.bravania.lib.slid.exception.SlidUserWrongConfirmCodeException
import ru.bravania.lib.slid.model.contact.Contact as SlidContact
import ru.bravania.lib.slid.model.contact.ContactType as SlidContactType
import ru.bravania.lib.slid.model.user.User
import ru.bravania.lib.slid.model.user.UserResponse
import ru.bravania.lib.std.reactive.createFlowable
import ru.bravania.sdk.SlidConfig
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.confirmation.data.ConfirmationFinishedProvider
import ru.bravania.sdk.confirmation.data.ConfirmationSessionEmitter
import ru.bravania.sdk.confirmation.domain.exception.ConfirmationRequiredException
import ru.bravania.sdk.confirmation.domain.exception.UnauthorizedException
import ru.bravania.sdk.confirmation.domain.mapper.mapToDomain
import ru.bravania.sdk.confirmation.domain.model.ConfirmationSessionImpl
import ru.bravania.sdk.confirmation.domain.model.Operation
import ru.bravania.sdk.profile.domain.ProfileGateway
import ru.bravania.sdk.profile.domain.exception.ContactAddForeign
import ru.bravania.sdk.profile.domain.exception.ContactAlreadyConfirmed
import ru.bravania.sdk.profile.domain.exception.ContactAlreadyTakenException
import ru.bravania.sdk.profile.domain.exception.ContactCodeExpiredException
import ru.bravania.sdk.profile.domain.exception.ContactForeignTFA
import ru.bravania.sdk.profile.domain.exception.ContactNotFoundException
import ru.bravania.sdk.profile.domain.exception.ContactVerifyForeign
import ru.bravania.sdk.profile.domain.exception.ContactWrongConfirmCodeException
import ru.bravania.sdk.profile.domain.exception.ContactWrongEmailException
import ru.bravania.sdk.profile.domain.exception.ContactWrongPhoneException
import ru.bravania.sdk.profile.domain.exception.ContactWrongTypeException
import ru.bravania.sdk.profile.domain.exception.ContactsRequiredException
import ru.bravania.sdk.profile.domain.exception.DemoAccountException
import ru.bravania.sdk.profile.domain.exception.InvalidArgumentsException
import ru.bravania.sdk.profile.domain.exception.InvalidCurrentPasswordException
import ru.bravania.sdk.profile.domain.exception.InvalidInputException
import ru.bravania.sdk.profile.domain.exception.RemoveAccountForbiddenException
import ru.bravania.sdk.profile.domain.exception.TooManyContactsException
import ru.bravania.sdk.profile.domain.exception.TooManyRequestsException
import ru.bravania.sdk.profile.domain.model.Contact
import ru.bravania.sdk.profile.domain.model.ContactEmail
import ru.bravania.sdk.profile.domain.model.ContactPhone
import ru.bravania.sdk.profile.domain.model.ContactType
import ru.bravania.sdk.profile.domain.model.ContactsState
import ru.bravania.sdk.profile.domain.model.ContactsStateLoaded
import ru.bravania.sdk.profile.domain.model.ContactsStateLoading
import ru.bravania.sdk.profile.domain.model.Profile
import ru.bravania.sdk.profile.domain.model.RemoveAccount

/**
 * Log tag shared by every SLog call in the gateway.
 */
private const val TAG = "ProfileGateway"

/**
 * Every client call is subscribed on the injected scheduler, and getAvatarUrl's cached path runs
 * there too because subscribeOn also applies to Single.just.
 */
class ProfileGatewayImpl(
    private val slidClient: SlidClient,
    private val slidConfig: SlidConfig,
    private val cacheStorage: CacheStorage,
    private val confirmationSessionEmitter: ConfirmationSessionEmitter,
    private val confirmationFinishedProvider: ConfirmationFinishedProvider,
    private val scheduler: Scheduler
) : ProfileGateway {
    /**
     * A PublishSubject delivers only to current subscribers, so a change signalled while no
     * getContacts stream is listening is not replayed later; LATEST backpressure keeps only the
     * newest pending signal when a reload lags behind.
     */
    private val contactsChangedSubject = PublishSubject.create<Unit>()

    /**
     * A response whose user is null maps to Profile.UNAUTHORIZED_USER_PROFILE rather than failing;
     * errors are logged but not passed through mapToErrorIfCaught, so they reach the caller as
     * SLID exceptions.
     */
    override fun getProfile(forceRemote: Boolean): Single<Profile> {
        return getUserProfile(forceRemote)
            .map { mapToProfile(it) }
            .doOnSubscribe { SLog.d(TAG, "[getProfile] forceRemote: %s", forceRemote) }
            .doOnSuccess { SLog.d(TAG, "[getProfile] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getProfile] failed: %s", it) }
    }

    /**
     * Emits Loading then Loaded for the first fetch, then another Loading and Loaded pair for each
     * change signal; the stream never completes on its own, and a failed reload terminates it with
     * that error.
     */
    override fun getContacts(forceRemote: Boolean): Flowable<ContactsState> {
        // The inner chains are built inside the emitter callback, so each subscriber gets its own
        // initial fetch and its own change listener.
        return createFlowable { emitter ->
            val initialContacts = getUserProfile(forceRemote)
                .doOnSubscribe { emitter.onNext(ContactsStateLoading) }
                .map { mapToContacts(it) }
                .map { ContactsStateLoaded(it) }
                .toFlowable()

            // Reload the contacts every time they change or a confirmation finishes
            val addedContacts = observeContactsChanged()
                .doOnNext { emitter.onNext(ContactsStateLoading) }
                .switchMapSingle { getUserProfile(forceRemote) }
                .map { mapToContacts(it) }
                .map { ContactsStateLoaded(it) }

            // concatWith subscribes to change signals only after the initial load has succeeded,
            // so a signal sent while the first fetch is still running is not seen.
            val disposable = initialContacts
                .concatWith(addedContacts)
                .subscribe(emitter::onNext, emitter::onError, emitter::onComplete)

            // Cancelling downstream disposes the inner subscription, which detaches it from both
            // the subject and the confirmation provider.
            emitter.setCancellable(disposable::dispose)
        }.doOnSubscribe { SLog.d(TAG, "[getContacts] forceRemote: %s", forceRemote) }
            .doOnNext { SLog.d(TAG, "[getContacts] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getContacts] failed: %s", it) }
    }

    /**
     * Merges local change signals with confirmation finishes into one Unit stream, discarding the
     * finished value; downstream switchMapSingle cancels a running reload when a new signal
     * arrives, so each signal emits Loading but only the latest reload emits Loaded.
     */
    private fun observeContactsChanged(): Flowable<Unit> {
        return contactsChangedSubject.toFlowable(BackpressureStrategy.LATEST)
            .mergeWith(confirmationFinishedProvider.finished.map { Unit })
    }

    /**
     * Delegates to the remote fetch; forceRemote defaults to false.
     */
    private fun getUserProfile(forceRemote: Boolean = false): Single<UserResponse> {
        return getProfileRemote(forceRemote)
    }

    /**
     * forceRemote is passed to the client's profile call; every successful response with a
     * non-null user avatar overwrites the cached avatar id, including reloads triggered by
     * getContacts.
     */
    private fun getProfileRemote(forceRemote: Boolean = false): Single<UserResponse> {
        return slidClient.getUser()
            .profile(forceRemote)
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[getProfileRemote] forceRemote: %s", forceRemote) }
            .doOnError { SLog.e(TAG, "[getProfileRemote] failed: %s", it) }
            .doOnSuccess { SLog.d(TAG, "[getProfileRemote] succeed: %s", it) }
            .doOnSuccess { response -> response.user?.avatar?.let { putAvatarId(cacheStorage, it) } }
    }

    /**
     * Resolves to the new contact's id, or null when the response carries no contact; the reload
     * signal fires only on success, and errors are mapped last, so the log shows the raw SLID
     * exception.
     */
    override fun addContact(type: ContactType, value: String): Single<Long?> {
        return slidClient.getContact()
            .addContact(mapContactType(type), value)
            .map { it.contact?.id }
            .subscribeOn(scheduler)
            .doOnSuccess { contactsChangedSubject.onNext(Unit) }
            .doOnSuccess { SLog.v(TAG, "[addContact] completed") }
            .doOnError { SLog.e(TAG, "[addContact] failed: %s", it) }
            .mapToErrorIfCaught()
    }

    /**
     * The response is dropped by ignoreElement; completion signals subscribed getContacts streams
     * to reload.
     */
    override fun confirmContact(contactId: Long, code: String): Completable {
        return slidClient.getContact()
            .confirmContact(contactId, code)
            .subscribeOn(scheduler)
            .ignoreElement()
            .doOnComplete { contactsChangedSubject.onNext(Unit) }
            .doOnComplete { SLog.v(TAG, "[confirmContact] completed") }
            .doOnError { SLog.e(TAG, "[confirmContact] failed: %s", it) }
            .mapToErrorIfCaught()
    }

    /**
     * Signals a reload on completion, unlike confirmContactDelete and sendDeleteCode, which push
     * nothing into contactsChangedSubject.
     */
    override fun deleteContact(contactId: Long): Completable {
        return slidClient.getContact()
            .deleteContact(contactId)
            .subscribeOn(scheduler)
            .ignoreElement()
            .doOnComplete { contactsChangedSubject.onNext(Unit) }
            .doOnComplete { SLog.v(TAG, "[deleteContact] completed") }
            .doOnError { SLog.e(TAG, "[deleteContact] failed: %s", it) }
            .mapToErrorIfCaught()
    }

    /**
     * Completes without a change signal.
     */
    override fun confirmContactDelete(contactId: Long, code: String): Completable {
        return slidClient.getContact()
            .confirmContactDelete(contactId, code)
            .subscribeOn(scheduler)
            .ignoreElement()
            .doOnComplete { SLog.v(TAG, "[confirmContactDelete] completed") }
            .doOnError { SLog.e(TAG, "[confirmContactDelete] failed: %s", it) }
            .mapToErrorIfCaught()
    }

    /**
     * Only requests a deletion code; completion leaves the contact list untouched and sends no
     * signal.
     */
    override fun sendDeleteCode(contactId: Long): Completable {
        return slidClient.getContact()
            .sendDeleteCode(contactId)
            .subscribeOn(scheduler)
            .ignoreElement()
            .doOnComplete { SLog.v(TAG, "[sendDeleteCode] completed") }
            .doOnError { SLog.e(TAG, "[sendDeleteCode] failed: %s", it) }
            .mapToErrorIfCaught()
    }

    /**
     * Any confirmation-required error reaches the caller as a domain
     * ConfirmationRequiredException, unlike verifyContactV5.
     */
    override fun verifyContact(contactId: Long): Completable {
        return slidClient.getContact()
            .verifyContact(contactId)
            .subscribeOn(scheduler)
            .ignoreElement()
            .doOnComplete { SLog.v(TAG, "[verifyContact] completed") }
            .doOnError { SLog.e(TAG, "[verifyContact] failed: %s", it) }
            .mapToErrorIfCaught()
    }

    /**
     * Runs after mapToErrorIfCaught, so the resume step checks for the domain
     * ConfirmationRequiredException, not the SLID one.
     */
    override fun verifyContactV5(contactId: Long): Completable {
        return slidClient.getContact()
            .verifyContactV5(contactId)
            .subscribeOn(scheduler)
            .ignoreElement()
            .doOnComplete { SLog.v(TAG, "[verifyContactV5] completed") }
            .doOnError { SLog.e(TAG, "[verifyContactV5] failed: %s", it) }
            .mapToErrorIfCaught()
            .onErrorResumeNext {
                // A required confirmation is handed over as a session instead of an error
                if (it is ConfirmationRequiredException) {
                    // The session copies the session id, contact and socket info from the
                    // exception and is tagged Operation.ADD_CONTACT.
                    val session = ConfirmationSessionImpl(
                        id = it.sessionId,
                        contact = it.contact,
                        webSocketConnectionInfo = it.webSocketConnectionInfo,
                        operation = Operation.ADD_CONTACT
                    )
                    // The session goes to the emitter and the Completable then succeeds, so the
                    // caller sees completion while confirmation continues elsewhere; any other
                    // error is re-raised unchanged.
                    confirmationSessionEmitter.emit(session)
                    Completable.complete()
                } else {
                    Completable.error(it)
                }
            }
    }

    /**
     * Only first, middle, last name and company are sent; login, avatar, roles and authContactId
     * in the argument are ignored, and the returned Profile is built from the server response.
     */
    override fun editProfile(profile: Profile): Single<Profile> {
        return slidClient.getUser()
            .updateProfile(
                profile.firstName,
                profile.middleName,
                profile.lastName,
                profile.company
            )
            .map { mapToProfile(it) }
            .subscribeOn(scheduler)
            .mapToErrorIfCaught()
    }

    /**
     * A null contactId is passed to the client as is; success triggers a contacts reload because
     * each Contact's auth flag depends on the user's authContactId.
     */
    override fun sendAuthContactId(contactId: Long?, authCode: String): Single<Profile> {
        return slidClient.getUser()
            .sendAuthContactId(contactId = contactId, authCode = authCode)
            .map { mapToProfile(it) }
            .doOnSuccess { contactsChangedSubject.onNext(Unit) }
            .subscribeOn(scheduler)
            .mapToErrorIfCaught()
    }

    /**
     * Completes once the client call succeeds; the response body is discarded.
     */
    override fun sendAuthDisableCode(): Completable {
        return slidClient.getUser()
            .sendAuthDisableCode()
            .subscribeOn(scheduler)
            .ignoreElement()
            .mapToErrorIfCaught()
    }

    /**
     * A wrong current password surfaces as InvalidCurrentPasswordException through the shared
     * error mapping.
     */
    override fun changePassword(oldPassword: String, newPassword: String): Completable {
        return slidClient.getUser()
            .changePass(oldPassword, newPassword)
            .subscribeOn(scheduler)
            .ignoreElement()
            .mapToErrorIfCaught()
    }

    /**
     * A response without an email value yields RemoveAccount with an empty string.
     */
    override fun removeAccount(): Single<RemoveAccount> {
        return slidClient.getUser()
            .removeAccount()
            .subscribeOn(scheduler)
            .map { RemoveAccount(it.email?.value ?: "") }
            .mapToErrorIfCaught()
    }

    /**
     * The avatar id is cached before mapping, so a later getAvatarUrl returns the uploaded avatar
     * without a fetch.
     */
    override fun uploadAvatar(payload: ByteArray, filename: String): Single<Profile> {
        return slidClient.getUser()
            .uploadAvatar(payload, filename)
            .subscribeOn(scheduler)
            .doOnSuccess { response -> response.user?.avatar?.let { putAvatarId(cacheStorage, it) } }
            .map { mapToProfile(it) }
            .mapToErrorIfCaught()
    }

    /**
     * The cache is read when this method is called, not at subscription; without a cached id it
     * fetches the profile, and a missing avatar becomes an empty id. Errors here are not mapped to
     * domain exceptions.
     */
    override fun getAvatarUrl(): Single<String> {
        val remoteAvatar = getAvatarId(cacheStorage)?.let { Single.just(it) }
            ?: getProfileRemote().map { it.user?.avatar ?: "" }
        return remoteAvatar
            .subscribeOn(scheduler)
            .map { getAvatarUrl(it) }
            .doOnSubscribe { SLog.v(TAG, "[getAvatarUrl] no args") }
            .doOnSuccess { SLog.v(TAG, "[getAvatarUrl] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getAvatarUrl] failed: %s", it) }
    }

    /**
     * A null user or contact list yields an empty list; entries mapToContact rejects are dropped
     * and the server order is kept.
     */
    private fun mapToContacts(response: UserResponse): List<Contact> {
        return response.user
            ?.contacts
            ?.map { mapToContact(it, response.user?.authContactId) }
            ?.filterNotNull()
            ?: emptyList()
    }

    /**
     * The when is exhaustive over the domain enum, so a new ContactType will not compile until it
     * is mapped here.
     */
    private fun mapContactType(type: ContactType): SlidContactType {
        return when (type) {
            ContactType.EMAIL -> SlidContactType.email
            ContactType.PHONE -> SlidContactType.phone
        }
    }

    /**
     * Returns null for a null contact, one whose isValid() is false, or one without an id; the
     * auth flag compares ids, so with authContactId 7 only the contact with id 7 is marked, and a
     * null authContactId marks none.
     */
    private fun mapToContact(contact: SlidContact?, authContactId: Long?): Contact? {
        val c = contact?.takeIf { it.isValid() } ?: return null
        val id = c.id ?: return null
        return when (c.type) {
            SlidContactType.email -> ContactEmail(
                id,
                c.isConfirmed,
                c.id == authContactId,
                c.value ?: ""
            )
            SlidContactType.phone -> ContactPhone(
                id,
                c.isConfirmed,
                c.id == authContactId,
                c.value ?: ""
            )
            else -> {
                // Unknown SLID types are logged and dropped rather than failing the whole list.
                SLog.w(TAG, "[mapToContact] unexpected contact type: %s", c.type)
                null
            }
        }
    }

    /**
     * A null user means the response describes no signed-in user, so a fixed unauthorized profile
     * is returned.
     */
    private fun mapToProfile(response: UserResponse): Profile {
        return response.user?.let { mapToProfile(it) } ?: Profile.UNAUTHORIZED_USER_PROFILE
    }

    /**
     * Null text fields become empty strings, null role entries are removed before mapping, and
     * avatarUrl is built even when the avatar is absent.
     */
    private fun mapToProfile(user: User): Profile {
        return Profile(
            login = user.login ?: "",
            firstName = user.firstName ?: "",
            middleName = user.middleName ?: "",
            lastName = user.lastName ?: "",
            company = user.companyName ?: "",
            avatarUrl = getAvatarUrl(user.avatar ?: ""),
            roles = user.roles?.filterNotNull()?.map { it.mapToDomain() } ?: emptyList(),
            authContactId = user.authContactId
        )
    }

    /**
     * Known SLID exceptions become domain exceptions carrying the same message; both wrong-code
     * types map to ContactWrongConfirmCodeException, the demo case uses description, a null form
     * message becomes an empty string, and any other throwable passes through unchanged.
     */
    private fun Throwable.mapToDomainError(): Throwable {
        val error = when (this) {
            is SlidConfirmationRequiredException -> ConfirmationRequiredException(
                message,
                sessionId,
                contact.mapToDomain(),
                webSocketConnectionInfo.mapToDomain()
            )
            is SlidTooManyCodeRequestsException -> TooManyRequestsException(message)
            is SlidUnauthorizedException -> UnauthorizedException(message)
            is SlidInvalidArgumentsException -> InvalidArgumentsException(message)
            is SlidTooManyContactsException -> TooManyContactsException(message)
            is SlidContactAlreadyTakenException -> ContactAlreadyTakenException(message)
            is SlidContactWrongConfirmCodeException -> ContactWrongConfirmCodeException(message)
            is SlidContactWrongTypeException -> ContactWrongTypeException(message)
            is SlidContactWrongPhoneException -> ContactWrongPhoneException(message)
            is SlidContactWrongEmailException -> ContactWrongEmailException(message)
            is SlidContactNotFoundException -> ContactNotFoundException(message)
            is SlidContactAlreadyConfirmed -> ContactAlreadyConfirmed(message)
            is SlidProfileContactsRequiredException -> ContactsRequiredException(message)
            is SlidProfileRemoveForbiddenException -> RemoveAccountForbiddenException(message)
            is SlidUserInvalidCurrentPasswordException -> InvalidCurrentPasswordException(message)
            is SlidUserWrongConfirmCodeException -> ContactWrongConfirmCodeException(message)
            is SlidUserConfirmCodeExpiredException -> ContactCodeExpiredException(message)
            is SlidContactAddForeign -> ContactAddForeign(message)
            is SlidContactVerifyForeign -> ContactVerifyForeign(message)
            is SlidContactForeignTFA -> ContactForeignTFA(message)
            is SlidDemoException -> DemoAccountException(description)
            is SlidFormException -> InvalidInputException(message ?: "")
            else -> this
        }
        // Logs the original throwable, not the mapped one, for every error that reaches this
        // point.
        SLog.e(TAG, "[mapToDomainError] error: %s", this)
        return error
    }

    /**
     * No separator is added, so the endpoint must end with a slash; with endpoint E and avatar abc
     * the result is E followed by avatar/abc.large.
     */
    private fun getAvatarUrl(avatar: String): String {
        return "${slidConfig.endpoint}avatar/$avatar.large"
    }

    /**
     * Replaces an error with its domain form and leaves successful completion as is.
     */
    private fun Completable.mapToErrorIfCaught(): Completable {
        return onErrorResumeNext { Completable.error(it.mapToDomainError()) }
    }

    /**
     * Same error mapping for Single results; the success value passes through untouched.
     */
    private fun <T> Single<T>.mapToErrorIfCaught(): Single<T> {
        return onErrorResumeNext { Single.error(it.mapToDomainError()) }
    }
}
