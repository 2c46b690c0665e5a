package ru.bravania.lib.slid.internal.impl

import io.reactivex.Single
import ru.bravania.lib.slid.api.SlidContactService
import ru.bravania.lib.slid.auth.SlidAuthenticationManager
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.confirm.ConfirmationStateResponse
import ru.bravania.lib.slid.model.contact.ContactResponse
import ru.bravania.lib.slid.model.contact.ContactType

/**
 * Реализация [SlidContactService]
 */
internal class SlidContactServiceImpl(
    private val delegate: ru.bravania.lib.slid.internal.SlidContactService,
    private val manager: SlidAuthenticationManager
) : SlidContactService {

    /**
     * Добавить контакт
     */
    override fun addContact(type: ContactType, value: String): Single<ContactResponse> =
        invoke(manager) { delegate.addContact(it, type, value) }

    /**
     * Удалить контакт
     */
    override fun deleteContact(contactId: Long): Single<None> =
        invoke(manager) { delegate.deleteContact(it, contactId) }

    /**
     * Подтвердить последовательность добавления контакта по коду [code]
     */
    override fun confirmContact(contactId: Long, code: String): Single<None> =
        invoke(manager) { delegate.confirmContact(contactId, code) }

    /**
     * Подтвердить последовательность удаления контакта по коду [code]
     */
    override fun confirmContactDelete(contactId: Long, code: String): Single<None> =
        invoke(manager) { delegate.confirmContactDelete(it, contactId, code) }

    /**
     * Отправить код подтверждения удаления контакта
     */
    override fun sendDeleteCode(contactId: Long): Single<None> =
        invoke(manager) { delegate.sendDeleteCode(it, contactId) }

    /**
     * Верифицировать контакт
     */
    override fun verifyContact(contactId: Long): Single<None> =
            invoke(manager) { delegate.verifyContact(it, contactId) }

    /**
     * Верифицировать контакт (API v5)
     */
    override fun verifyContactV5(contactId: Long): Single<None> =
            invoke(manager) { delegate.verifyContactV5(it, contactId) }

    /**
     * Запросить сессию подтверждения
     */
    override fun getConfirmationState(sessionId: String): Single<ConfirmationStateResponse> =
            delegate.getConfirmationState(sessionId)

    /**
     * Отправить код авторизации по сессии
     */
    override fun sendConfirmationCode(sessionId: String, supportedTransports: List<String>): Single<None> =
            delegate.sendConfirmationCode(sessionId, supportedTransports)

    /**
     * Валидировать код, с которым вошёл пользователь
     */
    override fun validateConfirmationCode(sessionId: String, code: String): Single<None> =
            delegate.validateConfirmationCode(sessionId, code)
}
