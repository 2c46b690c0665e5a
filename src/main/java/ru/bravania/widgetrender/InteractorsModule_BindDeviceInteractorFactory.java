/*
 * Resolves DeviceInteractor by delegating to the module's bindDeviceInteractor with a Lazy
 * DeviceInteractor. create() wraps the module and a provider of that Lazy; get() reads the
 * provider and calls the static bindDeviceInteractor, which can also be called on its own.
 */
package ru.bravania.widgetrender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class InteractorsModule_BindDeviceInteractorFactory implements Factory<DeviceInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<DeviceInteractor>> deviceInteractorProvider;

  private InteractorsModule_BindDeviceInteractorFactory(InteractorsModule module, Provider<Lazy<DeviceInteractor>> deviceInteractorProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  @Override
  public DeviceInteractor get() {
    return bindDeviceInteractor(module, deviceInteractorProvider.get());
  }

  public static InteractorsModule_BindDeviceInteractorFactory create(InteractorsModule module,
      Provider<Lazy<DeviceInteractor>> deviceInteractorProvider) {
    return new InteractorsModule_BindDeviceInteractorFactory(module, deviceInteractorProvider);
  }

  public static DeviceInteractor bindDeviceInteractor(InteractorsModule instance,
      Lazy<DeviceInteractor> deviceInteractor) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // interactor fails here.
    return Preconditions.checkNotNullFromProvides(instance.bindDeviceInteractor(deviceInteractor));
  }
}
