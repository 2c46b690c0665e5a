/*
 * Supplies a kotlin Lazy holding the secrets interactor. get() reads the cache storage factory and
 * then the SDK context from their providers, and passes both, with the stored module, to
 * SdkModule.provideSecretsInteractor.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.secrets.domain.SecretsInteractor;

public final class SdkModule_ProvideSecretsInteractorFactory implements Factory<Lazy<SecretsInteractor>> {
  private final SdkModule module;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideSecretsInteractorFactory(SdkModule module, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<SecretsInteractor> get() {
    return provideSecretsInteractor(module, cacheStorageFactoryProvider.get(), sdkContextProvider.get());
  }

  /**
   * The constructor is private, so this static method is the only way to build the factory; it
   * only stores the providers and resolves none of them.
   */
  public static SdkModule_ProvideSecretsInteractorFactory create(SdkModule module, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideSecretsInteractorFactory(module, cacheStorageFactoryProvider, sdkContextProvider);
  }

  public static Lazy<SecretsInteractor> provideSecretsInteractor(SdkModule instance, CacheStorageFactory cacheStorageFactory, SdkContext sdkContext) {
    // Rejects a null return with NullPointerException and returns the Lazy without reading its
    // value.
    return Preconditions.checkNotNullFromProvides(instance.provideSecretsInteractor(cacheStorageFactory, sdkContext));
  }
}
