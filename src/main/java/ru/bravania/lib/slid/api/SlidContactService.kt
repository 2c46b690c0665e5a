/*
 * Manages a user's contacts: add one of a given ContactType, then verify it, confirm it with a
 * code, delete it, or delete it through a code sent first. Through SlidConfirmService it also
 * exposes the session confirmation-code calls.
 */
package ru.bravania.lib.slid.api

import io.reactivex.Single
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.contact.ContactResponse
import ru.bravania.lib.slid.model.contact.ContactType

interface SlidContactService : SlidConfirmService {

    fun addContact(type: ContactType, value: String): Single<ContactResponse>
    fun verifyContact(contactId: Long): Single<None>
    fun confirmContact(contactId: Long, code: String): Single<None>
    fun deleteContact(contactId: Long): Single<None>
    fun sendDeleteCode(contactId: Long): Single<None>
    fun confirmContactDelete(contactId: Long, code: String): Single<None>

    fun verifyContactV5(contactId: Long): Single<None>
}
