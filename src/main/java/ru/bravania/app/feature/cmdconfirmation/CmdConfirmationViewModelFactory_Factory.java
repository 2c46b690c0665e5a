/*
 * Builds CmdConfirmationViewModelFactory objects from seven providers, one for each constructor
 * argument. The static create only stores the providers. Each get() then asks every provider for
 * its value at that moment and passes the values to newInstance, which calls the constructor
 * directly. What a get() call returns therefore depends on what each provider hands out at that
 * call. newInstance can also be called on its own when the caller already holds all seven
 * dependencies.
 */
package ru.bravania.app.feature.cmdconfirmation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.cmdconfirmation.model.CmdParams;
import ru.bravania.widgetsync.data.DeviceUpdatePriorityStorage;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.security.domain.SecurityInteractor;

/**
 * Implements the dagger Factory contract, so callers obtain the object through get() instead of
 * through its constructor.
 */
public final class CmdConfirmationViewModelFactory_Factory implements Factory<CmdConfirmationViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<CmdInteractor> cmdInteractorProvider;

  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<DeviceUpdatePriorityStorage> deviceUpdatePriorityStorageProvider;

  /**
   * This provider supplies the command parameters; the other six supply services, storage and the
   * UI scheduler.
   */
  private final Provider<CmdParams> cmdParamsProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so the only way to obtain an instance is through create.
   */
  private CmdConfirmationViewModelFactory_Factory(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<DeviceUpdatePriorityStorage> deviceUpdatePriorityStorageProvider,
      Provider<CmdParams> cmdParamsProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.cmdInteractorProvider = cmdInteractorProvider;
    this.securityInteractorProvider = securityInteractorProvider;
    this.deviceUpdatePriorityStorageProvider = deviceUpdatePriorityStorageProvider;
    this.cmdParamsProvider = cmdParamsProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public CmdConfirmationViewModelFactory get() {
    // The seven parameter types all differ, so passing the provider values in the wrong order
    // would fail to compile rather than mix up values.
    return newInstance(
        deviceInteractorProvider.get(),
        appSettingsInteractorProvider.get(),
        cmdInteractorProvider.get(),
        securityInteractorProvider.get(),
        deviceUpdatePriorityStorageProvider.get(),
        cmdParamsProvider.get(),
        uiSchedulerProvider.get());
  }

  /**
   * Nothing is resolved here; the providers are first called when get() runs.
   */
  public static CmdConfirmationViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<DeviceUpdatePriorityStorage> deviceUpdatePriorityStorageProvider,
      Provider<CmdParams> cmdParamsProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new CmdConfirmationViewModelFactory_Factory(
        deviceInteractorProvider,
        appSettingsInteractorProvider,
        cmdInteractorProvider,
        securityInteractorProvider,
        deviceUpdatePriorityStorageProvider,
        cmdParamsProvider,
        uiSchedulerProvider);
  }

  /**
   * Bypasses the providers entirely, which is useful when the dependencies are already in hand,
   * for example in tests.
   */
  public static CmdConfirmationViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      AppSettingsInteractor appSettingsInteractor, CmdInteractor cmdInteractor,
      SecurityInteractor securityInteractor, DeviceUpdatePriorityStorage deviceUpdatePriorityStorage,
      CmdParams cmdParams, Scheduler uiScheduler) {
    return new CmdConfirmationViewModelFactory(deviceInteractor, appSettingsInteractor, cmdInteractor, securityInteractor, deviceUpdatePriorityStorage, cmdParams, uiScheduler);
  }
}
