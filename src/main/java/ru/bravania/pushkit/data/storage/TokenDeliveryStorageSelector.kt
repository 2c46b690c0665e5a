/*
 * Presents two token stores as one by routing each call to a single target. The target is the
 * alternative store when the provider name is anything but DUMMY, and the main store otherwise.
 * Nothing is merged or copied between them, so each keeps its own separate record and push time.
 */
package ru.bravania.pushkit.data.storage

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import ru.bravania.pushkit.domain.model.PushKitProviderName
import ru.bravania.pushkit.domain.model.TokenDelivery
import ru.bravania.pushkit.domain.storage.TokenDeliveryStorage

class TokenDeliveryStorageSelector(
        private val altProviderName: PushKitProviderName,
        private val main: TokenDeliveryStorage,
        private val alt: TokenDeliveryStorage
) : TokenDeliveryStorage {

    /**
     * Evaluated once on first use and fixed for this object's life; with DUMMY every call goes to
     * main.
     */
    private val useAltProvider: Boolean by lazy { altProviderName != PushKitProviderName.DUMMY }

    /**
     * Observers attach only to the chosen store, so writes to the other store emit nothing here.
     */
    override fun observeUndelivered(): Flowable<TokenDelivery> = when (useAltProvider) {
        true -> alt.observeUndelivered()
        else -> main.observeUndelivered()
    }

    override fun load(): Single<TokenDelivery> = when (useAltProvider) {
        true -> alt.load()
        else -> main.load()
    }

    override fun save(tokenStatus: TokenDelivery): Completable = when (useAltProvider) {
        true -> alt.save(tokenStatus)
        else -> main.save(tokenStatus)
    }

    override fun renewToken(token: String, provider: String): Completable = when (useAltProvider) {
        true -> alt.renewToken(token, provider)
        else -> main.renewToken(token, provider)
    }

    override fun setLastPushTs(ts: Long) {
        when (useAltProvider) {
            true -> alt.setLastPushTs(ts)
            else -> main.setLastPushTs(ts)
        }
    }

    override fun getLastPushTs() = when (useAltProvider) {
        true -> alt.getLastPushTs()
        else -> main.getLastPushTs()
    }

    override fun clear() = when (useAltProvider) {
        true -> alt.clear()
        else -> main.clear()
    }
}
