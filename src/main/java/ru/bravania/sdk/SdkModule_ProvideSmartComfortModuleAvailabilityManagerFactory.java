/*
 * Builds the ModuleAvailabilityManager for smart comfort by passing a kotlin Lazy of the device
 * interactor and the SDK context to SdkModule.provideSmartComfortModuleAvailabilityManager. The
 * result is the manager itself, not wrapped in Lazy.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.modules.domain.ModuleAvailabilityManager;

public final class SdkModule_ProvideSmartComfortModuleAvailabilityManagerFactory implements Factory<ModuleAvailabilityManager> {
  private final SdkModule module;

  /**
   * Yields a Lazy wrapper rather than the DeviceInteractor, so get() passes that wrapper on
   * without reading its value. The module decides when, if ever, the interactor is read.
   */
  private final Provider<Lazy<DeviceInteractor>> deviceInteractorProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideSmartComfortModuleAvailabilityManagerFactory(SdkModule module, Provider<Lazy<DeviceInteractor>> deviceInteractorProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public ModuleAvailabilityManager get() {
    return provideSmartComfortModuleAvailabilityManager(module, deviceInteractorProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideSmartComfortModuleAvailabilityManagerFactory create(SdkModule module, Provider<Lazy<DeviceInteractor>> deviceInteractorProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideSmartComfortModuleAvailabilityManagerFactory(module, deviceInteractorProvider, sdkContextProvider);
  }

  public static ModuleAvailabilityManager provideSmartComfortModuleAvailabilityManager(SdkModule instance, Lazy<DeviceInteractor> deviceInteractor, SdkContext sdkContext) {
    // Throws NullPointerException if the module returns null; otherwise returns its manager
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideSmartComfortModuleAvailabilityManager(deviceInteractor, sdkContext));
  }
}
