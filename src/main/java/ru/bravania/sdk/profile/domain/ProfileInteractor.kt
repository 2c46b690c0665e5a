/*
 * Domain-facing contract that the Dagger component hands to SDK clients; ProfileSdkModule binds it
 * to a ProfileInteractorImpl built from the gateway and scheduler. It mirrors ProfileGateway
 * except where noted.
 */
package ru.bravania.sdk.profile.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.bravania.sdk.profile.domain.model.ContactType
import ru.bravania.sdk.profile.domain.model.ContactsState
import ru.bravania.sdk.profile.domain.model.Profile
import ru.bravania.sdk.profile.domain.model.ProfileState
import ru.bravania.sdk.profile.domain.model.RemoveAccount

interface ProfileInteractor {

    /**
     * Unlike the gateway's Single of Profile, this takes no forceRemote and returns a Flowable of
     * ProfileState.
     */
    fun getProfile(): Flowable<ProfileState>

    fun editProfile(profile: Profile): Single<Profile>

    fun changePassword(oldPassword: String, newPassword: String): Completable

    fun sendAuthDisableCode(): Completable

    fun removeAccount(): Single<RemoveAccount>

    fun confirmContactDelete(contactId: Long, code: String): Completable

    fun sendDeleteCode(contactId: Long): Completable

    fun getContacts(forceRemote: Boolean = false): Flowable<ContactsState>

    fun addContact(type: ContactType, value: String): Single<Long>

    fun verifyContact(contactId: Long): Completable

    fun verifyContactV5(contactId: Long): Completable

    fun confirmContact(contactId: Long, code: String): Completable

    fun deleteContact(contactId: Long): Completable

    /**
     * Returns Completable where the gateway returns the updated Profile, so callers must read the
     * profile again to see the change; uploadAvatar below does the same.
     */
    fun sendAuthContactId(contactId: Long?, authCode: String): Completable

    fun uploadAvatar(payload: ByteArray, filename: String): Completable

    fun getAvatarUrl(): Single<String>
}
