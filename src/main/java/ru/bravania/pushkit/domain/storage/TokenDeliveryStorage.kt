/*
 * Persists token delivery state: loading, saving, renewing with a token and provider, clearing,
 * streaming undelivered records, plus a last-push timestamp that may be null.
 */
package ru.bravania.pushkit.domain.storage

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import ru.bravania.pushkit.domain.model.TokenDelivery

interface TokenDeliveryStorage {

    /** Позволяет слушать, есть ли необработанный токен или нет. */
    fun observeUndelivered(): Flowable<TokenDelivery>

    fun load(): Single<TokenDelivery>

    fun save(tokenStatus: TokenDelivery): Completable
    fun renewToken(token: String, provider: String): Completable
    fun clear(): Completable

    fun getLastPushTs(): Long?
    fun setLastPushTs(ts: Long)
}
