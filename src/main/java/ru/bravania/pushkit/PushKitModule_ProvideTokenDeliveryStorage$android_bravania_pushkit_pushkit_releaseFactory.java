/*
 * Supplies a TokenDeliveryStorage by resolving context, flavor and alternate push-kit provider
 * name from their providers and passing them to the module's storage method. Each get() calls the
 * module again; the component makes the result single by wrapping this factory in DoubleCheck.
 */
package ru.bravania.pushkit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.pushkit.domain.model.PushKitProviderName;
import ru.bravania.pushkit.domain.storage.TokenDeliveryStorage;

public final class PushKitModule_ProvideTokenDeliveryStorage$android_bravania_pushkit_pushkit_releaseFactory
        implements Factory<TokenDeliveryStorage> {
    private final PushKitModule module;

    private final Provider<Context> contextProvider;

    private final Provider<String> flavorProvider;

    private final Provider<PushKitProviderName> altPushKitProviderNameProvider;

    private PushKitModule_ProvideTokenDeliveryStorage$android_bravania_pushkit_pushkit_releaseFactory(
            PushKitModule module,
            Provider<Context> contextProvider,
            Provider<String> flavorProvider,
            Provider<PushKitProviderName> altPushKitProviderNameProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.flavorProvider = flavorProvider;
        this.altPushKitProviderNameProvider = altPushKitProviderNameProvider;
    }

    @Override
    public TokenDeliveryStorage get() {
        // Arguments are read in the order context, flavor, alternate provider name and passed in
        // that same order to the module.
        return provideTokenDeliveryStorage$android_bravania_pushkit_pushkit_release(module,
                contextProvider.get(),
                flavorProvider.get(),
                altPushKitProviderNameProvider.get());
    }

    /**
     * Providers are captured as given; in the component this runs only after its three provider
     * fields are set.
     */
    public static PushKitModule_ProvideTokenDeliveryStorage$android_bravania_pushkit_pushkit_releaseFactory create(
            PushKitModule module,
            Provider<Context> contextProvider,
            Provider<String> flavorProvider,
            Provider<PushKitProviderName> altPushKitProviderNameProvider) {
        return new PushKitModule_ProvideTokenDeliveryStorage$android_bravania_pushkit_pushkit_releaseFactory(
                module,
                contextProvider,
                flavorProvider,
                altPushKitProviderNameProvider);
    }

    /**
     * A null from the module method becomes a NullPointerException here, so a storage provider
     * never yields null.
     */
    public static TokenDeliveryStorage provideTokenDeliveryStorage$android_bravania_pushkit_pushkit_release(
            PushKitModule instance,
            Context context,
            String flavor,
            PushKitProviderName altPushKitProviderName) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideTokenDeliveryStorage$android_bravania_pushkit_pushkit_release(context, flavor,
                        altPushKitProviderName));
    }
}
