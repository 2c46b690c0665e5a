/*
 * Placeholder provider that reports DUMMY; its token and delete streams never emit or complete, so
 * subscribers wait indefinitely.
 */
package ru.bravania.pushkit.domain

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.pushkit.domain.model.PushKitProviderName

object PushKitDummy: PushKit {
    override fun getProviderName(): PushKitProviderName = PushKitProviderName.DUMMY
    override fun getToken(): Single<String> = Single.never()
    override fun deleteToken(): Completable = Completable.never()
}
