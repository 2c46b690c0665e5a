/*
 * Produces a Lazy<ProfileInteractor> from the slid component, the cache storage factory, a
 * confirmation session emitter, a confirmation finished provider and the SDK context. create only
 * stores the providers. Each get() resolves all five in that order and passes them to
 * SdkModule.provideProfileInteractor through the static method, which throws NullPointerException
 * if the module returns null. The Lazy is the only value null-checked here; the interactor it may
 * yield later is not.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slid.SlidComponent;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.confirmation.data.ConfirmationFinishedProvider;
import ru.bravania.sdk.confirmation.data.ConfirmationSessionEmitter;
import ru.bravania.sdk.profile.domain.ProfileInteractor;

public final class SdkModule_ProvideProfileInteractorFactory implements Factory<Lazy<ProfileInteractor>> {
  private final SdkModule module;

  private final Provider<SlidComponent> slidProvider;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  /**
   * The emitter and the finished provider are separate dependencies, each with its own provider;
   * whether they share one underlying object depends on the providers given to create.
   */
  private final Provider<ConfirmationSessionEmitter> confirmationSessionEmitterProvider;

  private final Provider<ConfirmationFinishedProvider> confirmationFinishedProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideProfileInteractorFactory(SdkModule module, Provider<SlidComponent> slidProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<ConfirmationSessionEmitter> confirmationSessionEmitterProvider, Provider<ConfirmationFinishedProvider> confirmationFinishedProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.slidProvider = slidProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.confirmationSessionEmitterProvider = confirmationSessionEmitterProvider;
    this.confirmationFinishedProvider = confirmationFinishedProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<ProfileInteractor> get() {
    // Java evaluates these arguments left to right, so the slid component is resolved first, and a
    // throw from any provider stops the ones after it.
    return provideProfileInteractor(module, slidProvider.get(), cacheStorageFactoryProvider.get(), confirmationSessionEmitterProvider.get(), confirmationFinishedProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideProfileInteractorFactory create(SdkModule module, Provider<SlidComponent> slidProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<ConfirmationSessionEmitter> confirmationSessionEmitterProvider, Provider<ConfirmationFinishedProvider> confirmationFinishedProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideProfileInteractorFactory(module, slidProvider, cacheStorageFactoryProvider, confirmationSessionEmitterProvider, confirmationFinishedProvider, sdkContextProvider);
  }

  public static Lazy<ProfileInteractor> provideProfileInteractor(SdkModule instance, SlidComponent slid, CacheStorageFactory cacheStorageFactory, ConfirmationSessionEmitter confirmationSessionEmitter, ConfirmationFinishedProvider confirmationFinishedProvider, SdkContext sdkContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileInteractor(slid, cacheStorageFactory, confirmationSessionEmitter, confirmationFinishedProvider, sdkContext));
  }
}
