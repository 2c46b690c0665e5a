/*
 * Supplies MeasureUnitViewModelFactory instances from five providers: a Long device id, a
 * SettingsInteractor, a DeviceInteractor, a DeviceFeatureNavigator and a UI Scheduler. create only
 * stores the providers. get resolves all five on every call and forwards them to newInstance,
 * which calls the constructor. Nothing is cached, so each get returns a new factory.
 */
package ru.bravania.app.feature.device.settings.units;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeasureUnitViewModelFactory_Factory implements Factory<MeasureUnitViewModelFactory> {
  // The Long it yields is unboxed into newInstance's long parameter, so a null result makes get
  // throw NullPointerException.
  private final Provider<Long> deviceIdProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<DeviceFeatureNavigator> deviceFeatureNavigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private MeasureUnitViewModelFactory_Factory(Provider<Long> deviceIdProvider,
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

  @Override
  public MeasureUnitViewModelFactory get() {
    // The argument order must match the constructor: id, settings interactor, device interactor,
    // navigator, scheduler. Both interactor slots and the navigator have distinct types, so a swap
    // there fails to compile.
    return newInstance(deviceIdProvider.get(), settingsInteractorProvider.get(), deviceInteractorProvider.get(), deviceFeatureNavigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static MeasureUnitViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<DeviceFeatureNavigator> deviceFeatureNavigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new MeasureUnitViewModelFactory_Factory(deviceIdProvider, settingsInteractorProvider, deviceInteractorProvider, deviceFeatureNavigatorProvider, uiSchedulerProvider);
  }

  // Static, so callers that already hold all five dependencies can skip the providers. The id
  // arrives as a primitive long.
  public static MeasureUnitViewModelFactory newInstance(long deviceId,
      SettingsInteractor settingsInteractor, DeviceInteractor deviceInteractor,
      DeviceFeatureNavigator deviceFeatureNavigator, Scheduler uiScheduler) {
    return new MeasureUnitViewModelFactory(deviceId, settingsInteractor, deviceInteractor, deviceFeatureNavigator, uiScheduler);
  }
}
