/*
 * Dagger factory for EmergencyViewModelFactory. It holds one provider per constructor argument and
 * builds a new instance on every get. The static helpers let generated code create the factory or
 * the object directly.
 */
package ru.bravania.app.feature.emergencywidget;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.emergencywidget.domain.CommandManager;
import ru.bravania.app.feature.emergencywidget.domain.CommandStorage;
import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class EmergencyViewModelFactory_Factory implements Factory<EmergencyViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<CommandStorage> storageProvider;

  private final Provider<CommandManager> managerProvider;

  private final Provider<Scheduler> schedulerProvider;

  private EmergencyViewModelFactory_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider, Provider<CommandStorage> storageProvider,
      Provider<CommandManager> managerProvider, Provider<Scheduler> schedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.storageProvider = storageProvider;
    this.managerProvider = managerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EmergencyViewModelFactory get() {
    // Each call asks all five providers again, so whether dependencies are shared depends on how
    // those providers are scoped.
    return newInstance(deviceInteractorProvider.get(), authInteractorProvider.get(), storageProvider.get(), managerProvider.get(), schedulerProvider.get());
  }

  public static EmergencyViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider, Provider<CommandStorage> storageProvider,
      Provider<CommandManager> managerProvider, Provider<Scheduler> schedulerProvider) {
    // The only way to build this factory, because the constructor is private.
    return new EmergencyViewModelFactory_Factory(deviceInteractorProvider, authInteractorProvider, storageProvider, managerProvider, schedulerProvider);
  }

  public static EmergencyViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      AuthInteractor authInteractor, CommandStorage storage, CommandManager manager,
      Scheduler scheduler) {
    // Builds the object straight from ready-made values, with no providers involved.
    return new EmergencyViewModelFactory(deviceInteractor, authInteractor, storage, manager, scheduler);
  }
}
