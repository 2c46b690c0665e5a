/*
 * Supplies SoundViewModelFactory objects through Dagger's Factory interface, combining four
 * dependencies: a notifications name provider, the app settings navigator, the settings interactor
 * and the UI Scheduler. The constructor and create only keep the four providers. Each get call
 * asks every provider once, in field order, and passes the results straight to a new
 * SoundViewModelFactory; newInstance does the same with values the caller already has.
 */
package ru.bravania.app.feature.appsettings.sound;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.app.feature.appsettings.AppSettingsFeatureNavigator;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;

public final class SoundViewModelFactory_Factory implements Factory<SoundViewModelFactory> {
  /**
   * This field is itself a Provider wrapping a NotificationsNameProvider, so get returns that
   * object rather than a name.
   */
  private final Provider<NotificationsNameProvider> notificationsNameProvider;

  private final Provider<AppSettingsFeatureNavigator> navigatorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public SoundViewModelFactory_Factory(
      Provider<NotificationsNameProvider> notificationsNameProvider,
      Provider<AppSettingsFeatureNavigator> navigatorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.notificationsNameProvider = notificationsNameProvider;
    this.navigatorProvider = navigatorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public SoundViewModelFactory get() {
    // Provider calls run left to right, so a failure in an earlier provider stops the later ones
    // from being queried; the argument order must match the SoundViewModelFactory constructor
    // exactly.
    return new SoundViewModelFactory(notificationsNameProvider.get(), navigatorProvider.get(), appSettingsInteractorProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Stores the four providers unresolved, so binding errors surface only when get is called.
   */
  public static SoundViewModelFactory_Factory create(
      Provider<NotificationsNameProvider> notificationsNameProvider,
      Provider<AppSettingsFeatureNavigator> navigatorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new SoundViewModelFactory_Factory(notificationsNameProvider, navigatorProvider, appSettingsInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Same construction as get but with dependencies supplied directly, useful when no providers are
   * available.
   */
  public static SoundViewModelFactory newInstance(
      NotificationsNameProvider notificationsNameProvider, AppSettingsFeatureNavigator navigator,
      AppSettingsInteractor appSettingsInteractor, Scheduler uiScheduler) {
    return new SoundViewModelFactory(notificationsNameProvider, navigator, appSettingsInteractor, uiScheduler);
  }
}
