/*
 * Assembles the auth component from a builder that must receive an auth repository, an app data
 * provider and a scheduler before build(). build() checks all three, then creates a new module and
 * the component. The component wraps the repository and the scheduler in constant providers and
 * memoizes the interactor factory, so getInteractor returns one shared interactor per component.
 */
package ru.bravania.sdk.auth;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.auth.data.AppDataProvider;
import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.auth.domain.AuthRepository;

public final class DaggerAuthSdkComponent {
  private DaggerAuthSdkComponent() {
  }

  public static AuthSdkComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each setter throws NullPointerException on a null argument and returns this for chaining; a
   * later call replaces the earlier value.
   */
  private static final class Builder implements AuthSdkComponent.Builder {
    private AuthRepository authRepository;

    private AppDataProvider appDataProvider;

    private Scheduler scheduler;

    @Override
    public Builder authRepository(AuthRepository authRepository) {
      this.authRepository = Preconditions.checkNotNull(authRepository);
      return this;
    }

    @Override
    public Builder appDataProvider(AppDataProvider appDataProvider) {
      this.appDataProvider = Preconditions.checkNotNull(appDataProvider);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public AuthSdkComponent build() {
      // The three checks run in this order and throw IllegalStateException naming the first input
      // that was never set, so build() fails before any component exists.
      Preconditions.checkBuilderRequirement(authRepository, AuthRepository.class);
      Preconditions.checkBuilderRequirement(appDataProvider, AppDataProvider.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new AuthSdkComponentImpl(new AuthSdkModule(), authRepository, appDataProvider, scheduler);
    }
  }

  private static final class AuthSdkComponentImpl implements AuthSdkComponent {
    private final AuthSdkComponentImpl authSdkComponentImpl = this;

    Provider<AuthRepository> authRepositoryProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<AuthInteractor> provideAuthInteractor$android_sdk_auth_releaseProvider;

    AuthSdkComponentImpl(AuthSdkModule authSdkModuleParam, AuthRepository authRepositoryParam,
        AppDataProvider appDataProviderParam, Scheduler schedulerParam) {

      initialize(authSdkModuleParam, authRepositoryParam, appDataProviderParam, schedulerParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AuthSdkModule authSdkModuleParam,
        final AuthRepository authRepositoryParam, final AppDataProvider appDataProviderParam,
        final Scheduler schedulerParam) {
      this.authRepositoryProvider = InstanceFactory.create(authRepositoryParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // DoubleCheck makes the factory run only on the first getInteractor() call; later calls from
      // any thread get the cached interactor.
      this.provideAuthInteractor$android_sdk_auth_releaseProvider = DoubleCheck.provider(AuthSdkModule_ProvideAuthInteractor$android_sdk_auth_releaseFactory.create(authSdkModuleParam, authRepositoryProvider, schedulerProvider));
    }

    @Override
    public AuthInteractor getInteractor() {
      return provideAuthInteractor$android_sdk_auth_releaseProvider.get();
    }
  }
}
