/*
 * Forwards every call to one of two providers. The alternate provider is used when its configured
 * name is anything but DUMMY; otherwise the main one is used.
 */
package ru.bravania.pushkit.domain

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.pushkit.domain.model.PushKitProviderName

class PushKitSelector(
    private val altProviderName: PushKitProviderName,
    private val mainPushKit: PushKit,
    private val altPushKit: PushKit
) : PushKit {

    /**
     * Decided once on first access from an immutable name, so the choice never changes for this
     * instance.
     */
    private val useAltProvider: Boolean by lazy {
        altProviderName != PushKitProviderName.DUMMY
    }

    override fun getProviderName(): PushKitProviderName =
        if (useAltProvider) altPushKit.getProviderName()
        else mainPushKit.getProviderName()

    override fun getToken(): Single<String> =
        if (useAltProvider) altPushKit.getToken()
        else mainPushKit.getToken()

    override fun deleteToken(): Completable =
        if (useAltProvider) altPushKit.deleteToken()
        else mainPushKit.deleteToken()

}
