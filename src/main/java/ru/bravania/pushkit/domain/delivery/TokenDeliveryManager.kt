package ru.bravania.pushkit.domain.delivery

import io.reactivex.Completable

/**
 * Для того, чтобы получать пуш-сообщения, мы должны быть идентифицированными.
 * Идентификация происходит с помощью push-токенов.
 *
 * Токены нужно доставлять до сервера, отвечающего за отправку пушей.
 * Делает это [TokenDeliveryManager].
 */
interface TokenDeliveryManager {
    /**
     * Completes once the token reaches the push server; a failure arrives as onError.
     */
    fun deliverToken(token: String, check: Boolean, provider: String): Completable
}
