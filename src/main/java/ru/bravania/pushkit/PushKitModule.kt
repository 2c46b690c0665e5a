/*
 * Wires the push layer by building token storage from two preference files. That storage is then
 * passed to the manager together with the caller-bound push kit, delivery managers and scheduler.
 * Both providers are scoped, so each component keeps a single storage and a single manager.
 */
package ru.bravania.pushkit

import android.content.Context

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import ru.bravania.pushkit.data.storage.TokenDeliveryStorageImpl
import ru.bravania.pushkit.data.storage.TokenDeliveryStorageSelector
import ru.bravania.pushkit.domain.PushKit
import ru.bravania.pushkit.domain.PushKitManager
import ru.bravania.pushkit.domain.PushKitManagerImpl
import ru.bravania.pushkit.domain.delivery.TokenDeliveryErrorManager
import ru.bravania.pushkit.domain.delivery.TokenDeliveryManager
import ru.bravania.pushkit.domain.model.PushKitProviderName
import ru.bravania.pushkit.domain.storage.TokenDeliveryStorage

private const val MAIN_PUSH_KIT_PREFS_NAME = "pushkit"

@Module
class PushKitModule {

    @Provides
    @PushKitScope
    @JvmName("provideTokenDeliveryStorage\$android_bravania_pushkit_pushkit_release")
    internal fun provideTokenDeliveryStorage(
            context: Context,
            flavor: String,
            altPushKitProviderName: PushKitProviderName
    ): TokenDeliveryStorage {
        // Default file is named pushkit; with flavor "prod" its token key becomes
        // "prod.token_status".
        val main = TokenDeliveryStorageImpl(context, MAIN_PUSH_KIT_PREFS_NAME, flavor)
        // Second file is named after the alternative provider, so each provider keeps its own
        // token record.
        val alt = TokenDeliveryStorageImpl(context, altPushKitProviderName.providerName, flavor)
        // Only one of the two is used: the selector picks alt unless the name is DUMMY.
        return TokenDeliveryStorageSelector(altPushKitProviderName, main, alt)
    }

    @Provides
    @PushKitScope
    @JvmName("providePushKitManager\$android_bravania_pushkit_pushkit_release")
    internal fun providePushKitManager(
            pushKit: PushKit,
            deliveryStorage: TokenDeliveryStorage,
            deliveryManager: TokenDeliveryManager,
            deliveryErrorManager: TokenDeliveryErrorManager,
            scheduler: Scheduler
    ): PushKitManager = PushKitManagerImpl(pushKit, deliveryStorage, deliveryManager, deliveryErrorManager, scheduler)
}
