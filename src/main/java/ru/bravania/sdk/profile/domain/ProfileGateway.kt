/*
 * Data-layer contract for profile, password, account removal, contact and avatar operations,
 * expressed in RxJava types. Single returns a result, Completable an acknowledgement, and the
 * Flowable from getContacts keeps emitting as contacts change. ProfileGatewayImpl implements it
 * over the remote client, and ProfileSdkModule passes it to ProfileInteractorImpl.
 */
package ru.bravania.sdk.profile.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.bravania.sdk.profile.domain.model.ContactType
import ru.bravania.sdk.profile.domain.model.ContactsState
import ru.bravania.sdk.profile.domain.model.Profile
import ru.bravania.sdk.profile.domain.model.RemoveAccount

interface ProfileGateway {

    fun getProfile(forceRemote: Boolean = false): Single<Profile>

    fun editProfile(profile: Profile): Single<Profile>

    fun changePassword(oldPassword: String, newPassword: String): Completable

    fun sendAuthDisableCode(): Completable

    fun removeAccount(): Single<RemoveAccount>

    fun confirmContactDelete(contactId: Long, code: String): Completable

    fun sendDeleteCode(contactId: Long): Completable

    /**
     * The stream stays open after the first list and emits again on every contact change until
     * cancelled.
     */
    fun getContacts(forceRemote: Boolean = false): Flowable<ContactsState>

    fun addContact(type: ContactType, value: String): Single<Long>

    fun verifyContact(contactId: Long): Completable

    fun verifyContactV5(contactId: Long): Completable

    fun confirmContact(contactId: Long, code: String): Completable

    fun deleteContact(contactId: Long): Completable

    fun sendAuthContactId(contactId: Long?, authCode: String): Single<Profile>

    fun uploadAvatar(payload: ByteArray, filename: String): Single<Profile>

    fun getAvatarUrl(): Single<String>
}
