/*
 * Turns SecretsSdkModule.provideSecretsRepository into a Provider: create() captures the module
 * and providers for the cryptography manager, cache storage and scheduler, and get() resolves all
 * three and calls the module method. It creates a new repository on every get(); the component
 * wraps it in DoubleCheck so only one repository exists per component. The static method performs
 * the same call with direct arguments.
 */
package ru.bravania.sdk.secrets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.security.CryptographyManager;
import ru.bravania.sdk.common.cache.CacheStorage;
import ru.bravania.sdk.secrets.domain.SecretsRepository;

public final class SecretsSdkModule_ProvideSecretsRepositoryFactory implements Factory<SecretsRepository> {
  private final SecretsSdkModule module;
  private final Provider<CryptographyManager> cryptographyManagerProvider;
  private final Provider<CacheStorage> cacheStorageProvider;
  private final Provider<Scheduler> schedulerProvider;

  private SecretsSdkModule_ProvideSecretsRepositoryFactory(
      SecretsSdkModule module,
      Provider<CryptographyManager> cryptographyManagerProvider,
      Provider<CacheStorage> cacheStorageProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.cryptographyManagerProvider = cryptographyManagerProvider;
    this.cacheStorageProvider = cacheStorageProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SecretsRepository get() {
    // The three inputs are resolved in the order cryptography manager, cache storage, scheduler,
    // each freshly from its provider on every call.
    return provideSecretsRepository(module, cryptographyManagerProvider.get(), cacheStorageProvider.get(), schedulerProvider.get());
  }

  public static SecretsSdkModule_ProvideSecretsRepositoryFactory create(
      SecretsSdkModule module,
      Provider<CryptographyManager> cryptographyManagerProvider,
      Provider<CacheStorage> cacheStorageProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SecretsSdkModule_ProvideSecretsRepositoryFactory(
        module, cryptographyManagerProvider, cacheStorageProvider, schedulerProvider);
  }

  public static SecretsRepository provideSecretsRepository(
      SecretsSdkModule instance,
      CryptographyManager cryptographyManager,
      CacheStorage cacheStorage,
      Scheduler scheduler) {
    // A null repository from the module is turned into a NullPointerException here rather than
    // being passed to the interactor.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSecretsRepository(cryptographyManager, cacheStorage, scheduler));
  }
}
