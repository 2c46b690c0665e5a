/*
 * Wires the secrets dependency graph in two cached stages: a CryptographyManager, a CacheStorage
 * and a Scheduler from the builder feed the module's repository factory, and the resulting
 * SecretsRepository and the same Scheduler feed the interactor factory. Both stages are wrapped in
 * DoubleCheck. The first getSecretsInteractor() call therefore creates the repository once, then
 * the interactor, and later calls return the cached interactor.
 */
package ru.bravania.sdk.secrets;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.security.CryptographyManager;
import ru.bravania.sdk.common.cache.CacheStorage;
import ru.bravania.sdk.secrets.domain.SecretsInteractor;
import ru.bravania.sdk.secrets.domain.SecretsRepository;

public final class DaggerSecretsSdkComponent {
  private DaggerSecretsSdkComponent() {}

  /**
   * Each call starts an independent builder, so separately built components share no repository or
   * interactor.
   */
  public static SecretsSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SecretsSdkComponent.Builder {
    private CryptographyManager cryptographyManager;

    private CacheStorage cacheStorage;

    private Scheduler scheduler;

    @Override
    public Builder cryptographyManager(CryptographyManager cryptographyManager) {
      this.cryptographyManager = Preconditions.checkNotNull(cryptographyManager);
      return this;
    }

    @Override
    public Builder cacheStorage(CacheStorage cacheStorage) {
      this.cacheStorage = Preconditions.checkNotNull(cacheStorage);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public SecretsSdkComponent build() {
      Preconditions.checkBuilderRequirement(cryptographyManager, CryptographyManager.class);
      Preconditions.checkBuilderRequirement(cacheStorage, CacheStorage.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new SecretsSdkComponentImpl(new SecretsSdkModule(), cryptographyManager, cacheStorage, scheduler);
    }
  }

  private static final class SecretsSdkComponentImpl implements SecretsSdkComponent {
    private final SecretsSdkComponentImpl secretsSdkComponentImpl = this;

    Provider<CryptographyManager> cryptographyManagerProvider;

    Provider<CacheStorage> cacheStorageProvider;

    Provider<Scheduler> schedulerProvider;

    /**
     * Holds the single cached repository that the interactor factory reads from.
     */
    Provider<SecretsRepository> provideSecretsRepositoryProvider;

    Provider<SecretsInteractor> provideSecretsInteractorProvider;

    SecretsSdkComponentImpl(
        SecretsSdkModule secretsSdkModuleParam,
        CryptographyManager cryptographyManagerParam,
        CacheStorage cacheStorageParam,
        Scheduler schedulerParam) {

      initialize(secretsSdkModuleParam, cryptographyManagerParam, cacheStorageParam, schedulerParam);
    }

    /**
     * Statement order matters: provideSecretsRepositoryProvider must be assigned before the
     * interactor factory is created, because that factory captures the provider reference and
     * would otherwise hold null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final SecretsSdkModule secretsSdkModuleParam,
        final CryptographyManager cryptographyManagerParam,
        final CacheStorage cacheStorageParam,
        final Scheduler schedulerParam) {
      this.cryptographyManagerProvider = InstanceFactory.create(cryptographyManagerParam);
      this.cacheStorageProvider = InstanceFactory.create(cacheStorageParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // DoubleCheck makes the repository module method run at most once per component, so the
      // interactor gets the same repository instance every time it is resolved.
      this.provideSecretsRepositoryProvider =
          DoubleCheck.provider(
              SecretsSdkModule_ProvideSecretsRepositoryFactory.create(
                  secretsSdkModuleParam,
                  cryptographyManagerProvider,
                  cacheStorageProvider,
                  schedulerProvider));
      // The same scheduler provider feeds both the repository and the interactor, so both stages
      // receive the one Scheduler given to the builder.
      this.provideSecretsInteractorProvider =
          DoubleCheck.provider(
              SecretsSdkModule_ProvideSecretsInteractorFactory.create(
                  secretsSdkModuleParam,
                  provideSecretsRepositoryProvider,
                  schedulerProvider));
    }

    @Override
    public SecretsInteractor getSecretsInteractor() {
      return provideSecretsInteractorProvider.get();
    }
  }
}
