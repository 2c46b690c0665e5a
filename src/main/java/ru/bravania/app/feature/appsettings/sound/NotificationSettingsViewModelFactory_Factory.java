/*
 * Creates NotificationSettingsViewModelFactory objects. create keeps five providers, and each get
 * reads them once, in field order. It hands the notification key, ringtone name provider, settings
 * interactor, notification manager and UI scheduler to newInstance, which passes them positionally
 * to the constructor. No object is cached, so each get returns a new factory holding the key read
 * during that call.
 */
package ru.bravania.app.feature.appsettings.sound;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.pushnotification.NotificationManager;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;

public final class NotificationSettingsViewModelFactory_Factory implements Factory<NotificationSettingsViewModelFactory> {
  /**
   * The key string is read on every get; a factory is tied to the key value present when it was
   * built.
   */
  private final Provider<String> notificationKeyProvider;

  /**
   * Holds a Provider of RingtoneNameProvider; get unwraps it, so the view model factory receives
   * the RingtoneNameProvider object itself.
   */
  private final Provider<RingtoneNameProvider> ringtoneNameProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private NotificationSettingsViewModelFactory_Factory(
      Provider<String> notificationKeyProvider,
      Provider<RingtoneNameProvider> ringtoneNameProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.notificationKeyProvider = notificationKeyProvider;
    this.ringtoneNameProvider = ringtoneNameProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public NotificationSettingsViewModelFactory get() {
    // An exception from any one of the providers leaves get without building a factory.
    return newInstance(notificationKeyProvider.get(), ringtoneNameProvider.get(), appSettingsInteractorProvider.get(), notificationManagerProvider.get(), uiSchedulerProvider.get());
  }

  public static NotificationSettingsViewModelFactory_Factory create(
      Provider<String> notificationKeyProvider,
      Provider<RingtoneNameProvider> ringtoneNameProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new NotificationSettingsViewModelFactory_Factory(notificationKeyProvider, ringtoneNameProvider, appSettingsInteractorProvider, notificationManagerProvider, uiSchedulerProvider);
  }

  /**
   * Use this with objects already at hand; it skips the providers entirely.
   */
  public static NotificationSettingsViewModelFactory newInstance(String notificationKey,
      RingtoneNameProvider ringtoneNameProvider, AppSettingsInteractor appSettingsInteractor,
      NotificationManager notificationManager, Scheduler uiScheduler) {
    return new NotificationSettingsViewModelFactory(notificationKey, ringtoneNameProvider, appSettingsInteractor, notificationManager, uiScheduler);
  }
}
