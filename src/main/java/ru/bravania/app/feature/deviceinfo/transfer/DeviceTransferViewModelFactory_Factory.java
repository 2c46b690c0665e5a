/*
 * Supplies DeviceTransferViewModelFactory instances from three providers: create wraps the device
 * id, SettingsInteractor and UI Scheduler providers, and each get call reads all three afresh and
 * passes them to newInstance, which builds a new factory every time.
 */
package ru.bravania.app.feature.deviceinfo.transfer;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.settings.domain.SettingsInteractor;

public final class DeviceTransferViewModelFactory_Factory implements Factory<DeviceTransferViewModelFactory> {
  private final Provider<Long> deviceIdProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private DeviceTransferViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public DeviceTransferViewModelFactory get() {
    // deviceIdProvider yields a Long that is unboxed to the long parameter of newInstance, so a
    // null id throws NullPointerException here.
    return newInstance(deviceIdProvider.get(), settingsInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static DeviceTransferViewModelFactory_Factory create(
      Provider<Long> deviceIdProvider, Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new DeviceTransferViewModelFactory_Factory(deviceIdProvider, settingsInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Builds directly from ready values, without providers, for callers that already hold them.
   */
  public static DeviceTransferViewModelFactory newInstance(long deviceId,
      SettingsInteractor settingsInteractor, Scheduler uiScheduler) {
    return new DeviceTransferViewModelFactory(deviceId, settingsInteractor, uiScheduler);
  }
}
