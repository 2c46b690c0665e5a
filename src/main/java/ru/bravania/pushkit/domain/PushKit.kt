/*
 * Abstracts a push provider that reports its name, issues a token and revokes it.
 */
package ru.bravania.pushkit.domain

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.pushkit.domain.model.PushKitProviderName

interface PushKit {
    fun getProviderName(): PushKitProviderName
    fun getToken(): Single<String>
    fun deleteToken(): Completable
}
