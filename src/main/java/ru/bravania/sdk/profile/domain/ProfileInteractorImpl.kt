/*
 * Serves profile and contact data from a gateway and keeps live profile and contacts streams in
 * step with edits. A BehaviorSubject of reload requests is shared by every stream and mutating
 * call. Subscribing to getProfile or getContacts first attaches to that subject and then pushes a
 * request. A gateway load sets it back to NOT_NEEDED, and successful edits or authentication push
 * REQUIRED_FORCE_REMOTE, so every open stream reloads. Gateway results are moved onto the injected
 * scheduler before they reach the caller.
 */
package ru.bravania.sdk.profile.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.createFlowable
import ru.bravania.lib.std.reactive.execute
import ru.bravania.sdk.common.auth.AuthListener
import ru.bravania.sdk.profile.domain.exception.NoConfirmedContactException
import ru.bravania.sdk.profile.domain.model.ContactType
import ru.bravania.sdk.profile.domain.model.ContactsState
import ru.bravania.sdk.profile.domain.model.ContactsStateLoaded
import ru.bravania.sdk.profile.domain.model.Profile
import ru.bravania.sdk.profile.domain.model.ProfileState
import ru.bravania.sdk.profile.domain.model.ProfileStateLoaded
import ru.bravania.sdk.profile.domain.model.ProfileStateLoading
import ru.bravania.sdk.profile.domain.model.RemoveAccount

private const val TAG = "ProfileInteractor"

