/*
 * Produces a ModuleAvailabilityManager from two Lazy dependencies, a device interactor and a
 * feature config interactor. Each get() takes the Lazy from each provider, device first, and
 * passes both, still unread, to SdkModule.provideMapModuleAvailabilityManager. The static method
 * throws NullPointerException if the module returns null.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;
import ru.bravania.sdk.modules.domain.ModuleAvailabilityManager;

public final class SdkModule_ProvideMapModuleAvailabilityManagerFactory implements Factory<ModuleAvailabilityManager> {
  private final SdkModule module;

  /**
   * Both inputs arrive as Lazy, so this factory builds neither interactor; only reading a Lazy's
   * value does, possibly long after get() returns.
   */
  private final Provider<Lazy<DeviceInteractor>> deviceInteractorProvider;

  private final Provider<Lazy<FeatureConfigInteractor>> featureConfigInteractorProvider;

  private SdkModule_ProvideMapModuleAvailabilityManagerFactory(SdkModule module, Provider<Lazy<DeviceInteractor>> deviceInteractorProvider, Provider<Lazy<FeatureConfigInteractor>> featureConfigInteractorProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.featureConfigInteractorProvider = featureConfigInteractorProvider;
  }

  @Override
  public ModuleAvailabilityManager get() {
    return provideMapModuleAvailabilityManager(module, deviceInteractorProvider.get(), featureConfigInteractorProvider.get());
  }

  public static SdkModule_ProvideMapModuleAvailabilityManagerFactory create(SdkModule module, Provider<Lazy<DeviceInteractor>> deviceInteractorProvider, Provider<Lazy<FeatureConfigInteractor>> featureConfigInteractorProvider) {
    return new SdkModule_ProvideMapModuleAvailabilityManagerFactory(module, deviceInteractorProvider, featureConfigInteractorProvider);
  }

  public static ModuleAvailabilityManager provideMapModuleAvailabilityManager(SdkModule instance, Lazy<DeviceInteractor> deviceInteractor, Lazy<FeatureConfigInteractor> featureConfigInteractor) {
    // The two Lazy arguments differ only in their type parameters, and those generic types are
    // what stop them being passed in swapped order.
    return Preconditions.checkNotNullFromProvides(instance.provideMapModuleAvailabilityManager(deviceInteractor, featureConfigInteractor));
  }
}
