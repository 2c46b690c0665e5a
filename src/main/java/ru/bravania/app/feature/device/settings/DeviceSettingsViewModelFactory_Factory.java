/*
 * Supplies DeviceSettingsViewModelFactory instances to Dagger from eleven providers. create only
 * stores the providers and reads none of them. Each get call reads every provider once and passes
 * the values through newInstance to the factory's constructor. Nothing is cached here, so every
 * get returns a new DeviceSettingsViewModelFactory. Whether the dependencies inside it are shared
 * between calls depends on how their own providers are bound.
 */
package ru.bravania.app.feature.device.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import java.util.Set;

import ru.bravania.app.AppConfig;
import ru.bravania.app.demo.DemoManager;
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.app.informing.availabilitymanager.InformingAvailabilityManager;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;
import ru.bravania.sdk.obd.domain.ObdInteractor;
import ru.bravania.sdk.profile.domain.ProfileInteractor;
import ru.bravania.sdk.reminders.domain.RemindersInteractor;

public final class DeviceSettingsViewModelFactory_Factory implements Factory<DeviceSettingsViewModelFactory> {
  /**
   * Supplies all bound InformingAvailabilityManager values as one Set, so the factory receives
   * them together rather than one at a time.
   */
  private final Provider<Set<InformingAvailabilityManager>> informingAvailabilityManagersProvider;

  private final Provider<DeviceFeatureNavigator> deviceFeatureNavigatorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<ObdInteractor> obdInteractorProvider;

  private final Provider<FeatureConfigInteractor> featureConfigInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<RemindersInteractor> remindersInteractorProvider;

  private final Provider<DeviceSettingsHintStorage> hintStorageProvider;

  private final Provider<DemoManager> demoManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Scheduler passed on under the uiScheduler name; the thread it runs on is decided by whatever
   * binding supplies it.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so instances come only from create; it stores the providers and calls none of them.
   */
  private DeviceSettingsViewModelFactory_Factory(
      Provider<Set<InformingAvailabilityManager>> informingAvailabilityManagersProvider,
      Provider<DeviceFeatureNavigator> deviceFeatureNavigatorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ObdInteractor> obdInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<RemindersInteractor> remindersInteractorProvider,
      Provider<DeviceSettingsHintStorage> hintStorageProvider,
      Provider<DemoManager> demoManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.informingAvailabilityManagersProvider = informingAvailabilityManagersProvider;
    this.deviceFeatureNavigatorProvider = deviceFeatureNavigatorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.obdInteractorProvider = obdInteractorProvider;
    this.featureConfigInteractorProvider = featureConfigInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.remindersInteractorProvider = remindersInteractorProvider;
    this.hintStorageProvider = hintStorageProvider;
    this.demoManagerProvider = demoManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public DeviceSettingsViewModelFactory get() {
    // Provider reads happen here, in field order, rather than at construction, so dependencies are
    // resolved each time a factory is requested.
    return newInstance(informingAvailabilityManagersProvider.get(), deviceFeatureNavigatorProvider.get(), deviceInteractorProvider.get(), obdInteractorProvider.get(), featureConfigInteractorProvider.get(), profileInteractorProvider.get(), remindersInteractorProvider.get(), hintStorageProvider.get(), demoManagerProvider.get(), appConfigProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Static entry point that wraps the providers; it does no checks, so a null provider only fails
   * when get dereferences it.
   */
  public static DeviceSettingsViewModelFactory_Factory create(
      Provider<Set<InformingAvailabilityManager>> informingAvailabilityManagersProvider,
      Provider<DeviceFeatureNavigator> deviceFeatureNavigatorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ObdInteractor> obdInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<RemindersInteractor> remindersInteractorProvider,
      Provider<DeviceSettingsHintStorage> hintStorageProvider,
      Provider<DemoManager> demoManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new DeviceSettingsViewModelFactory_Factory(informingAvailabilityManagersProvider, deviceFeatureNavigatorProvider, deviceInteractorProvider, obdInteractorProvider, featureConfigInteractorProvider, profileInteractorProvider, remindersInteractorProvider, hintStorageProvider, demoManagerProvider, appConfigProvider, uiSchedulerProvider);
  }

  /**
   * Builds the factory from values already resolved, without going through providers, and hands
   * them to the constructor unchecked and in declaration order.
   */
  public static DeviceSettingsViewModelFactory newInstance(
      Set<InformingAvailabilityManager> informingAvailabilityManagers,
      DeviceFeatureNavigator deviceFeatureNavigator, DeviceInteractor deviceInteractor,
      ObdInteractor obdInteractor, FeatureConfigInteractor featureConfigInteractor,
      ProfileInteractor profileInteractor, RemindersInteractor remindersInteractor,
      DeviceSettingsHintStorage hintStorage, DemoManager demoManager, AppConfig appConfig,
      Scheduler uiScheduler) {
    return new DeviceSettingsViewModelFactory(informingAvailabilityManagers, deviceFeatureNavigator, deviceInteractor, obdInteractor, featureConfigInteractor, profileInteractor, remindersInteractor, hintStorage, demoManager, appConfig, uiScheduler);
  }
}
