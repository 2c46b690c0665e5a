/*
 * Supplies DeviceInteractor through InteractorsModule.bindDeviceInteractor, giving that method a
 * kotlin.Lazy taken from the provider rather than the interactor itself. The module reference and
 * provider are set once in the private constructor, which is reached only through create.
 */
package ru.bravania.app.feature.emergencywidget;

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
    // The provider is consulted on every get, and the Lazy is passed on without being evaluated
    // here.
    return bindDeviceInteractor(module, deviceInteractorProvider.get());
  }

  public static InteractorsModule_BindDeviceInteractorFactory create(InteractorsModule module,
      Provider<Lazy<DeviceInteractor>> deviceInteractorProvider) {
    return new InteractorsModule_BindDeviceInteractorFactory(module, deviceInteractorProvider);
  }

  public static DeviceInteractor bindDeviceInteractor(InteractorsModule instance,
      Lazy<DeviceInteractor> deviceInteractor) {
    // A null return from the module method raises a NullPointerException, so get never yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.bindDeviceInteractor(deviceInteractor));
  }
}
