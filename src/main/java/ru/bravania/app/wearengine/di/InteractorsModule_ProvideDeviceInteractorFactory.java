/*
 * Adapts InteractorsModule's DeviceInteractor binding. A kotlin Lazy handle goes into the module
 * method, and its non-null result is the bound interactor.
 */
package ru.bravania.app.wearengine.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.device.domain.DeviceInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_ProvideDeviceInteractorFactory implements Factory<DeviceInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<DeviceInteractor>> deviceInteractorProvider;

  private InteractorsModule_ProvideDeviceInteractorFactory(InteractorsModule module,
      Provider<Lazy<DeviceInteractor>> deviceInteractorProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  // Calls the provider for a Lazy and the module for the interactor on every request. Any caching
  // must come from a wrapper around this factory.
  @Override
  public DeviceInteractor get() {
    return provideDeviceInteractor(module, deviceInteractorProvider.get());
  }

  // Builds a Factory instance from a module and a provider. The static method below is the direct
  // route when the Lazy is already in hand.
  public static InteractorsModule_ProvideDeviceInteractorFactory create(InteractorsModule module,
      Provider<Lazy<DeviceInteractor>> deviceInteractorProvider) {
    return new InteractorsModule_ProvideDeviceInteractorFactory(module, deviceInteractorProvider);
  }

  // Fails with NullPointerException when the module method returns null, so a null interactor
  // never escapes.
  public static DeviceInteractor provideDeviceInteractor(InteractorsModule instance,
      Lazy<DeviceInteractor> deviceInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInteractor(deviceInteractor));
  }
}
