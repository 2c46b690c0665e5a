/*
 * Supplies AppSoundViewModelFactory objects through Dagger's Factory interface from two held
 * providers, one for the app settings interactor and one for the UI Scheduler. Construction and
 * create only store the providers, and each get call resolves both and passes them to a new
 * factory.
 */
package ru.bravania.app.feature.appsettings.sound;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;

public final class AppSoundViewModelFactory_Factory implements Factory<AppSoundViewModelFactory> {
  /**
   * Consulted again on every get, never cached here.
   */
  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public AppSoundViewModelFactory_Factory(
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public AppSoundViewModelFactory get() {
    // Argument order must match the AppSoundViewModelFactory constructor: interactor first,
    // scheduler second.
    return new AppSoundViewModelFactory(appSettingsInteractorProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning a fresh wrapper each time.
   */
  public static AppSoundViewModelFactory_Factory create(
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new AppSoundViewModelFactory_Factory(appSettingsInteractorProvider, uiSchedulerProvider);
  }

  /**
   * For callers already holding the interactor and scheduler, this constructs the factory without
   * any provider lookup.
   */
  public static AppSoundViewModelFactory newInstance(
      AppSettingsInteractor appSettingsInteractor, Scheduler uiScheduler) {
    return new AppSoundViewModelFactory(appSettingsInteractor, uiScheduler);
  }
}
