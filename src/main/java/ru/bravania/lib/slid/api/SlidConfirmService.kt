package ru.bravania.lib.slid.api

import io.reactivex.Single
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.confirm.ConfirmationStateResponse

/**
 * Carries no Retrofit annotations. SlidContactService and SlidTfaService both extend it, so each
 * inherits this confirmation flow keyed by sessionId.
 */
interface SlidConfirmService {

    /**
     * Если требуется подтверждение авторизации и получение state
     * [getConfirmationState]
     *
     * @param supportedTransports - ожидаемые типы подтверждения авторизации
     */
    fun sendConfirmationCode(sessionId: String, supportedTransports: List<String>): Single<None>

    /**
     * Отправка кода для подтверждения авторизации
     */
    fun validateConfirmationCode(sessionId: String, code: String): Single<None>

    /**
     * [sessionId] - id текущей попытки авторизации
     *
     * @return [ConfirmationStateResponse] - state авторизации
     */
    fun getConfirmationState(sessionId: String): Single<ConfirmationStateResponse>

}
