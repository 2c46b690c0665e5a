/*
 * Adapts the module's PushKitManager method to the Provider contract: the factory keeps the module
 * plus five providers and, on each get(), pulls one value from each and passes them to the module
 * in a fixed order. The factory does no caching itself; in the component it is wrapped in
 * DoubleCheck, so the module method runs once there. The static method lets a caller invoke the
 * module directly with values already resolved, adding a null check on the result.
 */
package ru.bravania.pushkit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.pushkit.domain.PushKit;
import ru.bravania.pushkit.domain.PushKitManager;
import ru.bravania.pushkit.domain.delivery.TokenDeliveryErrorManager;
import ru.bravania.pushkit.domain.delivery.TokenDeliveryManager;
import ru.bravania.pushkit.domain.storage.TokenDeliveryStorage;

public final class PushKitModule_ProvidePushKitManager$android_bravania_pushkit_pushkit_releaseFactory implements Factory<PushKitManager> {
    /**
     * Module whose method actually builds the manager; this factory only gathers its arguments.
     */
    private final PushKitModule module;

    private final Provider<PushKit> pushKitProvider;

    /**
     * In the component this is the cached storage provider, so it yields one storage object even
     * if this factory's get() runs more than once.
     */
    private final Provider<TokenDeliveryStorage> deliveryStorageProvider;

    private final Provider<TokenDeliveryManager> deliveryManagerProvider;

    private final Provider<TokenDeliveryErrorManager> deliveryErrorManagerProvider;

    private final Provider<Scheduler> schedulerProvider;

    /**
     * Private so instances come only through create(); providers are stored as given, without null
     * checks.
     */
    private PushKitModule_ProvidePushKitManager$android_bravania_pushkit_pushkit_releaseFactory(PushKitModule module,
                                                                                                  Provider<PushKit> pushKitProvider,
                                                                                                  Provider<TokenDeliveryStorage> deliveryStorageProvider,
                                                                                                  Provider<TokenDeliveryManager> deliveryManagerProvider, Provider<TokenDeliveryErrorManager> deliveryErrorManagerProvider,
                                                                                                  Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.pushKitProvider = pushKitProvider;
        this.deliveryStorageProvider = deliveryStorageProvider;
        this.deliveryManagerProvider = deliveryManagerProvider;
        this.deliveryErrorManagerProvider = deliveryErrorManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public PushKitManager get() {
        // Providers are resolved in argument order, pushKit first, then storage, delivery manager,
        // error manager and scheduler; resolving storage here may build it if this is its first
        // request.
        return providePushKitManager$android_bravania_pushkit_pushkit_release(module,
                pushKitProvider.get(),
                deliveryStorageProvider.get(),
                deliveryManagerProvider.get(),
                deliveryErrorManagerProvider.get(),
                schedulerProvider.get());
    }

    /**
     * Called from the component's initialize once all five provider fields are assigned; a
     * provider passed as null here would fail only later, when get() calls it.
     */
    public static PushKitModule_ProvidePushKitManager$android_bravania_pushkit_pushkit_releaseFactory create(PushKitModule module,
                                                                                                              Provider<PushKit> pushKitProvider,
                                                                                                              Provider<TokenDeliveryStorage> deliveryStorageProvider,
                                                                                                              Provider<TokenDeliveryManager> deliveryManagerProvider,
                                                                                                              Provider<TokenDeliveryErrorManager> deliveryErrorManagerProvider,
                                                                                                              Provider<Scheduler> schedulerProvider) {
        return new PushKitModule_ProvidePushKitManager$android_bravania_pushkit_pushkit_releaseFactory(module,
                pushKitProvider,
                deliveryStorageProvider,
                deliveryManagerProvider,
                deliveryErrorManagerProvider,
                schedulerProvider);
    }

    /**
     * Throws NullPointerException if the module method returns null, so get() never hands out a
     * null manager.
     */
    public static PushKitManager providePushKitManager$android_bravania_pushkit_pushkit_release(PushKitModule instance,
                                                                                                 PushKit pushKit,
                                                                                                 TokenDeliveryStorage deliveryStorage,
                                                                                                 TokenDeliveryManager deliveryManager,
                                                                                                 TokenDeliveryErrorManager deliveryErrorManager,
                                                                                                 Scheduler scheduler) {
        return Preconditions.checkNotNullFromProvides(instance
                .providePushKitManager$android_bravania_pushkit_pushkit_release(pushKit, deliveryStorage, deliveryManager, deliveryErrorManager, scheduler));
    }
}
