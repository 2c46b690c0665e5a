/*
 * Builds a DeviceTransferViewModelFactory from three providers. get() reads the device id,
 * settings interactor and UI scheduler at call time and passes them to newInstance, so every get()
 * returns a new instance.
 */
package ru.bravania.app.feature.device.settings;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.settings.domain.SettingsInteractor;

public final class DeviceTransferViewModelFactory_Factory implements Factory<DeviceTransferViewModelFactory> {
  /**
   * get() unboxes this with longValue(), so a null from this provider throws NullPointerException
   * there.
   */
  private final Provider<Long> deviceIdProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public DeviceTransferViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public DeviceTransferViewModelFactory get() {
    return newInstance(deviceIdProvider.get().longValue(), settingsInteractorProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Only stores the providers; none is queried until get() is called.
   */
  public static DeviceTransferViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new DeviceTransferViewModelFactory_Factory(deviceIdProvider, settingsInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Builds straight from resolved values, for callers that already hold them.
   */
  public static DeviceTransferViewModelFactory newInstance(long deviceId,
      SettingsInteractor settingsInteractor, Scheduler uiScheduler) {
    return new DeviceTransferViewModelFactory(deviceId, settingsInteractor, uiScheduler);
  }
}
