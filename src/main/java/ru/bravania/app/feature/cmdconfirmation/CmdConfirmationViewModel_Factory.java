/*
 * Produces CmdConfirmationViewModel instances from seven providers, in the same shape as the
 * factory for CmdConfirmationViewModelFactory. create keeps the providers unresolved. Every get()
 * reads each provider once, in constructor order, and hands the values to newInstance, which runs
 * the view model constructor. Because nothing is cached, each get() builds a new view model from
 * whatever the providers return at that moment. The command parameters arrive through their own
 * provider, cmdParamsInputProvider, next to the shared services and the UI scheduler.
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
 * Implements dagger's Factory, so get() is the entry point and the constructor stays private.
 */
public final class CmdConfirmationViewModel_Factory implements Factory<CmdConfirmationViewModel> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<CmdInteractor> cmdInteractorProvider;

  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<DeviceUpdatePriorityStorage> deviceUpdatePriorityStorageProvider;

  /**
   * Supplies the CmdParams value that the constructor receives as cmdParamsInput.
   */
  private final Provider<CmdParams> cmdParamsInputProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Reached only through create.
   */
  private CmdConfirmationViewModel_Factory(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<DeviceUpdatePriorityStorage> deviceUpdatePriorityStorageProvider,
      Provider<CmdParams> cmdParamsInputProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.cmdInteractorProvider = cmdInteractorProvider;
    this.securityInteractorProvider = securityInteractorProvider;
    this.deviceUpdatePriorityStorageProvider = deviceUpdatePriorityStorageProvider;
    this.cmdParamsInputProvider = cmdParamsInputProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public CmdConfirmationViewModel get() {
    // Each call resolves all seven providers again; no instance is kept between calls.
    return newInstance(
        deviceInteractorProvider.get(),
        appSettingsInteractorProvider.get(),
        cmdInteractorProvider.get(),
        securityInteractorProvider.get(),
        deviceUpdatePriorityStorageProvider.get(),
        cmdParamsInputProvider.get(),
        uiSchedulerProvider.get());
  }

  /**
   * Stores the providers unchanged; a bad provider only fails later, when get() calls it.
   */
  public static CmdConfirmationViewModel_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<DeviceUpdatePriorityStorage> deviceUpdatePriorityStorageProvider,
      Provider<CmdParams> cmdParamsInputProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new CmdConfirmationViewModel_Factory(
        deviceInteractorProvider,
        appSettingsInteractorProvider,
        cmdInteractorProvider,
        securityInteractorProvider,
        deviceUpdatePriorityStorageProvider,
        cmdParamsInputProvider,
        uiSchedulerProvider);
  }

  /**
   * Builds the view model straight from supplied dependencies, skipping the providers; the
   * argument order must follow the constructor.
   */
  public static CmdConfirmationViewModel newInstance(DeviceInteractor deviceInteractor,
      AppSettingsInteractor appSettingsInteractor, CmdInteractor cmdInteractor,
      SecurityInteractor securityInteractor, DeviceUpdatePriorityStorage deviceUpdatePriorityStorage,
      CmdParams cmdParamsInput, Scheduler uiScheduler) {
    return new CmdConfirmationViewModel(deviceInteractor, appSettingsInteractor, cmdInteractor, securityInteractor, deviceUpdatePriorityStorage, cmdParamsInput, uiScheduler);
  }
}
