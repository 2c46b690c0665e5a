/*
 * Hands out a DeviceInteractor by passing a kotlin Lazy from the stored provider into the module's
 * bindDeviceInteractor. get and the static bindDeviceInteractor form one path: the first supplies
 * the Lazy, the second makes the module call and checks for null.
 */
package ru.bravania.app;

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
    // The provider is queried anew each time, so repeated calls repeat the module call too.
    return bindDeviceInteractor(module, deviceInteractorProvider.get());
  }

  public static InteractorsModule_BindDeviceInteractorFactory create(InteractorsModule module,
      Provider<Lazy<DeviceInteractor>> deviceInteractorProvider) {
    return new InteractorsModule_BindDeviceInteractorFactory(module, deviceInteractorProvider);
  }

  public static DeviceInteractor bindDeviceInteractor(InteractorsModule instance,
      Lazy<DeviceInteractor> deviceInteractor) {
    // A null return from the module fails fast with a NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.bindDeviceInteractor(deviceInteractor));
  }
}
