/*
 * Supplies an InformingAvailabilityManager from
 * InformingModule.provideVerticalScrollInformingAvailabilityManager, feeding it a
 * DeviceInteractor, an AppSettingsInteractor and a ModulesInteractor. create captures the module
 * and the three providers. Each get call pulls one value from every provider and passes them to
 * the static provide method, which throws if the module returns null. No result is kept between
 * calls.
 */
package ru.bravania.app.informing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.informing.availabilitymanager.InformingAvailabilityManager;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.modules.domain.ModulesInteractor;

public final class InformingModule_ProvideVerticalScrollInformingAvailabilityManagerFactory implements Factory<InformingAvailabilityManager> {
  /**
   * Module instance whose method decides what manager is built; it is held unchanged for all get
   * calls.
   */
  private final InformingModule module;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<ModulesInteractor> modulesInteractorProvider;

  /**
   * Private, so instances come only from create; all four fields are final and fixed after this
   * point.
   */
  private InformingModule_ProvideVerticalScrollInformingAvailabilityManagerFactory(
      InformingModule module, Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<ModulesInteractor> modulesInteractorProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.modulesInteractorProvider = modulesInteractorProvider;
  }

  @Override
  public InformingAvailabilityManager get() {
    // Java evaluates arguments left to right, so the device, settings and modules providers are
    // queried in that order before the module method runs. A provider that throws stops the call
    // before the module is reached.
    return provideVerticalScrollInformingAvailabilityManager(module, deviceInteractorProvider.get(), appSettingsInteractorProvider.get(), modulesInteractorProvider.get());
  }

  public static InformingModule_ProvideVerticalScrollInformingAvailabilityManagerFactory create(
      InformingModule module, Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<ModulesInteractor> modulesInteractorProvider) {
    return new InformingModule_ProvideVerticalScrollInformingAvailabilityManagerFactory(module, deviceInteractorProvider, appSettingsInteractorProvider, modulesInteractorProvider);
  }

  /**
   * Passes the three interactors to the module unchanged; checkNotNullFromProvides turns a null
   * from the module into a NullPointerException, so callers never receive null from this path.
   */
  public static InformingAvailabilityManager provideVerticalScrollInformingAvailabilityManager(
      InformingModule instance, DeviceInteractor deviceInteractor,
      AppSettingsInteractor appSettingsInteractor, ModulesInteractor modulesInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideVerticalScrollInformingAvailabilityManager(deviceInteractor, appSettingsInteractor, modulesInteractor));
  }
}