class ProfileInteractorImpl(
    private val profileGateway: ProfileGateway,
    private val scheduler: Scheduler
) : ProfileInteractor,
    AuthListener {

    /**
     * Both streams drop NOT_NEEDED; REQUIRED_FORCE_REMOTE passes true as the gateway's remote flag
     * and REQUIRED passes false.
     */
    private enum class ProfileForceUpdate {
        NOT_NEEDED,
        REQUIRED,
        REQUIRED_FORCE_REMOTE
    }

    // Tells the profile and contacts streams whether to reload, and whether from remote
    private val forceUpdate: BehaviorSubject<ProfileForceUpdate> = BehaviorSubject.create()

    /**
     * Each REQUIRED request starts a gateway load that emits ProfileStateLoading when it is
     * subscribed and ProfileStateLoaded when it succeeds. flatMapSingle lets loads overlap, so
     * results arrive in completion order. The push of REQUIRED happens after subscribing, and
     * since the subject is shared it also reaches other open streams. Cancelling the returned
     * Flowable disposes the inner subscription.
     */
    override fun getProfile(): Flowable<ProfileState> = createFlowable<ProfileState> {
        // LATEST keeps only the newest pending request when a slow consumer falls behind.
        forceUpdate
            .toFlowable(BackpressureStrategy.LATEST)
            .filter { it != ProfileForceUpdate.NOT_NEEDED }
            .flatMapSingle { value: ProfileForceUpdate ->
                profileGateway
                    .getProfile(value == ProfileForceUpdate.REQUIRED_FORCE_REMOTE)
                    .doOnSubscribe { _ -> it.onNext(ProfileStateLoading) }
                    .doOnSuccess { forceUpdate.onNext(ProfileForceUpdate.NOT_NEEDED) }
            }
            .map { profile -> ProfileStateLoaded(profile) as ProfileState }
            .subscribe({ state -> it.onNext(state) }, { error -> it.onError(error) }, { it.onComplete() })
            .also { disposable -> forceUpdate.onNext(ProfileForceUpdate.REQUIRED) }
            .let { disposable -> it.setCancellable { disposable.dispose() } }
    }

    /**
     * switchMap drops the in-flight contacts stream whenever a new reload request passes the
     * filter. Every contacts emission resets the subject to NOT_NEEDED, which the filter discards,
     * so the current stream keeps running. forceRemote only chooses the first request.
     */
    override fun getContacts(forceRemote: Boolean): Flowable<ContactsState> = createFlowable<ContactsState> {
        forceUpdate
            .toFlowable(BackpressureStrategy.LATEST)
            .filter { it != ProfileForceUpdate.NOT_NEEDED }
            .switchMap { value: ProfileForceUpdate ->
                profileGateway
                    .getContacts(value == ProfileForceUpdate.REQUIRED_FORCE_REMOTE)
                    .doOnNext { forceUpdate.onNext(ProfileForceUpdate.NOT_NEEDED) }
            }
            .subscribe({ state -> it.onNext(state) }, { error -> it.onError(error) }, { it.onComplete() })
            .also { disposable -> forceUpdate.onNext(if (forceRemote) ProfileForceUpdate.REQUIRED_FORCE_REMOTE else ProfileForceUpdate.REQUIRED) }
            .let { disposable -> it.setCancellable { disposable.dispose() } }
    }

    /**
     * The reload is pushed after observeOn, so it runs on the scheduler once the contact is added.
     */
    override fun addContact(type: ContactType, value: String): Single<Long> =
        profileGateway
            .addContact(type, value)
            .observeOn(scheduler)
            .doOnSuccess { forceUpdate.onNext(ProfileForceUpdate.REQUIRED_FORCE_REMOTE) }

    override fun confirmContact(contactId: Long, code: String): Completable =
        profileGateway
            .confirmContact(contactId, code)
            .observeOn(scheduler)
            .doOnComplete { forceUpdate.onNext(ProfileForceUpdate.REQUIRED_FORCE_REMOTE) }

    override fun deleteContact(contactId: Long): Completable =
        profileGateway
            .deleteContact(contactId)
            .observeOn(scheduler)
            .doOnComplete { forceUpdate.onNext(ProfileForceUpdate.REQUIRED_FORCE_REMOTE) }

    /**
     * No reload request follows here, so streams keep their current contacts until another request
     * arrives.
     */
    override fun confirmContactDelete(contactId: Long, code: String): Completable =
        profileGateway
            .confirmContactDelete(contactId, code)
            .observeOn(scheduler)

    override fun sendDeleteCode(contactId: Long): Completable =
        profileGateway
            .sendDeleteCode(contactId)
            .observeOn(scheduler)

    override fun verifyContact(contactId: Long): Completable =
        profileGateway
            .verifyContact(contactId)
            .observeOn(scheduler)
            .doOnComplete { forceUpdate.onNext(ProfileForceUpdate.REQUIRED_FORCE_REMOTE) }

    override fun verifyContactV5(contactId: Long): Completable =
        profileGateway
            .verifyContactV5(contactId)
            .observeOn(scheduler)
            .doOnComplete { forceUpdate.onNext(ProfileForceUpdate.REQUIRED_FORCE_REMOTE) }

    /**
     * Here the reload is pushed before observeOn, on whatever thread the gateway signals success.
     */
    override fun editProfile(profile: Profile): Single<Profile> =
        profileGateway
            .editProfile(profile)
            .doOnSuccess { forceUpdate.onNext(ProfileForceUpdate.REQUIRED_FORCE_REMOTE) }
            .observeOn(scheduler)

    /**
     * The gateway's Single value is discarded by ignoreElement after the reload request. contactId
     * may be null and is passed through unchanged.
     */
    override fun sendAuthContactId(contactId: Long?, authCode: String): Completable =
        profileGateway
            .sendAuthContactId(contactId, authCode)
            .doOnSuccess { forceUpdate.onNext(ProfileForceUpdate.REQUIRED_FORCE_REMOTE) }
            .observeOn(scheduler)
            .ignoreElement()

    override fun sendAuthDisableCode(): Completable =
        profileGateway
            .sendAuthDisableCode()
            .observeOn(scheduler)

    /**
     * Loading states are skipped, and the first loaded contacts snapshot decides the outcome. If
     * the gateway stream completes with no loaded state, singleOrError fails the Completable. With
     * no confirmed contact, the throw inside flatMapCompletable fails it with
     * NoConfirmedContactException, and the password change is never requested.
     */
    override fun changePassword(oldPassword: String, newPassword: String): Completable =
        profileGateway
            .getContacts()
            .filter { it is ContactsStateLoaded }
            .map { it as ContactsStateLoaded }
            .map { it.contacts }
            .take(1)
            .singleOrError()
            .flatMapCompletable { contacts ->
                contacts
                    .firstOrNull { it.confirmed }
                    ?: throw NoConfirmedContactException()
                profileGateway.changePassword(oldPassword, newPassword)
            }
            .observeOn(scheduler)

    override fun removeAccount(): Single<RemoveAccount> =
        profileGateway
            .removeAccount()
            .observeOn(scheduler)

    /**
     * As with sendAuthContactId, the Single's value is dropped, and a remote reload is requested
     * only on success.
     */
    override fun uploadAvatar(payload: ByteArray, filename: String): Completable =
        profileGateway
            .uploadAvatar(payload, filename)
            .doOnSuccess { forceUpdate.onNext(ProfileForceUpdate.REQUIRED_FORCE_REMOTE) }
            .observeOn(scheduler)
            .ignoreElement()

    override fun getAvatarUrl(): Single<String> =
        profileGateway
            .getAvatarUrl()
            .observeOn(scheduler)

    /**
     * Runs on the scheduler and forces every open profile and contacts stream to reload from
     * remote after login.
     */
    override fun onAuthenticated() = execute(scheduler) {
        SLog.v(TAG, "[onAuthenticated] no args")
        forceUpdate.onNext(ProfileForceUpdate.REQUIRED_FORCE_REMOTE)
    }

    /**
     * Only logs; the subject keeps its last value and open streams stay as they are.
     */
    override fun onUnauthenticated() = execute(scheduler) {
        SLog.v(TAG, "[onUnauthenticated] no args")
    }
}
