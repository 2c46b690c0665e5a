package ru.bravania.pushkit.domain

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.pushkit.domain.model.PushKitProviderName

interface PushKitManager {

    fun getToken(): Single<String>

    /**
     * Сообщает об ошибке получения push по неверному токену, для внеочередной его проверки
     */
    fun markTokenAsInvalid(): Completable

    /**
     * Обновляет push токен
     *
     * @return Completable
     */
    fun forceUpdateToken(): Completable

    /**
     * Sends the stored token to the server, or obtains and stores one when nothing is stored.
     */
    fun deliverToken(): Completable

    fun deleteToken(): Completable

    /**
     * Обновляет push токен и провайдера в хранилище
     */
    fun renewToken(
        token: String,
        provider: PushKitProviderName
    ): Completable

    fun setLastPushTs(ts: Long)

    /**
     * Null means no timestamp is available.
     */
    fun getLastPushTs(): Long?

}
