/*
 * Builds a dependency graph that hands out one shared SecurityInteractor per component instance.
 * Callers get a Builder from builder(), set a repository, time provider, config and scheduler,
 * then call build(). build() checks that all four are set and creates the component with a fresh
 * SecuritySdkModule. The component wraps each supplied object in an instance provider and feeds
 * them to the lock interactor factory. That factory is wrapped in DoubleCheck, so the module's
 * provide method runs at most once and later calls to getSecurityInteractor return the same
 * object.
 */
package ru.bravania.sdk.security;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.security.domain.SecurityConfig;
import ru.bravania.sdk.security.domain.SecurityInteractor;
import ru.bravania.sdk.security.domain.SecurityRepository;

public final class DaggerSecuritySdkComponent {
  private DaggerSecuritySdkComponent() {}

  /**
   * Each call returns a new, empty Builder, so values set on one builder never leak into another.
   */
  public static SecuritySdkComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the providers for one built graph; initialize sets every field once during construction
   * and nothing reassigns them afterwards.
   */
  private static final class SecuritySdkComponentImpl implements SecuritySdkComponent {
    private final SecuritySdkComponentImpl securitySdkComponentImpl = this;

    Provider<TimeProvider> timeProvider;

    Provider<SecurityRepository> repositoryProvider;

    Provider<SecurityConfig> configProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<SecurityInteractor> provideLockInteractorProvider;

    SecuritySdkComponentImpl(
        SecuritySdkModule securitySdkModuleParam,
        SecurityRepository repositoryParam,
        TimeProvider timeProviderParam,
        SecurityConfig configParam,
        Scheduler schedulerParam) {

      // All wiring happens here in the constructor, so the component is ready for use as soon as
      // build() returns it.
      initialize(securitySdkModuleParam, repositoryParam, timeProviderParam, configParam, schedulerParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final SecuritySdkModule securitySdkModuleParam,
        final SecurityRepository repositoryParam,
        final TimeProvider timeProviderParam,
        final SecurityConfig configParam,
        final Scheduler schedulerParam) {

      // An InstanceFactory returns the very object it was given on every get(); it never
      // constructs anything new.
      this.timeProvider = InstanceFactory.create(timeProviderParam);

      this.repositoryProvider = InstanceFactory.create(repositoryParam);

      this.configProvider = InstanceFactory.create(configParam);

      this.schedulerProvider = InstanceFactory.create(schedulerParam);

      // DoubleCheck memoizes the factory: the first get() calls the module's
      // provideLockInteractor, and every later get(), from any thread, returns that cached result.
      // Without this wrapper, each getSecurityInteractor call would build a separate interactor.
      this.provideLockInteractorProvider =
          DoubleCheck.provider(
              SecuritySdkModule_ProvideLockInteractorFactory.create(
                  securitySdkModuleParam,
                  timeProvider,
                  repositoryProvider,
                  configProvider,
                  schedulerProvider));

    }

    @Override
    public SecurityInteractor getSecurityInteractor() {
      return provideLockInteractorProvider.get();
    }

  }

  private static final class Builder implements SecuritySdkComponent.Builder {
    private SecurityRepository repository;

    private TimeProvider timeProvider;

    private SecurityConfig config;

    private Scheduler scheduler;

    @Override
    public Builder repository(SecurityRepository repository) {
      // A null argument fails at once with a NullPointerException here rather than later in
      // build(); calling a setter twice keeps only the last value.
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public Builder timeProvider(TimeProvider timeProvider) {
      this.timeProvider = Preconditions.checkNotNull(timeProvider);
      return this;
    }

    @Override
    public Builder config(SecurityConfig config) {
      this.config = Preconditions.checkNotNull(config);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public SecuritySdkComponent build() {
      // Each missing value raises an IllegalStateException naming its type, and they are checked
      // in this order: repository, time provider, config, then scheduler.
      Preconditions.checkBuilderRequirement(repository, SecurityRepository.class);
      Preconditions.checkBuilderRequirement(timeProvider, TimeProvider.class);
      Preconditions.checkBuilderRequirement(config, SecurityConfig.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      // A new module is made per build, so two components built from the same inputs still hold
      // separate interactors.
      return new SecuritySdkComponentImpl(new SecuritySdkModule(), repository, timeProvider, config, scheduler);
    }
  }
}
