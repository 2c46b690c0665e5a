/*
 * Wraps ParkingPaySdkModule.provideParkingPayInteractor as a Dagger Factory: get() pulls the
 * repository from its provider and passes it to the module. Since the constructor is private, the
 * static create() is the only way to make one.
 */
package ru.bravania.sdk.parkingpay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor;
import ru.bravania.sdk.parkingpay.domain.ParkingPayRepository;

public final class ParkingPaySdkModule_ProvideParkingPayInteractorFactory implements Factory<ParkingPayInteractor> {
  private final ParkingPaySdkModule module;

  private final Provider<ParkingPayRepository> repositoryProvider;

  private ParkingPaySdkModule_ProvideParkingPayInteractorFactory(ParkingPaySdkModule module,
      Provider<ParkingPayRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ParkingPayInteractor get() {
    // No caching here; each call reaches the module anew.
    return provideParkingPayInteractor(module, repositoryProvider.get());
  }

  public static ParkingPaySdkModule_ProvideParkingPayInteractorFactory create(
      ParkingPaySdkModule module, Provider<ParkingPayRepository> repositoryProvider) {
    return new ParkingPaySdkModule_ProvideParkingPayInteractorFactory(module, repositoryProvider);
  }

  public static ParkingPayInteractor provideParkingPayInteractor(ParkingPaySdkModule instance,
      ParkingPayRepository repository) {
    // NullPointerException is thrown if the module returns null, so callers of get() never receive
    // a null interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideParkingPayInteractor(repository));
  }
}
