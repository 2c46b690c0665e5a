/*
 * Supplies a kotlin.Lazy wrapping a ConfirmationRepository, which SdkModule builds from a
 * SlidComponent, a ConfirmationSessionProvider, a ConfirmationFinishedEmitter, a
 * ConfirmationStateLooperWrapper, a CacheStorageFactory and an SdkContext. Each get() resolves the
 * six providers in that order and passes the values to the static provideConfirmationRepository,
 * which calls the module and fails on null. The ConfirmationStateLooperWrapper it takes is the
 * type that SdkModule_ProvideConfirmationStateLooperFactory yields and that the AuthRepository
 * factory also consumes.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slid.SlidComponent;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.confirmation.data.ConfirmationFinishedEmitter;
import ru.bravania.sdk.confirmation.data.ConfirmationSessionProvider;
import ru.bravania.sdk.confirmation.data.ConfirmationStateLooperWrapper;
import ru.bravania.sdk.confirmation.domain.ConfirmationRepository;

public final class SdkModule_ProvideConfirmationRepositoryFactory implements Factory<Lazy<ConfirmationRepository>> {
  private final SdkModule module;

  private final Provider<SlidComponent> slidProvider;

  /**
   * Unlike the other fields, this one carries the dependency type's name. It is still a Provider
   * and is called once per get().
   */
  private final Provider<ConfirmationSessionProvider> confirmationSessionProvider;

  private final Provider<ConfirmationFinishedEmitter> confirmationFinishedEmitterProvider;

  private final Provider<ConfirmationStateLooperWrapper> confirmationStateLooperProvider;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideConfirmationRepositoryFactory(SdkModule module, Provider<SlidComponent> slidProvider, Provider<ConfirmationSessionProvider> confirmationSessionProvider, Provider<ConfirmationFinishedEmitter> confirmationFinishedEmitterProvider, Provider<ConfirmationStateLooperWrapper> confirmationStateLooperProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.slidProvider = slidProvider;
    this.confirmationSessionProvider = confirmationSessionProvider;
    this.confirmationFinishedEmitterProvider = confirmationFinishedEmitterProvider;
    this.confirmationStateLooperProvider = confirmationStateLooperProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<ConfirmationRepository> get() {
    // Nothing is memoised here, so a second get() resolves every provider again and calls the
    // module again. The result is a new Lazy unless the module itself reuses one.
    return provideConfirmationRepository(module, slidProvider.get(), confirmationSessionProvider.get(), confirmationFinishedEmitterProvider.get(), confirmationStateLooperProvider.get(), cacheStorageFactoryProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideConfirmationRepositoryFactory create(SdkModule module, Provider<SlidComponent> slidProvider, Provider<ConfirmationSessionProvider> confirmationSessionProvider, Provider<ConfirmationFinishedEmitter> confirmationFinishedEmitterProvider, Provider<ConfirmationStateLooperWrapper> confirmationStateLooperProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideConfirmationRepositoryFactory(module, slidProvider, confirmationSessionProvider, confirmationFinishedEmitterProvider, confirmationStateLooperProvider, cacheStorageFactoryProvider, sdkContextProvider);
  }

  public static Lazy<ConfirmationRepository> provideConfirmationRepository(SdkModule instance, SlidComponent slid, ConfirmationSessionProvider confirmationSessionProvider, ConfirmationFinishedEmitter confirmationFinishedEmitter, ConfirmationStateLooperWrapper confirmationStateLooper, CacheStorageFactory cacheStorageFactory, SdkContext sdkContext) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmationRepository(slid, confirmationSessionProvider, confirmationFinishedEmitter, confirmationStateLooper, cacheStorageFactory, sdkContext));
  }
}
