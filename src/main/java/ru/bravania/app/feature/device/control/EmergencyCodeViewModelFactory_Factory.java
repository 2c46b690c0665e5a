/*
 * Supplies EmergencyCodeViewModelFactory instances to the Dagger graph. It holds providers for the
 * device interactor, the secrets interactor, the EmergencyCodeProvider from the commands package
 * and the UI scheduler. Each get() resolves all four in constructor order and passes them to
 * newInstance, which constructs a new factory. The class keeps no state beyond these providers and
 * builds nothing until get() is called.
 */
package ru.bravania.app.feature.device.control;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.commands.EmergencyCodeProvider;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.secrets.domain.SecretsInteractor;

public final class EmergencyCodeViewModelFactory_Factory implements Factory<EmergencyCodeViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<SecretsInteractor> secretsInteractorProvider;

  /**
   * The field holds a Provider of EmergencyCodeProvider. get() resolves it to the
   * EmergencyCodeProvider object that the constructor receives.
   */
  private final Provider<EmergencyCodeProvider> emergencyCodeProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private EmergencyCodeViewModelFactory_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<SecretsInteractor> secretsInteractorProvider,
      Provider<EmergencyCodeProvider> emergencyCodeProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.secretsInteractorProvider = secretsInteractorProvider;
    this.emergencyCodeProvider = emergencyCodeProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public EmergencyCodeViewModelFactory get() {
    // The four values are fetched left to right. A failure in any provider stops get() before
    // construction, and no factory is returned.
    return newInstance(deviceInteractorProvider.get(), secretsInteractorProvider.get(), emergencyCodeProvider.get(), uiSchedulerProvider.get());
  }

  public static EmergencyCodeViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<SecretsInteractor> secretsInteractorProvider,
      Provider<EmergencyCodeProvider> emergencyCodeProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Stores the four providers unresolved, so building this factory does not touch any
    // dependency.
    return new EmergencyCodeViewModelFactory_Factory(deviceInteractorProvider, secretsInteractorProvider, emergencyCodeProvider, uiSchedulerProvider);
  }

  public static EmergencyCodeViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      SecretsInteractor secretsInteractor, EmergencyCodeProvider emergencyCodeProvider,
      Scheduler uiScheduler) {
    // Takes resolved values and bypasses the providers. The parameter order must match the
    // EmergencyCodeViewModelFactory constructor.
    return new EmergencyCodeViewModelFactory(deviceInteractor, secretsInteractor, emergencyCodeProvider, uiScheduler);
  }
}
