/*
 * Creates NotificationSoundsViewModelFactory objects. create stores providers for the settings
 * interactor, notification manager, navigator and UI scheduler, and each get reads all four once
 * and passes them through newInstance to the constructor. The navigator comes third here, unlike
 * AppSoundsViewModelFactory where it comes first, so direct calls to newInstance must follow the
 * order declared in this class.
 */
package ru.bravania.app.feature.appsettings.sound;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.appsettings.AppSettingsFeatureNavigator;
import ru.bravania.app.pushnotification.NotificationManager;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;

public final class NotificationSoundsViewModelFactory_Factory implements Factory<NotificationSoundsViewModelFactory> {
  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<AppSettingsFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private NotificationSoundsViewModelFactory_Factory(
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AppSettingsFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public NotificationSoundsViewModelFactory get() {
    // Reads every provider on each call, so no factory instance is reused; a failure in any
    // provider aborts the call.
    return newInstance(appSettingsInteractorProvider.get(), notificationManagerProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Wraps the four providers without calling them; creating the dependencies waits until get.
   */
  public static NotificationSoundsViewModelFactory_Factory create(
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AppSettingsFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new NotificationSoundsViewModelFactory_Factory(appSettingsInteractorProvider, notificationManagerProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Direct construction path for callers holding the four objects; the navigator and scheduler are
   * passed last.
   */
  public static NotificationSoundsViewModelFactory newInstance(
      AppSettingsInteractor appSettingsInteractor, NotificationManager notificationManager,
      AppSettingsFeatureNavigator navigator, Scheduler uiScheduler) {
    return new NotificationSoundsViewModelFactory(appSettingsInteractor, notificationManager, navigator, uiScheduler);
  }
}
