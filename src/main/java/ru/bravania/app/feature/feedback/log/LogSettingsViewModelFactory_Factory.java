/*
 * Constructs LogSettingsViewModelFactory for Dagger from an app settings interactor provider and a
 * UI Scheduler provider. create() only stores both providers. Each get() then requests one value
 * from each and builds a new factory through newInstance, which direct callers can also use.
 */
package ru.bravania.app.feature.feedback.log;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogSettingsViewModelFactory_Factory implements Factory<LogSettingsViewModelFactory> {
  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private LogSettingsViewModelFactory_Factory(
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public LogSettingsViewModelFactory get() {
    // Dependencies are resolved here rather than in create(), so values are requested only when a
    // factory is needed, once per get().
    return newInstance(appSettingsInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static LogSettingsViewModelFactory_Factory create(
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new LogSettingsViewModelFactory_Factory(appSettingsInteractorProvider, uiSchedulerProvider);
  }

  public static LogSettingsViewModelFactory newInstance(
      AppSettingsInteractor appSettingsInteractor, Scheduler uiScheduler) {
    return new LogSettingsViewModelFactory(appSettingsInteractor, uiScheduler);
  }
}
