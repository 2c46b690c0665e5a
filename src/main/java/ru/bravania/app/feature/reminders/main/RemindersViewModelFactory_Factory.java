/*
 * Dagger factory that builds a RemindersViewModelFactory from seven providers: a device id, a
 * device interactor, a reminders interactor, a settings interactor, a time provider, a feature
 * navigator and a UI scheduler. create only stores the providers. Every get call reads each
 * provider and passes the results to newInstance, which forwards them unchanged and in the same
 * order to the constructor. Nothing is cached here, so two get calls produce two separate factory
 * instances.
 */
package ru.bravania.app.feature.reminders.main;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.reminders.navigator.RemindersFeatureNavigator;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.reminders.domain.RemindersInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;

public final class RemindersViewModelFactory_Factory implements Factory<RemindersViewModelFactory> {
  /**
   * The value is unboxed to a long when it is passed to newInstance, so a null from this provider
   * ends in NullPointerException.
   */
  private final Provider<Long> deviceIdProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<RemindersInteractor> remindersInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  /**
   * This field holds a Provider of TimeProvider, and get calls it to obtain the instance that is
   * handed to newInstance.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<RemindersFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private RemindersViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<RemindersInteractor> remindersInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider, Provider<TimeProvider> timeProvider,
      Provider<RemindersFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.remindersInteractorProvider = remindersInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.timeProvider = timeProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public RemindersViewModelFactory get() {
    // Each provider is read once per call, in constructor order, so its get runs every time a
    // factory is requested.
    return newInstance(deviceIdProvider.get(), deviceInteractorProvider.get(), remindersInteractorProvider.get(), settingsInteractorProvider.get(), timeProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * This is the only way to obtain an instance because the constructor is private, and it stores
   * the providers without reading any of them.
   */
  public static RemindersViewModelFactory_Factory create(
      Provider<Long> deviceIdProvider, Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<RemindersInteractor> remindersInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider, Provider<TimeProvider> timeProvider,
      Provider<RemindersFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new RemindersViewModelFactory_Factory(deviceIdProvider, deviceInteractorProvider, remindersInteractorProvider, settingsInteractorProvider, timeProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Builds the factory from values that are already in hand, with no providers involved.
   */
  public static RemindersViewModelFactory newInstance(long deviceId,
      DeviceInteractor deviceInteractor, RemindersInteractor remindersInteractor,
      SettingsInteractor settingsInteractor, TimeProvider timeProvider,
      RemindersFeatureNavigator navigator, Scheduler uiScheduler) {
    return new RemindersViewModelFactory(deviceId, deviceInteractor, remindersInteractor, settingsInteractor, timeProvider, navigator, uiScheduler);
  }
}
