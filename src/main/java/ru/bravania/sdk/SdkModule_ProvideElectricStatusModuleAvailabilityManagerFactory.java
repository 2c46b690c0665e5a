/*
 * Builds the ModuleAvailabilityManager that SdkModule creates from a device interactor, and passes
 * that interactor on still wrapped in Lazy. Each get() takes the Lazy from its provider and hands
 * it to the module through the static method, which throws NullPointerException if the module
 * returns null.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.modules.domain.ModuleAvailabilityManager;

public final class SdkModule_ProvideElectricStatusModuleAvailabilityManagerFactory implements Factory<ModuleAvailabilityManager> {
  private final SdkModule module;

  /**
   * The provider yields a Lazy rather than the interactor itself, so nothing here forces the
   * DeviceInteractor to be built; only code that reads the Lazy's value does that.
   */
  private final Provider<Lazy<DeviceInteractor>> deviceInteractorProvider;

  private SdkModule_ProvideElectricStatusModuleAvailabilityManagerFactory(SdkModule module, Provider<Lazy<DeviceInteractor>> deviceInteractorProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  @Override
  public ModuleAvailabilityManager get() {
    return provideElectricStatusModuleAvailabilityManager(module, deviceInteractorProvider.get());
  }

  public static SdkModule_ProvideElectricStatusModuleAvailabilityManagerFactory create(SdkModule module, Provider<Lazy<DeviceInteractor>> deviceInteractorProvider) {
    return new SdkModule_ProvideElectricStatusModuleAvailabilityManagerFactory(module, deviceInteractorProvider);
  }

  public static ModuleAvailabilityManager provideElectricStatusModuleAvailabilityManager(SdkModule instance, Lazy<DeviceInteractor> deviceInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideElectricStatusModuleAvailabilityManager(deviceInteractor));
  }
}
