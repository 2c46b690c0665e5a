/*
 * Supplies EditDeviceInfoViewModelFactory from five providers. get() pulls the device id, the
 * settings and device interactors, the navigator and the UI scheduler at call time. It passes them
 * through newInstance in constructor order. Repeated get() calls give separate instances built
 * from whatever the providers return at that moment, and create() just captures the providers.
 */
package ru.bravania.app.feature.device.settings;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;

public final class EditDeviceInfoViewModelFactory_Factory implements Factory<EditDeviceInfoViewModelFactory> {
  /**
   * Yields a boxed Long that get() unboxes, so a null value fails with NullPointerException before
   * construction.
   */
  private final Provider<Long> deviceIdProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<DeviceFeatureNavigator> deviceFeatureNavigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public EditDeviceInfoViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<DeviceFeatureNavigator> deviceFeatureNavigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.deviceFeatureNavigatorProvider = deviceFeatureNavigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Providers are called in argument order and their results are not kept between calls.
   */
  @Override
  public EditDeviceInfoViewModelFactory get() {
    return newInstance(deviceIdProvider.get().longValue(), settingsInteractorProvider.get(), deviceInteractorProvider.get(), deviceFeatureNavigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static EditDeviceInfoViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<DeviceFeatureNavigator> deviceFeatureNavigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new EditDeviceInfoViewModelFactory_Factory(deviceIdProvider, settingsInteractorProvider, deviceInteractorProvider, deviceFeatureNavigatorProvider, uiSchedulerProvider);
  }

  /**
   * Constructs from values already in hand, with no provider lookups. The parameter order is
   * passed positionally to the EditDeviceInfoViewModelFactory constructor.
   */
  public static EditDeviceInfoViewModelFactory newInstance(long deviceId,
      SettingsInteractor settingsInteractor, DeviceInteractor deviceInteractor,
      DeviceFeatureNavigator deviceFeatureNavigator, Scheduler uiScheduler) {
    return new EditDeviceInfoViewModelFactory(deviceId, settingsInteractor, deviceInteractor, deviceFeatureNavigator, uiScheduler);
  }
}
