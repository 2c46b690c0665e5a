/*
 * Creates AppSoundsViewModelFactory objects from three providers. create stores them, and get
 * reads the navigator, settings interactor and UI scheduler once each. It passes them, in that
 * order, through newInstance to the constructor, yielding a new factory each time.
 */
package ru.bravania.app.feature.appsettings.sound;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.appsettings.AppSettingsFeatureNavigator;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;

public final class AppSoundsViewModelFactory_Factory implements Factory<AppSoundsViewModelFactory> {
  private final Provider<AppSettingsFeatureNavigator> navigatorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private AppSoundsViewModelFactory_Factory(
      Provider<AppSettingsFeatureNavigator> navigatorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public AppSoundsViewModelFactory get() {
    // Providers are read on each call, so a new AppSoundsViewModelFactory is returned every time;
    // any exception from a provider aborts the call.
    return newInstance(navigatorProvider.get(), appSettingsInteractorProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Only stores the providers; none is invoked until get.
   */
  public static AppSoundsViewModelFactory_Factory create(
      Provider<AppSettingsFeatureNavigator> navigatorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new AppSoundsViewModelFactory_Factory(navigatorProvider, appSettingsInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the factory without providers.
   */
  public static AppSoundsViewModelFactory newInstance(AppSettingsFeatureNavigator navigator,
      AppSettingsInteractor appSettingsInteractor, Scheduler uiScheduler) {
    return new AppSoundsViewModelFactory(navigator, appSettingsInteractor, uiScheduler);
  }
}
