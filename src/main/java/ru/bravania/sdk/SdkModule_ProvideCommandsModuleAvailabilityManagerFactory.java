/*
 * Supplies a ModuleAvailabilityManager from a Lazy<DeviceInteractor> and a Lazy<CmdInteractor>
 * through SdkModule.provideCommandsModuleAvailabilityManager. get pulls the two Lazy handles, and
 * the static helper forwards them with the module, rejecting a null result.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.modules.domain.ModuleAvailabilityManager;

/**
 * Unlike its inputs, the bound type is a plain ModuleAvailabilityManager, not a Lazy.
 */
public final class SdkModule_ProvideCommandsModuleAvailabilityManagerFactory implements Factory<ModuleAvailabilityManager> {
  private final SdkModule module;

  private final Provider<Lazy<DeviceInteractor>> deviceInteractorProvider;

  private final Provider<Lazy<CmdInteractor>> cmdInteractorProvider;

  private SdkModule_ProvideCommandsModuleAvailabilityManagerFactory(SdkModule module,
      Provider<Lazy<DeviceInteractor>> deviceInteractorProvider,
      Provider<Lazy<CmdInteractor>> cmdInteractorProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.cmdInteractorProvider = cmdInteractorProvider;
  }

  @Override
  public ModuleAvailabilityManager get() {
    // Only the Lazy handles are fetched, and this code does not read their values. Whether either
    // interactor is built here depends on the module method.
    return provideCommandsModuleAvailabilityManager(module, deviceInteractorProvider.get(), cmdInteractorProvider.get());
  }

  public static SdkModule_ProvideCommandsModuleAvailabilityManagerFactory create(SdkModule module,
      Provider<Lazy<DeviceInteractor>> deviceInteractorProvider,
      Provider<Lazy<CmdInteractor>> cmdInteractorProvider) {
    return new SdkModule_ProvideCommandsModuleAvailabilityManagerFactory(module, deviceInteractorProvider, cmdInteractorProvider);
  }

  public static ModuleAvailabilityManager provideCommandsModuleAvailabilityManager(SdkModule instance,
      Lazy<DeviceInteractor> deviceInteractor, Lazy<CmdInteractor> cmdInteractor) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCommandsModuleAvailabilityManager(deviceInteractor, cmdInteractor));
  }
}
