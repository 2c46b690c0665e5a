/*
 * Builds WearEngineConfigurationViewModelFactory by calling its constructor directly, with no
 * module in between. get() resolves an AppSettingsInteractor and a Scheduler and hands them to
 * newInstance, which is public and static, so it can also be called with ready-made values.
 */
package ru.bravania.app.wearengine.di;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;

public final class WearEngineConfigurationViewModelFactory_Factory implements Factory<WearEngineConfigurationViewModelFactory> {
  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<Scheduler> schedulerProvider;

  private WearEngineConfigurationViewModelFactory_Factory(
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<Scheduler> schedulerProvider) {
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WearEngineConfigurationViewModelFactory get() {
    // Each get() yields a new instance built from whatever the two providers return at that
    // moment.
    return newInstance(appSettingsInteractorProvider.get(), schedulerProvider.get());
  }

  public static WearEngineConfigurationViewModelFactory_Factory create(
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<Scheduler> schedulerProvider) {
    return new WearEngineConfigurationViewModelFactory_Factory(appSettingsInteractorProvider, schedulerProvider);
  }

  public static WearEngineConfigurationViewModelFactory newInstance(
      AppSettingsInteractor appSettingsInteractor, Scheduler scheduler) {
    // No null check follows, since a constructor cannot return null, and the argument order must
    // match the constructor's.
    return new WearEngineConfigurationViewModelFactory(appSettingsInteractor, scheduler);
  }
}
