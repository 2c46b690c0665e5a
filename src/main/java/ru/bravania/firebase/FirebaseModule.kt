/*
 * Supplies the bindings behind FirebaseComponent: a FirebaseImpl token source, a
 * preferences-backed TokenDeliveryStorageImpl built from the bound Context, and a
 * FirebaseManagerImpl wired from those two plus the builder-bound TokenDeliveryManager and
 * Scheduler. Each provider carries @FirebaseScope, so one component instance creates each object
 * once and reuses it for every later request.
 */
package ru.bravania.firebase

import android.content.Context
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.firebase.data.FirebaseImpl
import ru.bravania.firebase.data.TokenDeliveryStorageImpl
import ru.bravania.firebase.domain.Firebase
import ru.bravania.firebase.domain.FirebaseManager
import ru.bravania.firebase.domain.FirebaseManagerImpl
import ru.bravania.firebase.domain.TokenDeliveryManager
import ru.bravania.firebase.domain.TokenDeliveryStorage

@Module
internal class FirebaseModule {

    @FirebaseScope @Provides
    internal fun provideFirebase(): Firebase {
        return FirebaseImpl()
    }

    @FirebaseScope @Provides
    internal fun provideTokenDeliveryStorage(context: Context): TokenDeliveryStorage {
        return TokenDeliveryStorageImpl(context)
    }

    @FirebaseScope @Provides
    internal fun provideFirebaseManager(firebase: Firebase,
                                        deliveryStorage: TokenDeliveryStorage,
                                        deliveryManager: TokenDeliveryManager,
                                        scheduler: Scheduler): FirebaseManager {
        return FirebaseManagerImpl(firebase, deliveryStorage, deliveryManager, scheduler)
    }
}
