/*
 * Creates a DeviceInteractor from a DeviceRepository and a Scheduler taken from providers, leaving
 * construction to the module's provide method. Instances are obtained through the static create
 * method, and the static provide method may be called directly with ready values. Each get() pulls
 * the repository from its provider again, so whether the repository is shared depends on that
 * provider; in the device component it is cached.
 */
package ru.bravania.sdk.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.device.domain.DeviceRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceSdkModule_ProvideDeviceInteractorFactory implements Factory<DeviceInteractor> {
  private final DeviceSdkModule module;

  private final Provider<DeviceRepository> repositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private DeviceSdkModule_ProvideDeviceInteractorFactory(DeviceSdkModule module,
      Provider<DeviceRepository> repositoryProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DeviceInteractor get() {
    return provideDeviceInteractor(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static DeviceSdkModule_ProvideDeviceInteractorFactory create(DeviceSdkModule module,
      Provider<DeviceRepository> repositoryProvider, Provider<Scheduler> schedulerProvider) {
    return new DeviceSdkModule_ProvideDeviceInteractorFactory(module, repositoryProvider, schedulerProvider);
  }

  public static DeviceInteractor provideDeviceInteractor(DeviceSdkModule instance,
      DeviceRepository repository, Scheduler scheduler) {
    // Turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInteractor(repository, scheduler));
  }
}
