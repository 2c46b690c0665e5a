/*
 * Stands in for the contact service in demo mode by refusing every operation: each method throws
 * SlidDemoException with a message naming the rejected call. No demo data is consulted and no
 * method ever returns a Single, so no contact-management or confirmation flow can get past its
 * first call.
 */
package ru.bravania.lib.slid.demo.service

import io.reactivex.Single
import javax.inject.Inject
import ru.bravania.lib.slid.demo.data.SlidDataHolder
import ru.bravania.lib.slid.exception.SlidDemoException
import ru.bravania.lib.slid.internal.SlidContactService
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.confirm.ConfirmationStateResponse
import ru.bravania.lib.slid.model.contact.ContactResponse
import ru.bravania.lib.slid.model.contact.ContactType

class SlidContactServiceDemo @Inject constructor(
    private val dataHolder: SlidDataHolder
) : SlidContactService {
    /**
     * The throw happens when the method is invoked, not on subscription, so a caller composing
     * this into an Rx chain sees the exception at call time instead of through the Single's error
     * signal.
     */
    override fun addContact(userId: Long, type: ContactType, value: String): Single<ContactResponse> {
        throw SlidDemoException("SlidContactService.addContact not supported")
    }

    override fun deleteContact(userId: Long, contactId: Long): Single<None> {
        throw SlidDemoException("SlidContactService.deleteContact not supported")
    }

    override fun confirmContact(contactId: Long, code: String): Single<None> {
        throw SlidDemoException("SlidContactService.confirmContact not supported")
    }

    override fun confirmContactDelete(userId: Long, contactId: Long, code: String): Single<None> {
        throw SlidDemoException("SlidContactService.confirmContactDelete not supported")
    }

    override fun sendDeleteCode(userId: Long, contactId: Long): Single<None> {
        throw SlidDemoException("SlidContactService.sendDeleteCode not supported")
    }

    override fun verifyContact(userId: Long, contactId: Long): Single<None> {
        throw SlidDemoException("SlidContactService.verifyContact not supported")
    }

    override fun verifyContactV5(userId: Long, contactId: Long): Single<None> {
        throw SlidDemoException("SlidContactService.verify not supported")
    }

    /**
     * The confirmation-session methods below behave the same way for any sessionId, code or
     * transport list, including empty ones.
     */
    override fun getConfirmationState(sessionId: String): Single<ConfirmationStateResponse> {
        throw SlidDemoException("SlidContactService.getConfirmState not supported")
    }

    override fun sendConfirmationCode(
        sessionId: String, supportedTransports: List<String>
    ): Single<None> {
        throw SlidDemoException("SlidContactService.sendConfirmCode not supported")
    }

    override fun validateConfirmationCode(sessionId: String, code: String): Single<None> {
        throw SlidDemoException("SlidContactService.validateConfirmCode not supported")
    }
}
