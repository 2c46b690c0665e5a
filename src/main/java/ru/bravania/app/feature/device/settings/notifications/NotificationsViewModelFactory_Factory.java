/*
 * Dagger factory for NotificationsViewModelFactory, holding seven providers: a StringNameProvider,
 * the app config, the device feature navigator, the device id, the settings and device interactors
 * and a UI scheduler. create just stores them. get() reads every provider at call time and passes
 * the values to newInstance, which invokes the constructor, so each get() yields a fresh object.
 * The device id sits fourth in both parameter lists, between the navigator and the settings
 * interactor, and callers of create or newInstance must keep that order.
 */
package ru.bravania.app.feature.device.settings.notifications;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppConfig;
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;

public final class NotificationsViewModelFactory_Factory implements Factory<NotificationsViewModelFactory> {
  private final Provider<StringNameProvider> nameProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<DeviceFeatureNavigator> deviceFeatureNavigatorProvider;

  /**
   * Supplies a boxed Long that get() unboxes for newInstance's long parameter, so a null value
   * would throw NullPointerException.
   */
  private final Provider<Long> deviceIdProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private NotificationsViewModelFactory_Factory(Provider<StringNameProvider> nameProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<DeviceFeatureNavigator> deviceFeatureNavigatorProvider,
      Provider<Long> deviceIdProvider, Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.nameProvider = nameProvider;
    this.appConfigProvider = appConfigProvider;
    this.deviceFeatureNavigatorProvider = deviceFeatureNavigatorProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public NotificationsViewModelFactory get() {
    // Providers are asked in parameter order on every call, and nothing is cached. A provider that
    // returns a new value each time therefore changes what the next factory receives.
    return newInstance(nameProvider.get(), appConfigProvider.get(), deviceFeatureNavigatorProvider.get(), deviceIdProvider.get(), settingsInteractorProvider.get(), deviceInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static NotificationsViewModelFactory_Factory create(
      Provider<StringNameProvider> nameProvider, Provider<AppConfig> appConfigProvider,
      Provider<DeviceFeatureNavigator> deviceFeatureNavigatorProvider,
      Provider<Long> deviceIdProvider, Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Only stores the providers; none is queried until get() is called.
    return new NotificationsViewModelFactory_Factory(nameProvider, appConfigProvider, deviceFeatureNavigatorProvider, deviceIdProvider, settingsInteractorProvider, deviceInteractorProvider, uiSchedulerProvider);
  }

  public static NotificationsViewModelFactory newInstance(StringNameProvider nameProvider,
      AppConfig appConfig, DeviceFeatureNavigator deviceFeatureNavigator, long deviceId,
      SettingsInteractor settingsInteractor, DeviceInteractor deviceInteractor,
      Scheduler uiScheduler) {
    // Forwards all seven values unchanged, so newInstance can be used directly when no providers
    // are involved.
    return new NotificationsViewModelFactory(nameProvider, appConfig, deviceFeatureNavigator, deviceId, settingsInteractor, deviceInteractor, uiScheduler);
  }
}
