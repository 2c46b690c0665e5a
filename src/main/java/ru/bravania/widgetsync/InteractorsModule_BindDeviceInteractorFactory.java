/*
 * Turns a Provider of Lazy<DeviceInteractor> into a plain DeviceInteractor by delegating to
 * InteractorsModule.bindDeviceInteractor and null-checking what it returns. get() and the static
 * helper share that path, so the helper can be called directly with a module and a Lazy without
 * building a factory.
 */
package ru.bravania.widgetsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.device.domain.DeviceInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindDeviceInteractorFactory implements Factory<DeviceInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<DeviceInteractor>> deviceInteractorProvider;

  private InteractorsModule_BindDeviceInteractorFactory(InteractorsModule module,
      Provider<Lazy<DeviceInteractor>> deviceInteractorProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  @Override
  public DeviceInteractor get() {
    // Every call repeats the module call, and the factory keeps no result between calls.
    return bindDeviceInteractor(module, deviceInteractorProvider.get());
  }

  public static InteractorsModule_BindDeviceInteractorFactory create(InteractorsModule module,
      Provider<Lazy<DeviceInteractor>> deviceInteractorProvider) {
    return new InteractorsModule_BindDeviceInteractorFactory(module, deviceInteractorProvider);
  }

  public static DeviceInteractor bindDeviceInteractor(InteractorsModule instance,
      Lazy<DeviceInteractor> deviceInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.bindDeviceInteractor(deviceInteractor));
  }
}
