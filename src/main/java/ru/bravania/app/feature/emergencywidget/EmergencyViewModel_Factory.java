/*
 * Builds an EmergencyViewModel for dependency injection by pulling five dependencies from the
 * providers it was created with and handing them to the view model's constructor. Instances are
 * made only through create, since the constructor is private. get then resolves every provider
 * anew on each call and keeps nothing between calls. The static newInstance lets callers that
 * already hold the dependencies build the view model without going through providers.
 */
package ru.bravania.app.feature.emergencywidget;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.emergencywidget.domain.CommandManager;
import ru.bravania.app.feature.emergencywidget.domain.CommandStorage;
import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmergencyViewModel_Factory implements Factory<EmergencyViewModel> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<CommandStorage> storageProvider;

  private final Provider<CommandManager> commandManagerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private EmergencyViewModel_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider, Provider<CommandStorage> storageProvider,
      Provider<CommandManager> commandManagerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.storageProvider = storageProvider;
    this.commandManagerProvider = commandManagerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public EmergencyViewModel get() {
    // Each get builds a new view model. Whether the dependencies are shared across calls depends
    // on what the providers themselves return, not on this factory.
    return newInstance(deviceInteractorProvider.get(), authInteractorProvider.get(), storageProvider.get(), commandManagerProvider.get(), uiSchedulerProvider.get());
  }

  public static EmergencyViewModel_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider, Provider<CommandStorage> storageProvider,
      Provider<CommandManager> commandManagerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new EmergencyViewModel_Factory(deviceInteractorProvider, authInteractorProvider, storageProvider, commandManagerProvider, uiSchedulerProvider);
  }

  // Passes its arguments straight to the constructor with no null checks, so a null argument
  // reaches the view model unchanged.
  public static EmergencyViewModel newInstance(DeviceInteractor deviceInteractor,
      AuthInteractor authInteractor, CommandStorage storage, CommandManager commandManager,
      Scheduler uiScheduler) {
    return new EmergencyViewModel(deviceInteractor, authInteractor, storage, commandManager, uiScheduler);
  }
}
