package ru.bravania.lib.slid.internal.impl

import io.reactivex.Single
import ru.bravania.lib.slid.api.SlidTfaService
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.confirm.ConfirmationStateResponse

/**
 * Реализация [SlidTfaService]
 */
internal class SlidTfaServiceImpl(
        private val delegate: ru.bravania.lib.slid.internal.SlidTfaService
) : SlidTfaService {
    /**
     * Запросить сессию подтверждения (расширенная авторизация)
     */
    override fun getConfirmationState(sessionId: String): Single<ConfirmationStateResponse> =
            delegate.getConfirmationState(sessionId)

    /**
     * Отправить код авторизации по сессии (расширенная авторизация)
     */
    override fun sendConfirmationCode(sessionId: String, supportedTransports: List<String>): Single<None> =
            delegate.sendConfirmationCode(sessionId, supportedTransports)

    /**
     * Валидировать код, с которым вошёл пользователь (расширенная авторизация)
     */
    override fun validateConfirmationCode(sessionId: String, code: String): Single<None> =
            delegate.validateConfirmationCode(sessionId, code)

}
