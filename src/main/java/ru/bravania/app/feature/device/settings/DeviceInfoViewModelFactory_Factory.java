/*
 * Supplies DeviceInfoViewModelFactory instances from eight providers, one per constructor
 * argument. get() asks each provider for a value at call time and forwards them in constructor
 * order to newInstance. Each get() therefore yields a new factory built from whatever the
 * providers hand out at that moment. create() only wraps the providers, while newInstance builds
 * directly from values without any provider.
 */
package ru.bravania.app.feature.device.settings;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.app.demo.DemoManager;
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;
import ru.bravania.sdk.sharing.domain.SharingInteractor;
import ru.bravania.sdk.user.domain.UserInteractor;

public final class DeviceInfoViewModelFactory_Factory implements Factory<DeviceInfoViewModelFactory> {
  /**
   * This is a boxed Long that get() unboxes with longValue(). A provider returning null makes
   * get() throw NullPointerException before any object is built.
   */
  private final Provider<Long> deviceIdProvider;

  private final Provider<SharingInteractor> sharingInteractorProvider;

  private final Provider<DeviceFeatureNavigator> deviceFeatureNavigatorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<DemoManager> demoManagerProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public DeviceInfoViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<DeviceFeatureNavigator> deviceFeatureNavigatorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<UserInteractor> userInteractorProvider, Provider<DemoManager> demoManagerProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.deviceFeatureNavigatorProvider = deviceFeatureNavigatorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.demoManagerProvider = demoManagerProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Evaluates the providers left to right in argument order, deviceId first and uiScheduler last.
   * Nothing is cached between calls, so a provider that creates new objects gives each factory its
   * own.
   */
  @Override
  public DeviceInfoViewModelFactory get() {
    return newInstance(deviceIdProvider.get().longValue(), sharingInteractorProvider.get(), deviceFeatureNavigatorProvider.get(), settingsInteractorProvider.get(), userInteractorProvider.get(), demoManagerProvider.get(), deviceInteractorProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get()
   * runs.
   */
  public static DeviceInfoViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<DeviceFeatureNavigator> deviceFeatureNavigatorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<UserInteractor> userInteractorProvider, Provider<DemoManager> demoManagerProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new DeviceInfoViewModelFactory_Factory(deviceIdProvider, sharingInteractorProvider, deviceFeatureNavigatorProvider, settingsInteractorProvider, userInteractorProvider, demoManagerProvider, deviceInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Direct construction for callers that already hold the values, bypassing providers. Arguments
   * pass positionally, so this order must track the DeviceInfoViewModelFactory constructor.
   */
  public static DeviceInfoViewModelFactory newInstance(long deviceId,
      SharingInteractor sharingInteractor, DeviceFeatureNavigator deviceFeatureNavigator,
      SettingsInteractor settingsInteractor, UserInteractor userInteractor,
      DemoManager demoManager, DeviceInteractor deviceInteractor, Scheduler uiScheduler) {
    return new DeviceInfoViewModelFactory(deviceId, sharingInteractor, deviceFeatureNavigator, settingsInteractor, userInteractor, demoManager, deviceInteractor, uiScheduler);
  }
}
