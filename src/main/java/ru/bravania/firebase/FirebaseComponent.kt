/*
 * Dagger component that builds the scoped graph ending in a FirebaseManager. The builder must
 * receive a Context, a TokenDeliveryManager and a Scheduler before build().
 */
package ru.bravania.firebase

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.firebase.domain.FirebaseManager
import ru.bravania.firebase.domain.TokenDeliveryManager

@FirebaseScope
@Component(modules = [FirebaseModule::class])
internal interface FirebaseComponent {
    fun getManager(): FirebaseManager

    @Component.Builder
    interface Builder {
        fun build(): FirebaseComponent

        /** [Context.getSharedPreferences] required */
        @BindsInstance fun context(context: Context): Builder
        /**
         * Bound as given and passed straight on to FirebaseManagerImpl by FirebaseModule.
         */
        @BindsInstance fun deliveryManager(deliveryManager: TokenDeliveryManager): Builder
        @BindsInstance fun scheduler(scheduler: Scheduler): Builder
    }
}
