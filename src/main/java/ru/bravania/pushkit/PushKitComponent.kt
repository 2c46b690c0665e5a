/*
 * Dagger graph that hands out the push manager. Every bound instance must be supplied through the
 * builder before build(), and the module turns these into token storage and then the manager.
 * Because the component carries PushKitScope, the scoped providers give one storage and one
 * manager per built component.
 */
package ru.bravania.pushkit

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import io.reactivex.Scheduler

import ru.bravania.pushkit.domain.PushKit
import ru.bravania.pushkit.domain.PushKitManager
import ru.bravania.pushkit.domain.delivery.TokenDeliveryErrorManager
import ru.bravania.pushkit.domain.delivery.TokenDeliveryManager
import ru.bravania.pushkit.domain.model.PushKitProviderName

@PushKitScope
@Component(
        modules = [
            PushKitModule::class
        ]
)
interface PushKitComponent {

    fun getManager(): PushKitManager

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun deliveryErrorManager(deliveryErrorHandler: TokenDeliveryErrorManager): Builder

        @BindsInstance
        fun pushKit(pushKit: PushKit): Builder

        @BindsInstance
        fun deliveryManager(deliveryManager: TokenDeliveryManager): Builder

        @BindsInstance
        fun altPushKitProviderName(pushKitProviderName: PushKitProviderName): Builder

        /**
         * Plain String binding that the module uses as the prefix of the stored token key.
         */
        @BindsInstance
        fun flavor(flavor: String): Builder

        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        fun build(): PushKitComponent
    }
}
