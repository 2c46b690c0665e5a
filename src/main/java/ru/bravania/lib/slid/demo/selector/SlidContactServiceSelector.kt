/*
 * Sends each contact and confirmation-session call to either the demo or the origin service,
 * deciding by a provider.isDemoEnabled() read made when the method is invoked. No state is kept
 * beyond the three constructor references, and nothing is logged, retried or caught, so the caller
 * gets exactly the chosen service's Single, errors included. The choice is made before anyone
 * subscribes, so flipping the flag afterwards does not reroute a Single already returned.
 */
package ru.bravania.lib.slid.demo.selector

import io.reactivex.Single
import ru.bravania.lib.slid.demo.DemoProvider
import ru.bravania.lib.slid.internal.SlidContactService
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.confirm.ConfirmationStateResponse
import ru.bravania.lib.slid.model.contact.ContactResponse
import ru.bravania.lib.slid.model.contact.ContactType

/**
 * Similar to base [SlidContactService], but allows changing implementation at runtime.
 *
 * @constructor
 * @param provider demo provider.
 * @param origin origin  service.
 * @param demo demo service.
 */
class SlidContactServiceSelector internal constructor(
    private val provider: DemoProvider,
    private val origin: SlidContactService,
    private val demo: SlidContactService
) : SlidContactService {

    /**
     * Example: with isDemoEnabled() true, addContact(7, type, "a") returns demo.addContact(7,
     * type, "a") and origin is not called at all; arguments are never checked or altered here.
     */
    override fun addContact(userId: Long, type: ContactType, value: String): Single<ContactResponse> =
        if (provider.isDemoEnabled()) demo.addContact(userId, type, value) else origin.addContact(userId, type, value)

    override fun deleteContact(userId: Long, contactId: Long): Single<None> =
        if (provider.isDemoEnabled()) demo.deleteContact(userId, contactId) else origin.deleteContact(userId, contactId)

    override fun confirmContact(contactId: Long, code: String): Single<None> =
        if (provider.isDemoEnabled()) demo.confirmContact(contactId, code) else origin.confirmContact(contactId, code)

    /**
     * Both branches get the same three arguments in the same order; only the target changes.
     */
    override fun confirmContactDelete(userId: Long, contactId: Long, code: String): Single<None> =
        if (provider.isDemoEnabled()) demo.confirmContactDelete(userId, contactId, code)
        else origin.confirmContactDelete(userId, contactId, code)

    override fun sendDeleteCode(userId: Long, contactId: Long): Single<None> =
        if (provider.isDemoEnabled()) demo.sendDeleteCode(userId, contactId) else origin.sendDeleteCode(userId, contactId)

    override fun verifyContact(userId: Long, contactId: Long): Single<None> =
        if (provider.isDemoEnabled()) demo.verifyContact(userId, contactId) else origin.verifyContact(userId, contactId)

    override fun verifyContactV5(userId: Long, contactId: Long): Single<None> =
        if (provider.isDemoEnabled()) demo.verifyContactV5(userId, contactId) else origin.verifyContactV5(userId, contactId)

    /**
     * Same signature as the confirmation-session methods of SlidTfaServiceSelector, and routed by
     * the same rule.
     */
    override fun getConfirmationState(sessionId: String): Single<ConfirmationStateResponse> =
        if (provider.isDemoEnabled()) demo.getConfirmationState(sessionId) else origin.getConfirmationState(sessionId)

    /**
     * The transports list is handed over as received, so an empty list reaches the chosen service
     * unchanged.
     */
    override fun sendConfirmationCode(sessionId: String, supportedTransports: List<String>): Single<None> =
        if (provider.isDemoEnabled()) demo.sendConfirmationCode(sessionId, supportedTransports)
        else origin.sendConfirmationCode(sessionId, supportedTransports)

    override fun validateConfirmationCode(sessionId: String, code: String): Single<None> =
        if (provider.isDemoEnabled()) demo.validateConfirmationCode(sessionId, code)
        else origin.validateConfirmationCode(sessionId, code)
}
