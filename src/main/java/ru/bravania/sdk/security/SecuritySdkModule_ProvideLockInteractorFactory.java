/*
 * Creates a SecurityInteractor on demand. It pulls a time provider, repository, config and
 * scheduler from their providers and hands them to SecuritySdkModule.provideLockInteractor.
 * Instances come only from the static create method. The static provideLockInteractor lets a
 * caller pass plain objects instead of providers. The factory itself caches nothing: every get()
 * reaches the module again, so sharing one result is up to whoever wraps it, as the component does
 * with DoubleCheck.
 */
package ru.bravania.sdk.security;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.security.domain.SecurityConfig;
import ru.bravania.sdk.security.domain.SecurityInteractor;
import ru.bravania.sdk.security.domain.SecurityRepository;

public final class SecuritySdkModule_ProvideLockInteractorFactory implements Factory<SecurityInteractor> {
  private final SecuritySdkModule module;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<SecurityRepository> repositoryProvider;

  private final Provider<SecurityConfig> configProvider;

  private final Provider<Scheduler> schedulerProvider;

  private SecuritySdkModule_ProvideLockInteractorFactory(
      SecuritySdkModule module,
      Provider<TimeProvider> timeProvider,
      Provider<SecurityRepository> repositoryProvider,
      Provider<SecurityConfig> configProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.timeProvider = timeProvider;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SecurityInteractor get() {
    // Every get() asks all four providers again before delegating, in the module method's
    // parameter order: time, repository, config, scheduler.
    return provideLockInteractor(
        module, timeProvider.get(), repositoryProvider.get(), configProvider.get(), schedulerProvider.get());
  }

  public static SecuritySdkModule_ProvideLockInteractorFactory create(
      SecuritySdkModule module,
      Provider<TimeProvider> timeProvider,
      Provider<SecurityRepository> repositoryProvider,
      Provider<SecurityConfig> configProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SecuritySdkModule_ProvideLockInteractorFactory(module, timeProvider, repositoryProvider, configProvider, schedulerProvider);
  }

  /** Proxies {@link SecuritySdkModule#provideLockInteractor(TimeProvider, SecurityRepository, SecurityConfig, Scheduler)}. */
  public static SecurityInteractor provideLockInteractor(
      SecuritySdkModule instance,
      TimeProvider timeProvider,
      SecurityRepository repository,
      SecurityConfig config,
      Scheduler scheduler) {
    // A null returned by the module method becomes a NullPointerException here, so no caller ever
    // receives a null interactor.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLockInteractor(timeProvider, repository, config, scheduler));
  }
}
