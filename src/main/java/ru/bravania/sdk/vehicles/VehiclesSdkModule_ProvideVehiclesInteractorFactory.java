/*
 * Turns the module's provideVehiclesInteractor method into a Provider. get reads a repository and
 * a scheduler from their providers and passes them, with the module instance, to that method. The
 * static provideVehiclesInteractor can also be called with plain values. The factory itself caches
 * nothing, so each get builds a new interactor; the component gets reuse by wrapping it in
 * DoubleCheck.
 */
package ru.bravania.sdk.vehicles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;
import ru.bravania.sdk.vehicles.domain.VehiclesRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VehiclesSdkModule_ProvideVehiclesInteractorFactory implements Factory<VehiclesInteractor> {
  private final VehiclesSdkModule module;

  private final Provider<VehiclesRepository> repositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private VehiclesSdkModule_ProvideVehiclesInteractorFactory(VehiclesSdkModule module,
      Provider<VehiclesRepository> repositoryProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public VehiclesInteractor get() {
    // Both dependency providers are read again on every call, before the module method runs.
    return provideVehiclesInteractor(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static VehiclesSdkModule_ProvideVehiclesInteractorFactory create(
      VehiclesSdkModule module, Provider<VehiclesRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new VehiclesSdkModule_ProvideVehiclesInteractorFactory(module, repositoryProvider, schedulerProvider);
  }

  public static VehiclesInteractor provideVehiclesInteractor(VehiclesSdkModule instance,
      VehiclesRepository repository, Scheduler scheduler) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVehiclesInteractor(repository, scheduler));
  }
}
